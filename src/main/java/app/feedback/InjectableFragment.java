package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.fragment.OhioStateFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.f_2;

import edu.torneto.feedback.FeedbackFragment;

public abstract class InjectableFragment extends OhioStateFragment implements sa.b_2 {

    public ContextWrapper contextWrapper;

    /**
     * Lazily created component manager.
     */
    public volatile f_2 componentManager;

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
        // Marks the call as handled; super is not called.
        this.Y = true;

        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must come from the same activity as the first. A retained fragment
        // reattached to another activity fails here.
        ma.a_2.a(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a ViewComponentManager context tied to it.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag makes repeated attach calls inject only once.
        if (!this.injected) {
            this.injected = true;
            // Both casts assume this is a FeedbackFragment whose component implements
            // FeedbackInjectable. Anything else throws ClassCastException.
            FeedbackInjectable injector = (FeedbackInjectable) m();
            injector.injectFragment((FeedbackFragment) this);
        }
    }

    @Override
    public final Object m() {
        // Double-checked locking. The volatile field makes the manager visible across threads, and
        // only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }

        return this.componentManager.m();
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
    public t0_2.b_2 getDefaultViewModelProviderFactory() {
        return qa.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
