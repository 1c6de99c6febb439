package com.app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-checks the parent and returns a layout inflater for its context.
 */
public final class LayoutInflaters {
  /**
   * Throws if target is null, naming it with kind in the message. Returns the inflater without
   * inflating anything.
   */
  public static LayoutInflater inflaterFrom(ViewGroup target, String kind) {
    Intrinsics.checkNotNullParameter(target, kind);
    LayoutInflater from = LayoutInflater.from(target.getContext());
    return from;
  }
}
