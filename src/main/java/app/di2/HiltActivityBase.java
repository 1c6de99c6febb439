/*
 * Activity base that lazily creates one ActivityComponentManager per activity and hands out its
 * component. Its constructor registers a callback that injects the activity once its context is
 * available. The default view-model factory is wrapped in Hilt's activity factory.
 */
package app.di2;

import androidx.lifecycle.ViewModelProvider;

import activity.CoreActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltActivityBase extends CoreActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile lets the unlocked first check in generatedComponent see a manager that another
     * thread has fully built.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * ActivityContextCallback sets this before injecting, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    public HiltActivityBase() {
        this.addOnContextAvailableListener(new ActivityContextCallback(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** The activity's component manager, which Hilt's fragments reach through their host. */
    @Override
    public final ActivityComponentManager componentManager() {
        // Called for its side effect: it creates the manager if none exists, so the value returned
        // below is not null.
        generatedComponent();
        return this.activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager.generatedComponent();
    }
}
