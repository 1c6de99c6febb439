/*
 * Builds the alumni username entry screen. It inflates and binds the layout, then observes the
 * shared auth view model. It registers the unknown-domain and password destinations in the nav
 * graph when they are absent. It then attaches a login listener that receives the text field and
 * both destination ids. After the activity configures the nav controller, the icon layout gets a
 * multi-click listener.
 */
package edu.torneto.ohiostatecore.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.alumni.auth.HiltUsernameFragmentBase
import app.alumni.auth.UsernameClickListener
import activity.LiveDataObserver
import activity.OhioStateCoreActivity
import com.app.ui.MultiClickListener
import dagger.hilt.android.AndroidEntryPoint
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import viewbinding.InfoCellBinding

@AndroidEntryPoint
class AlumniAuthUsernameFragment : HiltUsernameFragmentBase() {
    companion object { const val DEFAULT_INDEX = 0; const val classInitToken = 0 }

    override val osuScreen: OSUScreen = OSUScreen.NOT_USED

    private val viewModel: AlumniAuthViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.alumni_auth_username, container, false)
        val binding = InfoCellBinding.bind(rootView)
        viewModel.alumniAuthData.observe(
            viewLifecycleOwner,
            LiveDataObserver(this, binding)
        )
        val navController = NavHostFragment.findNavController(this)
        // Register the alumni auth destinations when the current graph lacks them
        if(navController.graph.none { it.id == R.id.navigation_alumni_auth }) {
            navController.graph.addDestination(
                FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                    id = R.id.navigation_alumni_auth
                    setClassName(AlumniAuthUnknownDomainFragment::class.qualifiedName!!)
                }
            )
            navController.graph.addDestination(
                FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)).apply {
                    id = R.id.navigation_alumni_auth_PasswordFragment
                    setClassName(PasswordFragment::class.qualifiedName!!)
                }
            )
        }
        // Both ids passed here were registered just above, so they are in the graph before any
        // click.
        binding.loginButton.setOnClickListener(
            UsernameClickListener(
                binding.editText,
                this,
                R.id.navigation_alumni_auth_PasswordFragment,
                R.id.navigation_alumni_auth
            )
        )
        (activity as OhioStateCoreActivity?)?.configureNavController(navController)
        (binding.iconLayout as View).setOnClickListener(MultiClickListener(this, navController))
        // The options menu is turned off only when the user is not logged in.
        if(!user.isLoggedIn())
            setHasOptionsMenu(false)
        return binding.root
    }
}
