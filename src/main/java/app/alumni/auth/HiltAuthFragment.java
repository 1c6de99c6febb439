/*
 * Hilt base class for the forgot-password fragment. On attach it wraps the host context so that
 * Hilt can supply dependencies, then injects the fragment exactly once. It builds the component
 * lazily under a lock. getContext and the layout inflater both return the wrapped context, so
 * views and view models see the Hilt context instead of the raw one.
 */
package app.alumni.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.OhioStateFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltAuthFragment
        extends OhioStateFragment
        implements GeneratedComponentManager {

    /**
     * Created once, on the first attach or the first getContext call with a base context, and kept
     * across later attaches.
     */
    public ContextWrapper contextWrapper;

    /**
     * Marked volatile so that the unlocked null check in generatedComponent sees a fully built
     * manager that another thread has published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Guards injectOnce, so a second onAttach does not inject the fields again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // When a wrapper already exists, reattaching to a different activity fails this check.
        // Attaching to the same activity passes it.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Wraps the raw host context only when no wrapper exists yet, so every later caller
            // gets the same wrapper.
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                    super.getContext(),
                    this
            );
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context as well, so views inflated by this fragment get the Hilt
        // wrapper.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this)
        );
    }

    public void injectOnce() {
        // The flag is set before inject runs. Even if inject throws, a later attach will not try
        // again.
        if (!injected) {
            this.injected = true;
            ((ForgotPasswordFragmentInjector) generatedComponent())
                    .inject((AlumniAuthForgotPasswordFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // manager is checked again inside so that only one is built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null before the fragment is attached, when there is neither a base context nor a
        // wrapper. Otherwise it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt wrap the default factory so that view models created for this fragment can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }
}
