/*
 * Dismiss listener that, chosen by its kind tag, either starts a developer-screen coroutine or
 * clears a fragment's error-dialog flag when a dialog closes.
 */
package com.app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import edu.torneto.developer.DeveloperFragment;
import app.fragment.OhioStateFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
  public final int kind;
  public final Object target;

  public DismissListener(OhioStateFragment target) {
    kind = 1;
    this.target = target;
  }

  public DismissListener(DeveloperFragment target) {
    kind = 0;
    this.target = target;
  }

  public final void onDismiss(DialogInterface dialogInterface) {
    switch (kind) {
      case 0:
        DeveloperFragment developerFragment = (DeveloperFragment) target;
        int channelIndex = DeveloperFragment.CHANNEL_INDEX;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(developerFragment);
        DeveloperDismissCoroutine block = new DeveloperDismissCoroutine(developerFragment, null);
        // launchWhenStarted holds the block until the fragment is at least started, so a dismiss
        // while the fragment is stopped defers the work.
        scope.launchWhenStarted(block);
        return;
      default:
        OhioStateFragment fragment = (OhioStateFragment) target;
        int defaultInt = OhioStateFragment.DEFAULT_INT;
        // Any kind other than 0 lands here, so the target must be an OhioStateFragment.
        fragment.errorDialogShowing = false;
        return;
    }
  }
}
