/*
 * Turns an outgoing value into a JSON request body: the adapter writes into an in-memory buffer,
 * and the buffered bytes become the body, always labelled as UTF-8 JSON.
 */
package app.net.json;

import com.squareup.moshi.JsonAdapter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import java.io.IOException;

import com.squareup.moshi.JsonWriter;

import retrofit2.Converter;

// Serializes a value to JSON and wraps it in a request body.
public final class JsonRequestBodyConverter<T> implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final JsonAdapter<T> adapter;

    public JsonRequestBodyConverter(JsonAdapter<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public RequestBody convert(Object obj) throws IOException {
        Buffer buffer = new Buffer();
        this.adapter.toJson(JsonWriter.of(buffer), (T) obj);
        MediaType mediaType = JSON_MEDIA_TYPE;
        // Reading the whole buffer into an immutable byte string empties the buffer and gives the
        // body a fixed content length.
        ByteString content = buffer.readByteString();
        return RequestBody.create(content, mediaType);
    }
}
