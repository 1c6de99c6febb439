/*
 * Supplies Retrofit with Moshi-backed converters for request and response bodies. For each call it
 * narrows the given annotations to JSON qualifiers. It then asks the shared Moshi instance for an
 * adapter of the requested type under those qualifiers and wraps that adapter in a request or
 * response converter.
 */
package app.net.json;

import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonQualifier;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {

    public final Moshi moshi;

    public JsonConverterFactory(Moshi moshi, boolean lenient, boolean failOnUnknown, boolean serializeNulls) {
        this.moshi = moshi;
    }

    // Collects the annotations that are themselves marked as JSON qualifiers.
    public static Set<? extends Annotation> jsonQualifiers(Annotation[] annotations) {
        Set qualifiers;
        Set found = null;
        // A set is allocated only once a qualifier is found, so the common no-qualifier case
        // returns the shared empty set; the linked set keeps declaration order and drops
        // duplicates.
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (found == null) {
                    found = new LinkedHashSet();
                }
                found.add(annotation);
            }
        }
        if (found != null) {
            qualifiers = Collections.unmodifiableSet(found);
        } else {
            qualifiers = Collections.emptySet();
        }
        return qualifiers;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Only the parameter annotations are searched for qualifiers here; the method annotations
        // are not consulted.
        return new JsonRequestBodyConverter(moshi.adapter(type, jsonQualifiers(parameterAnnotations), null));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new JsonResponseBodyConverter(moshi.adapter(type, jsonQualifiers(annotations), null));
    }
}
