/*
 * Firebase value encoder that adds a Boolean to the encoding context unchanged, through one shared
 * instance.
 */
package com.app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * Writes a Boolean as a JSON true or false.
 */
public final class BooleanEncoder implements ValueEncoder<Boolean> {
  public static final BooleanEncoder INSTANCE = new BooleanEncoder();

  /**
   * The private constructor leaves INSTANCE as the only instance.
   */
  private BooleanEncoder() {
  }

  @Override
  public void encode(Boolean value, ValueEncoderContext context) throws IOException {
    context.add(value);
  }
}
