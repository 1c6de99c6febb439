package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.OhioStateFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import edu.torneto.feedback.FeedbackFragment;

public abstract class InjectableFragment extends OhioStateFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper contextWrapper;

    /**
     * Lazily created component manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Used for synchronization during
     * {@code componentManager}
     * creation.
     */
    public final Object componentLock = new Object();

    /**
     * Whether the fragment has been injected.
     */
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        // Marks the call as handled.
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the same activity as the first. A retained fragment
        // reattached to another activity fails here.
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

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once on first attach and reused after that, so it keeps wrapping the base
            // context from that attach.
            this.contextWrapper = ViewComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a ViewComponentManager context tied to it.
        return LayoutInflater.from(ViewComponentManager.createContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag makes repeated attach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            // Both casts assume this is a FeedbackFragment whose component implements
            // FeedbackInjectable. Anything else throws ClassCastException.
            FeedbackInjectable injector = (FeedbackInjectable) generatedComponent();
            injector.injectFragment((FeedbackFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the manager visible across threads, and
        // only one is ever created.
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
        // Returns null only before the first attach. Once the wrapper exists it is returned even
        // after super's context is gone.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
