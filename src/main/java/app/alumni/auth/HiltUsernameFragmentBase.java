/*
 * Injects the username fragment as it attaches. Each onAttach overload first makes a single
 * wrapped context and then injects through a component that is created lazily. A flag limits
 * injection to one pass. The same wrapper backs getContext, the inflater and the view-model
 * factory, which ties the fragment to a single activity.
 */
package app.alumni.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.fragment.OhioStateFragment;
import edu.torneto.ohiostatecore.authentication.AlumniAuthUsernameFragment;

public abstract class HiltUsernameFragmentBase extends OhioStateFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        // The superclass call meets the Fragment rule that onAttach reached it.
        super.onAttach(activity);
        // A reattach is allowed only to the activity already wrapped. A different activity raises
        // IllegalStateException with this message.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createComponentContext();
        inject();
    }

    public final void createComponentContext() {
        // The wrapper is made from the first base context seen and kept for the fragment's life.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wrapping lets views inflated from this fragment's layouts find its component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // Set before injecting, so the call reached from the other onAttach overload finds it true
        // and does nothing.
        if (!this.injected) {
            this.injected = true;
            ((UsernameFragmentInjector) generatedComponent()
            ).inject((AlumniAuthUsernameFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created at most once: the volatile read avoids locking after creation,
        // and the synchronized recheck settles races.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment without a wrapper reports null; otherwise the wrapper is returned,
        // built first if needed.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        createComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
