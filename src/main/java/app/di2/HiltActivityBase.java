package app.di2;

import androidx.lifecycle.t0_2;

import activity.OhioStateCoreActivity;

public abstract class HiltActivityBase extends OhioStateCoreActivity implements sa.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltActivityBase() {
        // Injection runs from this callback, not the constructor.
        this.j(new ActivityContextCallback(this));
    }

    @Override
    public t0_2.b_2 l() {
        t0_2.b_2 delegate = super.l();
        qa.a_2.c_2 entryPoint = ma.a_2.b(this, qa.a_2.a_3.class).a();
        // Extras are null when there is no intent.
        return entryPoint.a(this, this.getIntent() != null ? getIntent().getExtras() : null, delegate);
    }

    @Override
    public final Object m() {
        // Double-checked locking, so one manager is ever created per activity.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.activityComponentManager.m();
    }
}
