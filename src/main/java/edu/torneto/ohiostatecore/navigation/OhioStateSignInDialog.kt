/*
 * Shows one of two sign-in screens inside a dialog fragment. In onCreateView the fragment blocks
 * on a feature-flag lookup. The alumni landing screen is built only for the alumni app, with the
 * flag on and no logged-in user. In that branch a single-thread scheduled executor is also created
 * and passed to the landing inflater. Every other case inflates the secure login layout, stores
 * its views in fields, and registers a local receiver for failed-authentication broadcasts that
 * updates those views. onDestroyView shuts down the executor and unregisters every receiver kept
 * in the list, so each view creation is paired with that cleanup.
 */
package edu.torneto.ohiostatecore.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import app.osu.ui.AppUserState
import base.BaseDialogFragment
import app.feedback.ClickDispatcher
import app.featureflags.FeatureFlagManager
import logging.AppLogger
import app.fragment.AlumniSignInLandingInflater
import app.service.BaseAlertService
import app.startup.AppName

import edu.torneto.ohiostatecore.AppNameEnum
import edu.torneto.ohiostatecore.authentication.AlumniAuthViewModel
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.ohiostatecore.model.FragmentArgument
import edu.torneto.ohiostatecore.utility.OhioStateBroadcast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import viewbinding.SecureLoginBinding

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class OhioStateSignInDialog : BaseDialogFragment() {
    /**
     * These four lateinit dependencies must be assigned before onCreateView runs. Reading appName,
     * user or featureFlagManager unset there throws.
     */
    lateinit var appName: AppName
    lateinit var user: AppUserState
    lateinit var featureFlagManager: FeatureFlagManager
    lateinit var apiRepository: BaseAlertService
    /**
     * Created lazily on first access and scoped to this fragment. It is only used by the alumni
     * landing branch.
     */
    private val authViewModel: AlumniAuthViewModel by viewModels()

    /**
     * These stay null until the secure-login branch fills them, and they stay null in the alumni
     * branch.
     */
    var footerText: TextView? = null
    var headerText: TextView? = null
    var progressBar: ProgressBar? = null
    var signInButton: Button? = null
    var errorText: TextView? = null
    var usernameInput: EditText? = null
    var passwordInput: EditText? = null
    /**
     * Reads errorText each time, so it always returns the current error view.
     */
    val statusText: TextView? get() = errorText
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // runBlocking holds the calling thread, normally the main thread, until the flag lookup on
        // the IO dispatcher returns.
        val isALumniSignIn = runBlocking(Dispatchers.IO) {
            featureFlagManager.isEnabled(Feature.ALUMNI_AUTH)
        }
        if (appName.appName == AppNameEnum.ALUMNI && isALumniSignIn && !user.isLoggedIn) {
            dialog?.setTitle("Welcome")
            // A new executor is made for each view creation in this branch. onDestroyView shuts it
            // down.
            scheduledExecutor = Executors.newScheduledThreadPool(1)
            val landingBinding = AlumniSignInLandingInflater
                .inflateAlumniSignIn(
                    fragment = this,
                    inflater = inflater,
                    parent = container,
                    navController = findNavController(),
                    authViewModel = authViewModel,
                    scheduledExecutorService = scheduledExecutor
                )
            return landingBinding.root
        } else {
            val binding = SecureLoginBinding.inflate(inflater, container, false)
            dialog?.setTitle("Sign In")
            val authenticationFailedFilter = IntentFilter(OhioStateBroadcast.AUTHENTICATION_ATTEMPT_FAILED.name)
            val authenticationFailedReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent)  {
                    // A missing code defaults to 0 and falls into the else branch. For example,
                    // 401 gives the credentials message, while 500 or 0 gives the connection
                    // message. Both branches re-enable the sign-in button.
                    val authenticationErrorCode = intent.getIntExtra(FragmentArgument.AUTHENTICATION_CODE.name, 0)
                    // If the message extra is absent, the logged text ends in "null".
                    val authenticationErrorMessage = "Error: ${intent.getStringExtra(FragmentArgument.AUTHENTICATION_MESSAGE.name)}"
                    AppLogger.log(authenticationErrorMessage)
                    when (authenticationErrorCode) {
                        401 -> {
                            signInButton?.isEnabled = true
                            errorText?.text = "Incorrect username or password."
                        }
                        else -> {
                            signInButton?.isEnabled = true
                            errorText?.text = "Something went wrong with the connection to the server. Please try again."
                        }
                    }
                }
            }
            // Only broadcasts sent through LocalBroadcastManager in this process reach this
            // receiver.
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(authenticationFailedReceiver, authenticationFailedFilter)
            // The receiver is kept in the list so onDestroyView can unregister it.
            broadcastReceivers.add(authenticationFailedReceiver)
            signInButton = binding.signInButton
            headerText = binding.headerText
            footerText = binding.footerText
            progressBar = binding.progressBar
            errorText = binding.errorText
            usernameInput = binding.usernameInput
            passwordInput = binding.passwordInput
            binding.osuSignInBannerImage.visibility = View.VISIBLE
            errorText?.visibility = View.VISIBLE
            // Clicks are routed through ClickDispatcher with this fragment.
            signInButton?.setOnClickListener(ClickDispatcher(this))
            return binding.root
        }
        
    }

    /**
     * Although declared below onCreateView, this initializer runs at construction, so the list
     * already exists when receivers are added.
     */
    private val broadcastReceivers: MutableList<BroadcastReceiver> = ArrayList()
    private var scheduledExecutor: ScheduledExecutorService? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // shutdown stops new tasks from being accepted. The safe call skips this when the
        // secure-login branch never created an executor.
        scheduledExecutor?.shutdown()
        scheduledExecutor = null
        broadcastReceivers.forEach {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        // Clearing the list keeps a later view creation from unregistering the same receivers
        // twice.
        broadcastReceivers.clear()
    }
}
