/*
 * Dialog button listener whose shared instances carry a kind: kinds 0 and 1 take no action of
 * their own, and any other kind cancels the dialog.
 */
package com.app.ui;

import android.content.DialogInterface;

import edu.torneto.developer.DeveloperFragment;
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment;
import app.fragment.OhioStateFragment;

public final class SimpleDialogListener implements DialogInterface.OnClickListener {
  public static final SimpleDialogListener DEVELOPER_LISTENER = new SimpleDialogListener(0);
  public static final SimpleDialogListener MODULE_LISTENER = new SimpleDialogListener(1);
  public static final SimpleDialogListener PLAN_LISTENER = new SimpleDialogListener(2);

  public final int kind;

  /**
   * Public, so callers may create other kinds; every value except 0 and 1 behaves like
   * PLAN_LISTENER.
   */
  public SimpleDialogListener(int i) {
    this.kind = i;
  }

  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.kind) {
      case 0:
        int channelIndex = DeveloperFragment.CHANNEL_INDEX;
        return;
      case 1:
        int defaultInt = OhioStateFragment.DEFAULT_INT;
        return;
      default:
        int defaultIndex = WellnessPlanChoicesFragment.DEFAULT_INDEX;
        // Uses cancel, not dismiss, so the dialog's cancel listener also fires.
        dialogInterface.cancel();
        return;
    }
  }
}
