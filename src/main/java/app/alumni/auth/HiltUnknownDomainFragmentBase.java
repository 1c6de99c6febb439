/*
 * Injects the unknown-domain fragment on attach. Either onAttach overload first makes one wrapped
 * context over the base context, then asks a lazily created component to inject the fragment,
 * guarded so this happens once. getContext, the inflater and the view-model factory all hand out
 * that wrapper, so the fragment must stay with one activity.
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
import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment;

public abstract class HiltUnknownDomainFragmentBase extends OhioStateFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        // The superclass call meets the Fragment rule that onAttach reached it.
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to this same activity; otherwise an
        // IllegalStateException with this message is thrown.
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
        // Created only on the first call and kept afterwards; later base contexts are never
        // rewrapped.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater's context is wrapped so inflated views can be resolved against this
        // fragment's component.
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // Attaching through the Context overload also runs the Activity overload, so inject is
        // reached twice; the flag makes only the first call inject.
        if (!this.injected) {
            this.injected = true;
            ((UnknownDomainFragmentInjector) generatedComponent()
            ).inject((AlumniAuthUnknownDomainFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once a manager exists; the inner check stops a second
        // thread that waited on the lock from creating another.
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
        // Returns null only while the fragment is detached and has no wrapper; in every other case
        // it returns the wrapper.
        if (super.getContext() == null && this.componentContext == null) {
            return null;
        }
        createComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default factory, which stays the fallback for view models it
        // does not build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
