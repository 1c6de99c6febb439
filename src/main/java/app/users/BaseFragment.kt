package app.users

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.fragment.OhioStateFragment
import app.osu.ui.AppUserState
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import edu.torneto.developer.demousers.DemoUsersFragment
import edu.torneto.developer.locationoverride.LocationOverrideFragment
import edu.torneto.developer.useraffiliation.CustomUserAffiliationFragment

/**
 * Hilt base of the developer sub-screens: on first attach the fragment is injected through the
 * component's DeveloperScreensInjector, and its context and view models resolve through the
 * fragment component.
 */
abstract class BaseFragment : OhioStateFragment(), GeneratedComponentManager<Any> {
    private var contextWrapper: ContextWrapper? = null
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    /** The signed-in session the demo-user login saves to. */
    val sessionManager: AppUserState get() = user

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        getContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as DeveloperScreensInjector
            when (this) {
                is DemoUsersFragment -> injector.injectDemoUsersFragment(this)
                is LocationOverrideFragment -> injector.injectLocationOverrideFragment(this)
                is CustomUserAffiliationFragment -> injector.injectCustomUserAffiliationFragment(this)
            }
        }
    }

    /** Once attached, the wrapper is returned, even after detach. */
    override fun getContext(): Context? = contextWrapper
        ?: super.getContext()?.let { ViewComponentManager.createContextWrapper(it, this).also { wrapper -> contextWrapper = wrapper } }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        LayoutInflater.from(ViewComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this))

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
