/*
 * Click handler for the admin-more fragment, where the action code picks the destination. Code 0
 * always navigates to the crisis destination. Any other code navigates to the developer
 * destination, but only when the fragment's user has developer mode enabled. Both paths get the
 * NavController from the fragment and pass an empty Bundle.
 */
package app.di2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import edu.torneto.wellness.AdminMoreFragment;
import edu.torneto.wellness.R;

public final class AdminMoreClickListener implements View.OnClickListener {

    public final int action;
    public final AdminMoreFragment fragment;

    public AdminMoreClickListener(AdminMoreFragment adminMoreFragment, int i) {
        action = i;
        fragment = adminMoreFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                int i = AdminMoreFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController controller = NavHostFragment.findNavController(fragment);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                controller.navigate(R.id.to_crisis, new Bundle());
            }
            default -> {
                int i = AdminMoreFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With developer mode off, this click does nothing.
                if (fragment.getUser().getDeveloperEnabled()) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    controller.navigate(R.id.to_developer, new Bundle());
                }
            }
        }
    }
}
