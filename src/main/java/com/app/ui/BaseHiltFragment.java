package com.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import edu.torneto.developer.DeveloperFragment;
import app.fragment.OhioStateFragment;

/**
 * inject() casts this to DeveloperFragment, so any other subclass throws ClassCastException on
 * attach.
 */
public abstract class BaseHiltFragment
extends OhioStateFragment
implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created once, and later calls keep the first one.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = ViewComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Object object = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to this same activity, which is checked
        // before it is reused.
        Preconditions.checkState(object == null || FragmentComponentManager.findActivity((ContextWrapper)object) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    /**
     * This overload does not repeat the same-activity check.
     */
    @Override
    public void onAttach(Context context2) {
        super.onAttach(context2);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wrapping lets inflated views reach the fragment's component through their context.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(ViewComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag is set before injecting, so a second onAttach overload or a re-entrant call
        // injects only once.
        if (!this.injected) {
            this.injected = true;
            ((DeveloperInjector)this.generatedComponent()).injectDeveloper((DeveloperFragment)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check under the lock, together with the volatile field, means only one
        // manager is ever created across threads.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only before any attach. Once a wrapper exists, it is returned even
        // after detach.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
