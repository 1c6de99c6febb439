/*
 * Gives the form fragment Hilt wiring. The context wrapper is built once on attach, and the
 * component manager is created lazily. The fragment exposes a Hilt-aware inflater and ViewModel
 * factory, and it injects once through the form injector.
 */
package app.plan.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormFragment;

import forms.FormFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt base for WellnessPlanFormFragment: wraps the fragment context and injects once attached.
public abstract class BaseFormFragment extends FormFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() directly because the overridden getContext below calls this
            // method.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity the wrapper already wraps, otherwise
        // this check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // Setting the flag first means the nested onAttach calls inject only once; the cast ties
        // this base to WellnessPlanFormFragment.
        if (!injected) {
            injected = true;
            ((FormFragmentInjector) generatedComponent()).inject(((WellnessPlanFormFragment) this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists, and the inner null check
        // prevents two threads from creating separate managers.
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
        // Forces lazy creation first so the returned manager is never null.
        generatedComponent();
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Null only when the fragment has neither a base context nor an existing wrapper, which is
        // the case before the first attach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's usual factory so Hilt-annotated ViewModels are created by Hilt
        // while others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
