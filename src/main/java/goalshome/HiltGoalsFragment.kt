/*
 * Gives the goal screens Hilt field injection through a shared base: a lazily built
 * FragmentComponentManager supplies the component, onAttach wraps the context and injects through
 * the subclass's inject, and getContext and the layout inflater hand out the component-aware
 * wrapper. Views and view models created from this fragment thus get their dependencies from the
 * fragment component.
 */
package goalshome

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.fragment.OhioStateFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base shared by the goal screens: wraps the fragment context in the fragment component's
 * context, injects once on attach through [GoalsFragmentInjector], and hands out Hilt's view model
 * factory.
 */
abstract class HiltGoalsFragment : OhioStateFragment(), GeneratedComponentManagerHolder {
    private var contextWrapper: ContextWrapper? = null

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var injected = false

    /**
     * Hands this fragment to its own method of the component.
     */
    abstract fun inject(injector: GoalsFragmentInjector)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
        // The flag makes injection happen on the first attach only; a fragment attached again
        // keeps its injected fields.
        if (!injected) {
            injected = true
            inject(generatedComponent() as GoalsFragmentInjector)
        }
    }

    override fun getContext(): Context? {
        // Before attach, with no host context and no wrapper yet, null is returned as a plain
        // fragment would.
        if (super.getContext() == null && contextWrapper == null) return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(super.getContext(), this).also { contextWrapper = it }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    /**
     * The volatile field lets later callers skip the lock, and the second check inside it keeps
     * two threads from building two managers.
     */
    override fun componentManager(): FragmentComponentManager =
        componentManager ?: synchronized(this) { componentManager ?: FragmentComponentManager(this).also { componentManager = it } }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
