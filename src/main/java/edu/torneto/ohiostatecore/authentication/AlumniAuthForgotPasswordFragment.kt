/*
 * Shows a forgot-password screen. Inflating its view binding sets the host activity's toolbar
 * title and attaches a click listener to the screen's button, then returns the binding's root as
 * the fragment's view.
 */
package edu.torneto.ohiostatecore.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import edu.torneto.ohiostatecore.model.OSUScreen

import ib.AlumniAuthForgotPasswordBinding

import activity.OhioStateCoreActivity

import app.alumni.auth.HiltAuthFragment

import com.app.ui.ButtonClickListener

class AlumniAuthForgotPasswordFragment() : HiltAuthFragment() {
    companion object { const val INITIAL_STATE = 0 }

    override val osuScreen = OSUScreen.ALUMNI_AUTH_FORGOT_PASSWORD

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AlumniAuthForgotPasswordBinding.inflate(inflater, container, false).run {
        (activity as OhioStateCoreActivity?)?.setupToolbar("Forgot Your Password")
        // Inside run, plain this is the binding, so the listener receives both the binding and the
        // fragment.
        alumniAuthForgotPasswordButton.setOnClickListener(
            ButtonClickListener(this, this@AlumniAuthForgotPasswordFragment)
        )
        root
    }
}
