/*
 * Parses a response body into a value through the given adapter. The source is checked for the
 * byte order mark constant before reading. The adapter then decodes one value, and the converter
 * requires that nothing but end of document remains.
 */
package app.net.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import java.io.IOException;

import retrofit2.Converter;

// Reads a JSON response body, skipping a leading UTF-8 byte order mark.
public final class JsonResponseBodyConverter<T> implements Converter {
    public final JsonAdapter<T> adapter;
    public static final ByteString UTF8_BOM = ByteString.Companion.decodeHex("EFBBBF");

    public JsonResponseBodyConverter(JsonAdapter<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody body = (ResponseBody) obj;
        BufferedSource source = body.source();
        try {
            if (source.rangeEquals(0L, UTF8_BOM)) {
                source.skip(UTF8_BOM.size());
            }
            JsonReader reader = JsonReader.of(source);
            T result = this.adapter.fromJson(reader);
            // Trailing content after the first value, such as a second JSON value, makes the
            // conversion fail rather than being silently ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on every path, including when parsing throws, so its resources
            // are released.
            body.close();
        }
    }
}
