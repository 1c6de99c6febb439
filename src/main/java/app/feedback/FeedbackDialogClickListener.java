/*
 * Handles button presses in dialogs on the feedback screen, for the FeedbackFragment it is given.
 * With k 0, the press closes the dialog and pops the navigation back stack, which leaves the
 * feedback screen. With any other k, the press dials an emergency number through ContactHelper and
 * passes the fragment's analytics tracker, so a DIALED_PHONE event is recorded for the FEEDBACK
 * screen.
 */
package app.feedback;

import android.content.DialogInterface;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.contact.ContactHelper;

import edu.torneto.feedback.FeedbackFragment;
import edu.torneto.ohiostatecore.analytics.AnalyticsEventName;
import edu.torneto.ohiostatecore.analytics.AnalyticsScreen;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDialogClickListener implements DialogInterface.OnClickListener {

    public final int k;

    public final FeedbackFragment fragment;

    public FeedbackDialogClickListener(FeedbackFragment fragment, int k) {
        this.k = k;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.k) {
            case 0: {
                FeedbackFragment this$0 = fragment;
                int defaultIndex = FeedbackFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The dialog is dismissed before the back stack is popped, so it does not outlive
                // the screen it belongs to.
                dialog.dismiss();
                NavController navController = NavHostFragment.findNavController(this$0);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                navController.popBackStack();
                return;
            }
            default: {
                FeedbackFragment this$02 = fragment;
                int defaultIndex = FeedbackFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ContactHelper contactHelper = ContactHelper.INSTANCE;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the button is pressed.
                contactHelper.dial(this$02.requireContext(), "911", this$02.getOsuMobileAnalyticsTracker(), AnalyticsEventName.DIALED_PHONE, AnalyticsScreen.FEEDBACK, true, null);
                return;
            }
        }
    }
}
