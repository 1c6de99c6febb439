/*
 * Builds the alumni "Which Account" screen, where a user whose username domain is unknown picks
 * how to continue. onCreateView inflates the layout, binds it, and reads the username from the
 * arguments under the same key that navigateWithUsername writes. It observes the view model's auth
 * data and registers the password destination in the nav graph if it is missing. Only after that
 * does it attach click listeners that carry that destination id and the username. The action and
 * cancel listeners are the same type and differ only in the index they receive.
 */
package edu.torneto.ohiostatecore.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.alumni.auth.HiltUnknownDomainFragmentBase
import app.alumni.auth.UnknownDomainClickListener
import activity.OhioStateCoreActivity
import com.app.ui.CallbackObserver
import com.app.ui.MultiClickListener
import dagger.hilt.android.AndroidEntryPoint
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import viewbinding.ScrollDetailBinding

@AndroidEntryPoint
class AlumniAuthUnknownDomainFragment : HiltUnknownDomainFragmentBase() {

    companion object {
        /**
         * Index given to the action button's listener; the cancel button gets this plus one, so 1.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun AlumniAuthUnknownDomainFragment.navigateWithUsername(fragmentId: Int, username: String?) {
            NavHostFragment.findNavController(this).navigate(
                fragmentId,
                Bundle().apply { putString(AuthenticationArgs.USERNAME.name, username) }
            )
        }
    }

    override val osuScreen: OSUScreen = OSUScreen.ALUMNI_AUTH_UNKNOWN_DOMAIN

    private val viewModel: AlumniAuthViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.alumni_auth_unknown_domain, container, false)
        val binding = ScrollDetailBinding.bind(rootView)
        // A missing argument or a null value both become "", so the listeners never receive null.
        val username: String = arguments?.getString(AuthenticationArgs.USERNAME.name) ?: ""
        (activity as OhioStateCoreActivity?)?.setupToolbar("Which Account")
        viewModel.alumniAuthData.observe(
            viewLifecycleOwner,
            CallbackObserver(binding)
        )
        val navController = NavHostFragment.findNavController(this)
        // Register the password destination when the current graph lacks it
        if(navController.graph.none { it.id == R.id.navigation_alumni_auth_PasswordFragment })
            // Adding only when no destination has this id leaves an existing entry untouched.
            navController.graph.addDestination(
                FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                    id = R.id.navigation_alumni_auth_PasswordFragment
                    // The non-null assertion holds because a named class always has a qualified
                    // name.
                    setClassName(PasswordFragment::class.qualifiedName!!)
                }
            )
        binding.actionButton.setOnClickListener(
            UnknownDomainClickListener(
                this,
                R.id.navigation_alumni_auth_PasswordFragment,
                username,
                DEFAULT_INDEX
            )
        )
        binding.cancelButton.setOnClickListener(
            UnknownDomainClickListener(
                this,
                R.id.navigation_alumni_auth_PasswordFragment,
                username,
                DEFAULT_INDEX + 1
            )
        )
        (activity as OhioStateCoreActivity?)?.configureNavController(navController)
        // Gets the nav controller only after the activity has configured it on the line above.
        binding.confirmButton.setOnClickListener(MultiClickListener(this, navController))
        return binding.root
    }
}
