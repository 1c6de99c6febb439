/*
 * A base fragment that builds a Hilt fragment component when it is first needed, wraps the
 * fragment's context and layout inflater in that component, and injects the subclass once. Each
 * onAttach overload creates the context wrapper before injectIfNeeded passes generatedComponent()
 * to the subclass's inject. After that, getContext and onGetLayoutInflater return wrapped
 * contexts, and view models come from Hilt's fragment factory.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt fragment base the screens' own bases share: it wraps the context in the fragment
 * component and, on the first attach, hands the component to inject, which calls the screen's
 * inject method.
 */
public abstract class HiltInjectedFragment extends OhioStateFragment implements GeneratedComponentManager<Object> {
    /**
     * It is created from the first attached context and then kept; getContext returns it.
     */
    private ContextWrapper contextWrapper;
    /**
     * The field is volatile for the double-checked creation in generatedComponent.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * The flag is set before inject runs, so a second onAttach overload or a later attach does not
     * inject again.
     */
    private boolean injected = false;

    /** Calls the fragment component's inject method for this screen. */
    protected abstract void inject(Object component);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.contextWrapper;
        // This throws IllegalStateException if a wrapper already exists for a different activity.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() skips this class's override, which would otherwise call back into
            // this method.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    private void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The subclass casts the component to its own injector interface.
            inject(generatedComponent());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context wrapped in the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Object generatedComponent() {
        // The first check skips the lock once the manager exists, and the second check inside the
        // lock lets only one manager be created.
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
        // The result is null only before the first attach; once a wrapper exists it is returned,
        // even after detach.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
