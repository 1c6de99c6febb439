/*
 * Base fragment that ties a fragment to a Hilt fragment component. On attach it wraps the host
 * context, injects itself once through the generated component, and in the Activity overload
 * checks that an earlier wrapper belongs to the same activity. The component manager is built
 * lazily under a lock, and the context wrapper is built once from the superclass context.
 * getContext and the layout inflater both hand out wrapped contexts, so views and view models
 * resolve through Hilt.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.fragment.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import edu.torneto.developer.featureflags.FeatureFlagsFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public boolean injected = false;

   public final void ensureContextWrapper() {
      // Built once, so later calls keep the first wrapper even if the superclass context changes.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      }

   }

   @Override
   public final Object generatedComponent() {
      // Lazily created with double-checked locking.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public Context getContext() {
      // Before attach both are null, so callers get null instead of a wrapper around a null
      // context.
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

   public void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before injecting, so if both onAttach overloads run, injection happens
         // only once. The generated component must implement FeatureFlagsInjector and the concrete
         // subclass must be a FeatureFlagsFragment, or the casts throw.
         this.injected = true;
         ((FeatureFlagsInjector)this.generatedComponent()).inject((FeatureFlagsFragment)this);
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Rebinds the inflater to a wrapped context so inflated views see the Hilt fragment context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // A wrapper left from an earlier attach must belong to this same activity; a different
      // activity fails the state check.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }
}
