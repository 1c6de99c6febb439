/*
 * Reacts to values emitted for a FeedbackFragment; each value arrives as Object and is cast in its
 * branch. The k 0 observer shows a completion message in an alert dialog that cannot be cancelled.
 * Its Ok button uses FeedbackDialogClickListener kind 0, which leaves the screen. Any other k
 * treats the value as a Throwable and shows it through showError.
 */
package app.feedback;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.contact.ExtensionsKt;

import edu.torneto.feedback.FeedbackFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackObserver implements Observer<Object> {

    public final int k;

    public final FeedbackFragment fragment;

    public FeedbackObserver(FeedbackFragment fragment, int k) {
        this.k = k;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.k) {
            case 0: {
                FeedbackFragment this$0 = fragment;
                String complete = (String) it;
                int defaultIndex = FeedbackFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null value is ignored, so no dialog appears until a message is actually set.
                if (complete != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this$0.requireContext());
                    builder.setMessage(complete);
                    // Because the dialog cannot be cancelled, back presses and outside taps do not
                    // close it; only Ok closes it, and Ok always pops the back stack.
                    builder.setCancelable(false);
                    FeedbackDialogClickListener okClickListener = new FeedbackDialogClickListener(this$0, 0);
                    builder.setPositiveButton("Ok", okClickListener);
                    builder.create().show();
                }
                return;
            }
            default: {
                InjectableFragment fragment = this.fragment;
                Throwable error = (Throwable) it;
                int defaultIndex = FeedbackFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // If the fragment is not attached, getContext returns null and the error is
                // dropped; requireContext would throw instead.
                Context context = fragment.getContext();
                if (context != null)
                    ExtensionsKt.showError(context, error, false);
                return;
            }
        }
    }
}
