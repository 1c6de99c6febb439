/*
 * Firebase value encoder that adds a String to the encoding context unchanged, through one shared
 * instance.
 */
package com.app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Writes a String as a JSON string value.
 */
public final class StringEncoder implements ValueEncoder<String> {
  public static final StringEncoder INSTANCE = new StringEncoder();

  /**
   * The private constructor leaves INSTANCE as the only instance.
   */
  private StringEncoder() {
  }

  @Override
  public void encode(String value, ValueEncoderContext context) throws IOException {
    context.add(value);
  }
}
