/*
 * Ties a fragment into Hilt injection. Attaching creates a wrapper context once and then injects
 * through the choices injector. The component manager is built lazily under a lock on first use.
 * getContext, the layout inflater and the ViewModel factory all hand out Hilt-aware objects. The
 * injected flag keeps injection to one run even when both onAttach overloads run for the same
 * attach.
 */
package app.plan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.OhioStateFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for {@link WellnessPlanChoicesFragment}: wraps the fragment context and
 * injects the fragment once it is attached.
 */
public abstract class BaseChoicesFragment extends OhioStateFragment
        implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching is allowed only to the activity the existing wrapper was made for; a
        // different activity fails this check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater request gets a fresh wrapper around the base inflater, so inflated views
        // can reach this fragment's component.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag is set before injecting, so a repeated attach cannot inject twice; the cast
        // means only a WellnessPlanChoicesFragment subclass can be injected here.
        if (!injected) {
            injected = true;
            ((ChoicesFragmentInjector) generatedComponent()).inject(
                    ((WellnessPlanChoicesFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads from each building a manager.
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
    public final FragmentComponentManager componentManager() {
        // Called for its side effect of creating the manager, so the returned field is never null.
        generatedComponent();
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before any attach there is neither a base context nor a wrapper, so null is returned;
        // once a wrapper exists, it keeps being returned.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
