package app.wellness2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.fragment.BaseFragment;
import edu.torneto.wellnessmodule.support.WellnessSupportListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltListFragment
        extends BaseFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;

    /**
     * Uses super.getContext(), as this class's own getContext() calls back here and would recurse
     * while the wrapper is still null.
     */
    private void initContextWrapper() {
        if (componentContextWrapper == null) {
            componentContextWrapper =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Attaches to an activity; attaching again to a different one is rejected.
     *
     * @param activity the activity the fragment is attached to
     */
    @Override
    public void onAttach(Activity activity) {
        // Hands the callback to the superclass first, as Fragment requires.
        super.onAttach(activity);
        // Runs before initContextWrapper, so it compares against the wrapper from an earlier
        // attach. On a first attach the wrapper is null and the check passes.
        Preconditions.checkArgument(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * Attaches to a context and injects the fragment.
     *
     * @param context the android context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initContextWrapper();
        inject();
    }

    /**
     * Wraps the inflater's context in a fragment context wrapper.
     *
     * @param savedInstanceState the saved instance state
     * @return a layout inflater
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on every call, apart from the cached one getContext() returns.
        return LayoutInflater.from(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects at most once per instance. The flag is set first and never reset.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ListFragmentInjector fragmentInjector = (ListFragmentInjector) generatedComponent();
            // This instance must be a WellnessSupportListFragment, or the cast throws
            // ClassCastException.
            fragmentInjector.injectListFragment((WellnessSupportListFragment)this);
        }
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check stops two threads from creating separate managers.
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
        generatedComponent();
        return componentManager;
    }

    /**
     * Returns the wrapped context, or null when the fragment has none.
     *
     * @return the wrapped Context
     */
    @Override
    public Context getContext() {
        // Once the wrapper exists it is returned, even when the superclass now reports no context.
        if (super.getContext() == null && componentContextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return componentContextWrapper;
    }

    /**
     * Wraps the default view model factory with Hilt's.
     *
     * @return the factory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the superclass's default factory, which it receives as an
        // argument.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

}
