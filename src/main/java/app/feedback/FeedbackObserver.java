package app.feedback;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.lifecycle.h0_2;

import app.contact.ExtensionsKt;

import edu.torneto.feedback.FeedbackFragment;

import he.Intrinsics;

/**
 * k = 0 observes the completion message. Any other k observes errors and shows them.
 */
public final class FeedbackObserver implements h0_2 {

    public final int k;

    public final FeedbackFragment fragment;

    public FeedbackObserver(FeedbackFragment fragment, int k) {
        this.k = k;
        this.fragment = fragment;
    }

    @Override
    public final void d(Object it) {
        switch (this.k) {
            case 0: {
                FeedbackFragment this$0 = fragment;
                String complete = (String) it;
                int defaultIndex = FeedbackFragment.DEFAULT_INDEX;
                Intrinsics.e(this$0, "this$0");
                // A null message shows nothing. Otherwise a dialog is built around it with a
                // FeedbackDialogClickListener of kind 0.
                if (complete != null) {
                    u7.b_2 builder = new u7.b_2(this$0.q1());
                    AlertController.b_2 alert = builder.a;
                    alert.f = complete;
                    alert.m = false;
                    FeedbackDialogClickListener okClickListener = new FeedbackDialogClickListener(this$0, 0);
                    alert.g = "Ok";
                    alert.h = okClickListener;
                    builder.a().show();
                }
                return;
            }
            default: {
                InjectableFragment fragment = this.fragment;
                Throwable error = (Throwable) it;
                int defaultIndex = FeedbackFragment.DEFAULT_INDEX;
                Intrinsics.e(fragment, "this$0");
                Context context = fragment.getContext();
                // There is no context before attach, so the error is dropped rather than shown.
                if (context != null)
                    ExtensionsKt.showError(context, error, false);
                return;
            }
        }
    }
}
