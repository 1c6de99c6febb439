/*
 * Handles a click on one of two different dialogs. The constructor used sets type and stores the
 * fragment and its argument as plain Objects. onClick uses type to cast them back and starts the
 * matching coroutine in that fragment's lifecycle scope.
 */
package app.alumni.auth;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import app.plan.ui.UserTextChoiceJob;

import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment;
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ForgotPasswordClickListener implements DialogInterface.OnClickListener {

    // 0: forgot-password dialog, otherwise: wellness plan text choice dialog.
    public final int type;

    /**
     * Held as Object so that one class can serve both dialogs. onClick casts it to the fragment
     * type that matches type.
     */
    public final Object fragment;

    /**
     * Holds the username string for type 0 and the EditText for type 1. The cast in onClick
     * depends on type matching the constructor that was used.
     */
    public final Object argument;

    public ForgotPasswordClickListener(
            AlumniAuthForgotPasswordFragment fragment,
            String username
    ) {
        // The forgot-password form sets type 0, which the switch in onClick uses to reset the
        // password for the given username.
        this.type = 0;
        this.fragment = fragment;
        this.argument = username;
    }

    public ForgotPasswordClickListener(
            WellnessPlanChoicesFragment fragment,
            EditText input
    ) {
        // Sets type 1, so onClick takes the default branch and reads the choice from the given
        // input.
        this.type = 1;
        this.fragment = fragment;
        this.argument = input;
    }

    @Override
    public final void onClick(
            DialogInterface dialogInterface,
            int i
    ) {
        switch (type) {
            case 0: {
                AlumniAuthForgotPasswordFragment fragment = (AlumniAuthForgotPasswordFragment) this.fragment;
                String username = (String) this.argument;
                // The job runs in the fragment's lifecycle scope, so it is cancelled when that
                // lifecycle is destroyed. The index of the pressed button is not checked.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(fragment),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new ResetPasswordCoroutine(fragment, username, null)
                );
                return;
            }
            // Covers type 1 and any type other than 0.
            default: {
                WellnessPlanChoicesFragment fragment = (WellnessPlanChoicesFragment) this.fragment;
                EditText input = (EditText) this.argument;
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(fragment),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new UserTextChoiceJob(fragment, input, null)
                );
                return;
            }
        }
    }
}
