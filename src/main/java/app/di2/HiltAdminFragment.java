/*
 * Fragment base for AdminMoreFragment that injects it through Hilt. On attach it wraps the host
 * context in Hilt's context wrapper, then injects once by casting its lazily built component to
 * AdminMoreInjector. getContext and the layout inflater both return wrapped contexts, so lookups
 * from this fragment's views go through its component. Attaching again to a different activity
 * fails a precondition, because the wrapper is tied to the first activity.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.OhioStateFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import edu.torneto.wellness.AdminMoreFragment;

public abstract class HiltAdminFragment extends OhioStateFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and kept afterwards; getContext returns this instead of the base
     * context.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injector call, so a second onAttach does not inject again.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check holds on the first attach, or when the existing wrapper's activity is this
        // activity.
        ContextWrapper baseContext = this.contextWrapper;
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both onAttach overloads run these two steps. On a later attach the wrapper and the flag
        // are already set, so neither step does anything.
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because this class's getContext calls ensureContextWrapper,
            // which would otherwise call back into itself while the wrapper is null.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps on every call, so views inflated through this inflater see the fragment's Hilt
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((AdminMoreInjector) generatedComponent()).injectAdminMore((AdminMoreFragment) this);
        }
    }

    /**
     * @return Managed generated component
     */
    @Override
    public final Object generatedComponent() {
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
        // Returns null before the first attach. Once a wrapper exists, it is returned even if the
        // base context is later cleared.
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
