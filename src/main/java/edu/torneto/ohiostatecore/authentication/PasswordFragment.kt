/*
 * Builds the alumni password-entry screen for a username passed in the fragment arguments. Before
 * wiring the view, it reads the saved login domain from preferences and makes sure the navigation
 * graph holds the forgot-password destination. It then attaches the view model observer and the
 * button listeners. A broadcast receiver for failed authentication attempts restores the sign-in
 * view and shows an error dialog chosen by the failure code.
 */
package edu.torneto.ohiostatecore.authentication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import app.alumni.auth.AlumniDataObserver
import app.alumni.auth.HiltPasswordFragmentBase
import app.alumni.auth.NavigateOnClickListener
import app.feedback.ActionClickListener
import logging.AppLogger
import activity.OhioStateCoreActivity
import com.app.ui.MultiClickListener
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import edu.torneto.ohiostatecore.model.FragmentArgument
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast
import edu.torneto.wellness.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import preferences.getPreference
import viewbinding.ScrollFormBinding

class PasswordFragment : HiltPasswordFragmentBase() {
    companion object { const val DEFAULT_INDEX = 0 }

    override val osuScreen: OSUScreen = OSUScreen.ALUMNI_PASSWORD_DOMAIN

    private val viewModel: AlumniAuthViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bundle = this.arguments
        // A missing bundle or username leaves an empty name, which still fills the prompt text set
        // below.
        val userName = bundle?.getString(AuthenticationArgs.USERNAME.name) ?: ""

        val view = inflater.inflate(R.layout.alumni_auth_password, container, false)
        val binding = ScrollFormBinding.bind(view)
        progressBar = binding.alumniAuthPasswordButtonProgressbar
        // Blocks view creation until the first stored login-domain value arrives; with no stored
        // value the Ohio State ordinal, 0, is used and handed to the data observer.
        val methodOfAuthentication : Int = runBlocking {
            getPreference<Int>(DataStorePreferenceKey.LOGIN_DOMAIN, userPreferencesRepository).first()
                ?: LoginDomain.OHIO_STATE.ordinal
        }

        val navController = findNavController()

        // Register the forgot-password destination when the graph does not contain it yet
        navController.graph.apply {
            // Adding only when no node has this id keeps repeated view creation from inserting a
            // duplicate of the destination the secondary button navigates to.
            if (none { it.id == R.id.navigation_alumni_auth_forgotPasswordFragment }) {
                addDestination(
                    FragmentNavigator.Destination(
                        navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
                    ).apply {
                        id = R.id.navigation_alumni_auth_forgotPasswordFragment
                        // The destination is backed by AlumniAuthForgotPasswordFragment, resolved
                        // through its fully qualified class name.
                        setClassName(AlumniAuthForgotPasswordFragment::class.qualifiedName!!)
                    })
            }
        }

        viewModel.alumniAuthData.observe(viewLifecycleOwner, AlumniDataObserver(this,methodOfAuthentication, binding))
        binding.errorView.text = requireContext().getString(R.string.alumni_auth_password_username, userName)
        // The username is passed to the listener inside a mutable reference holder rather than as
        // a plain string.
        binding.primaryButton.setOnClickListener(ActionClickListener(binding, Ref.ObjectRef<String>().apply { element = userName }, this))
        binding.secondaryButton.setOnClickListener(
            NavigateOnClickListener(this, R.id.navigation_alumni_auth_forgotPasswordFragment))

        registerReceiver(
            OhioStateBroadcast.AUTHENTICATION_ATTEMPT_FAILED.name,
            true,
            (object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // A missing code extra reads as 0, so it falls through to the generic
                    // connection message.
                    val failureCode = intent.getIntExtra(FragmentArgument.AUTHENTICATION_CODE.name, 0)
                    val failureMessage = intent.getStringExtra(FragmentArgument.AUTHENTICATION_MESSAGE.name)
                    // The sign-in view is toggled back before any dialog appears, for every
                    // failure code.
                    toggleSignInView()
                    AppLogger.log("Error: $failureMessage")
                    // Only 401 is treated as bad credentials; every other code, for example 500 or
                    // 0, gets the connection message.
                    if (failureCode == 401) {
                        showErrorDialog("Please check your credentials and try again.")
                    }
                    else
                        showErrorDialog("Something went wrong with the connection to the server. Please try again.")
                }
            })
        )

        (activity as OhioStateCoreActivity?)?.configureNavController(navController)

        // The tertiary button's listener receives this fragment and the same nav controller handed
        // to the activity above.
        binding.tertiaryButton.setOnClickListener( MultiClickListener(this, navController))

        return binding.rootView
    }

}
