/*
 * Navigates to a fixed destination when a view is clicked, in a way picked by the constructor
 * used. The PasswordFragment constructor sets kind 0, which looks the controller up from the
 * fragment at click time. The NavController constructor sets kind 1, which goes through
 * navigateSafely.
 */
package app.alumni.auth;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.contact.ExtensionsKt;
import edu.torneto.ohiostatecore.authentication.PasswordFragment;

public final class NavigateOnClickListener implements View.OnClickListener {
    public final int argument;
    public final Object target;
    // 0: target is a PasswordFragment, otherwise target is a NavController
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PasswordFragment fragment = (PasswordFragment) this.target;
                int index = this.argument;
                int defaultIndex = PasswordFragment.DEFAULT_INDEX;
                // The lookup happens on each click, so it uses the host the fragment is in at that
                // moment; no arguments are passed.
                NavController controller = NavHostFragment.findNavController(fragment);
                controller.navigate(index, null);
                return;
            }
            default: {
                NavController navController = (NavController) this.target;
                int index = this.argument;
                // An empty Bundle, not null, is given as the arguments.
                ExtensionsKt.navigateSafely(navController, index, new Bundle());
                return;
            }
        }
    }
    public NavigateOnClickListener(NavController target, int argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }
    public NavigateOnClickListener(PasswordFragment target, int argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }
}
