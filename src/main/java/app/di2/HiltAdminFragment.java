package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.t0_2;

import app.fragment.OhioStateFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import edu.torneto.wellness.AdminMoreFragment;

public abstract class HiltAdminFragment extends OhioStateFragment implements sa.b_2 {
    public ContextWrapper contextWrapper;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public void R0(Activity activity) {
        // Sets Y directly. The check holds on the first attach, or when f_2.b of the existing
        // wrapper is this activity.
        this.Y = true;
        ContextWrapper baseContext = this.contextWrapper;
        ma.a_2.a(baseContext == null || dagger.hilt.android.internal.managers.f_2.b(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both attach paths run the same two steps; the injected flag keeps injection to one call.
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    public void S0(Context context) {
        super.S0(context);
        this.ensureContextWrapper();
        this.injectIfNeeded();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.r0();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
        }
    }

    @Override
    public LayoutInflater a1(Bundle bundle) {
        LayoutInflater inflater = super.a1(bundle);
        // Each inflation puts a new wrapper around the parent's inflater.
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so an injection that throws is not retried. The cast
        // requires this to be an AdminMoreFragment.
        if (!injected) {
            injected = true;
            ((AdminMoreInjector) m()).injectAdminMore((AdminMoreFragment) this);
        }
    }

    /**
     * @return Managed generated component
     */
    @Override
    public final Object m() {
        // Double-checked locking: the volatile field lets the unlocked read see a finished
        // manager, so only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.m();
    }

    @Override
    public Context r0() {
        // Null only while no base context and no wrapper exist; otherwise the wrapper is returned,
        // built on demand.
        if (super.r0() == null && this.contextWrapper == null) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public t0_2.b_2 s0() {
        return qa.a_2.a(this, super.s0());
    }
}
