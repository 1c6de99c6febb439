/*
 * Closes a dialog when one of its buttons is pressed. The two shared instances differ only in k,
 * and both branches read a fragment constant and then cancel the dialog. Any k other than 0 takes
 * the default branch.
 */
package app.feedback;

import android.content.DialogInterface;

import edu.torneto.feedback.FeedbackFragment;
import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    public final int k;

    public CancelDialogClickListener(int k) {
        this.k = k;
    }

    /**
     * Shared instance for the feedback screen (k 0); the forgot-password instance below uses k 1.
     */
    public static final CancelDialogClickListener FEEDBACK_CANCEL = new CancelDialogClickListener(0);

    public static final CancelDialogClickListener FORGOT_PASSWORD_CANCEL = new CancelDialogClickListener(1);

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.k) {
            case 0: {
                int defaultIndex = FeedbackFragment.DEFAULT_INDEX;
                // cancel() is used instead of dismiss(), so any cancel listener attached to the
                // dialog also runs before the dialog closes.
                dialog.cancel();
                return;
            }
            default: {
                int initialState = AlumniAuthForgotPasswordFragment.INITIAL_STATE;
                dialog.cancel();
                return;
            }
        }
    }
}
