/*
 * Holds the per-type encoders for a Firebase encoders configuration. Each class maps to either an
 * object encoder or a value encoder, never both, because every registration puts the class into
 * one map and removes it from the other. The constructor preloads value encoders for String,
 * Boolean and Date. fallbackEncoder starts as the unsupported-type encoder, which throws, and
 * ignoreNullValues starts false.
 */
package com.app.encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Encoder configuration that keeps the object and value encoders registered per type.
 */
public final class JsonConfig implements EncoderConfig<JsonConfig> {
  /**
   * Shared single instance; the DateEncoder constructor is private, so this field is the only way
   * to get one.
   */
  public static final DateEncoder DATE_ENCODER = new DateEncoder();
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();
  public ObjectEncoder<Object> fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;
  public boolean ignoreNullValues = false;

  /**
   * A later registerEncoder call for String, Boolean or Date replaces these defaults, and moves
   * the class to the other map if the new encoder is the other kind.
   */
  public JsonConfig() {
    valueEncoders.put(String.class, StringEncoder.INSTANCE);
    objectEncoders.remove(String.class);
    valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
    objectEncoders.remove(Boolean.class);
    valueEncoders.put(Date.class, DATE_ENCODER);
    objectEncoders.remove(Date.class);
  }

  @Override
  public JsonConfig registerEncoder(Class cls, ObjectEncoder encoder) {
    this.objectEncoders.put(cls, encoder);
    this.valueEncoders.remove(cls);
    return this;
  }

  /**
   * Replaces any object encoder for the class, the mirror of the method above.
   */
  @Override
  public JsonConfig registerEncoder(Class cls, ValueEncoder encoder) {
    this.valueEncoders.put(cls, encoder);
    this.objectEncoders.remove(cls);
    return this;
  }

  /**
   * Writes dates as UTC timestamps with milliseconds.
   */
  public static final class DateEncoder implements ValueEncoder {
    /**
     * The pattern gives millisecond precision and a literal Z; the epoch instant formats as
     * 1970-01-01T00:00:00.000Z.
     */
    public static final DateFormat DATE_FORMAT;

    static {
      DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      DATE_FORMAT = dateFormat;
      // The zone is set inside the static block, so the format is already UTC before any encode
      // call reads it; without this the literal Z would label local time.
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private DateEncoder() {
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) throws IOException {
      // Both casts assume the framework passes a Date and a value encoder context; any other type
      // throws ClassCastException.
      ValueEncoderContext context = (ValueEncoderContext) objectEncoderContext;
      Date date = (Date) value;
      context.add(DATE_FORMAT.format(date));
    }
  }
}
