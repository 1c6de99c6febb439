package app.net.json;

import com.squareup.moshi.JsonAdapter;

import http.ByteStringRequestBody;
import http.MediaType;
import http.RequestBody;

import io.Buffer;
import io.ByteString;

import java.io.IOException;

import json.JsonUtf8Writer;

import retrofit2.Converter;

// Serializes a value to JSON and wraps it in a request body.
public final class JsonRequestBodyConverter<T> implements Converter {
    /**
     * Every request body produced here carries this content type.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final JsonAdapter<T> adapter;

    public JsonRequestBodyConverter(JsonAdapter<T> jsonAdapter) {
        this.adapter = jsonAdapter;
    }

    @Override
    public RequestBody convert(Object obj) throws IOException {
        Buffer buffer = new Buffer();
        // The whole JSON body is written to memory before a request body exists.
        this.adapter.toJson(new JsonUtf8Writer(buffer), (T) obj);
        MediaType mediaType = JSON_MEDIA_TYPE;
        // Draining the buffer gives a fixed byte snapshot, so the request body does not change
        // after conversion.
        ByteString content = buffer.readByteString();
        return new ByteStringRequestBody(content, mediaType);
    }
}
