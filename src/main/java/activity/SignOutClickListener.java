/*
 * Handles a menu item click on CoreActivity. A logged-in user must confirm sign out in an
 * AlertDialog whose positive button hands control to DialogButtonListener; otherwise the app bar
 * is set up again.
 */
package activity;

import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import com.app.ui.DialogButtonListener;

public final class SignOutClickListener implements MenuItem.OnMenuItemClickListener {
  public final CoreActivity owner;

  public final CoreActivity context;

  @Override
  public final boolean onMenuItemClick(MenuItem it) {
    CoreActivity activity = this.owner;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(this.context, "$context");
    if (activity.getUser().isLoggedIn()) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
      builder.setMessage("Are you sure you would like to sign out?");
      builder.setPositiveButton(17039370, new DialogButtonListener(activity));
      // A null listener makes this button only dismiss the dialog.
      builder.setNegativeButton(17039360, null);
      builder.show();
    } else {
      activity.setupAppBar();
    }
    // Returning true marks the click as consumed on both paths.
    return true;
  }

  public SignOutClickListener(CoreActivity owner, CoreActivity context) {
    this.owner = owner;
    this.context = context;
  }
}
