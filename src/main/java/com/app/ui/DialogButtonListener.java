/*
 * Single dialog-button listener shared by five screens. Each constructor stores its screen as an
 * untyped target with a kind tag, and onClick casts the target back by that tag to run the
 * screen's confirm or back-out action. Three kinds start a coroutine in the target's lifecycle
 * scope, while the other two close the dialog and leave the screen. The which argument is not
 * read, so every button wired to one instance does the same thing.
 */
package com.app.ui;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import activity.OhioStateCoreActivity;
import edu.torneto.developer.DeveloperFragment;
import edu.torneto.foryou.module.foryou.ForYouCollectionFragment;
import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment;
import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalFragment;
import foryou.CollectionConfirmCoroutine;
import home.HomeConfirmCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Must match the target's type, since onClick casts by it; the constructors are the only place
     * it is set.
     */
    public final int kind;
    public final Object target;

    public DialogButtonListener(DeveloperFragment fragment) {
        kind = 0;
        target = fragment;
    }

    public DialogButtonListener(ForYouCollectionFragment fragment) {
        kind = 1;
        target = fragment;
    }

    /**
     * Kind numbers do not follow constructor order: this fragment is 3 and the activity is 2.
     */
    public DialogButtonListener(AlumniAuthForgotPasswordFragment fragment) {
        kind = 3;
        target = fragment;
    }

    public DialogButtonListener(WellnessAddGoalFragment wellnessAddGoalFragment) {
        kind = 4;
        target = wellnessAddGoalFragment;
    }

    public DialogButtonListener(OhioStateCoreActivity homeFragment) {
        kind = 2;
        target = homeFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 4 reaches the default branch, and any value outside 0 to 3 is treated as the goal
        // screen.
        switch (kind) {
            case 0:
                DeveloperFragment developerFragment = (DeveloperFragment) target;
                int channelIndex = DeveloperFragment.CHANNEL_INDEX;
                // Runs the confirm coroutine on the IO dispatcher; lifecycleScope cancels it when
                // the fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(developerFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeveloperConfirmCoroutine(developerFragment, null));
                return;
            case 1:
                ForYouCollectionFragment forYouCollectionFragment = (ForYouCollectionFragment) target;
                int zeroValue = ForYouCollectionFragment.ZERO_VALUE;
                // EmptyCoroutineContext adds nothing, so this coroutine and the one for kind 2 run
                // on the lifecycle scope's own main-thread dispatcher.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(forYouCollectionFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectionConfirmCoroutine(forYouCollectionFragment, null));
                return;
            case 2:
                OhioStateCoreActivity homeFragment = (OhioStateCoreActivity) target;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeConfirmCoroutine(homeFragment, null));
                return;
            case 3:
                AlumniAuthForgotPasswordFragment alumniAuthForgotPasswordFragment = (AlumniAuthForgotPasswordFragment) target;
                // Uses cancel rather than dismiss, so any cancel listener on the dialog also
                // fires; back is pressed only if the fragment is still attached to an activity.
                dialog.cancel();
                ComponentActivity activity = alumniAuthForgotPasswordFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            default:
                WellnessAddGoalFragment wellnessAddGoalFragment = (WellnessAddGoalFragment) target;
                int defaultFlag = WellnessAddGoalFragment.DEFAULT_FLAG;
                // Closes the dialog before popping this fragment off the navigation back stack.
                dialog.dismiss();
                NavController controller = NavHostFragment.findNavController(wellnessAddGoalFragment);
                controller.popBackStack();
                return;
        }
    }
}
