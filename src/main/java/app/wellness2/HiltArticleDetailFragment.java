package app.wellness2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment;
import edu.torneto.wellnessmodule.support.WellnessSupportArticleDetailFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Hilt base for {@link WellnessSupportArticleDetailFragment}: wraps the
 * fragment's context and injects the fragment once it is attached.
 */


public abstract class HiltArticleDetailFragment
        extends RallaVikArticleDetailFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once and reused both by getContext() and by the same-activity check on reattach.
     */
    public ContextWrapper componentContextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock; volatile makes the first unlocked check valid.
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
     * Creates the component context wrapper on first use.
     */
    private void initContextWrapper() {
        if (componentContextWrapper == null) {
            // Uses super.getContext(), as this class's own getContext() calls back here and would
            // recurse while the wrapper is still null.
            componentContextWrapper =
                    dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Attaches to an activity; attaching again to a different one is rejected.
     * @param activity the activity the fragment is attached to
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before initContextWrapper, so it compares against the wrapper from an earlier
        // attach. On a first attach the wrapper is null and the check passes.
        Preconditions.checkArgument(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both R0 and S0 call inject, but the injected flag limits injection to once per instance.
        inject();
    }

    /**
     * Attaches to a context and injects the fragment.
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
     * Inject helper method.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before injecting and is never reset, so a reentrant or repeated call
            // does not inject twice.
            injected = true;
            ArticleDetailFragmentInjector fragmentInjector = (ArticleDetailFragmentInjector) generatedComponent();
            // This instance must be a WellnessSupportArticleDetailFragment, or the cast throws
            // ClassCastException.
            fragmentInjector.injectArticleDetailFragment((WellnessSupportArticleDetailFragment)this);
        }
    }

    /**
     * Returns the wrapped context, or null when the fragment has none.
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
     * Wraps the default view model factory with Hilt's, so the support article's view model gets
     * its DAO holder.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
