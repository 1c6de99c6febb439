/*
 * Fallback object encoder that rejects every value by throwing an EncodingException that names the
 * value's class.
 */
package com.app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Fallback encoder that fails for any type without a registered encoder.
 */
public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {

  public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

  @Override
  public final void encode(Object obj, ObjectEncoderContext objectEncoderContext) {
    // A null obj raises NullPointerException from getClass instead, and a class without a
    // canonical name puts null in the message.
    throw new EncodingException(
        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
