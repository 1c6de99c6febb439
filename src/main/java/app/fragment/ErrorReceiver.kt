/*
 * Handles a broadcast reporting an authentication failure. It toggles the fragment's sign-in view,
 * logs the message, and shows an error dialog chosen by the error code.
 */
package app.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import edu.torneto.ohiostatecore.model.FragmentArgument

import java.net.HttpURLConnection

import logging.AppLogger

class ErrorReceiver(private val fragment: OhioStateFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing code defaults to 0, which leads to the generic connection message.
        val errorCode = intent.getIntExtra(FragmentArgument.AUTHENTICATION_CODE.name, 0)
        val errorMessage = intent.getStringExtra(FragmentArgument.AUTHENTICATION_MESSAGE.name)
        fragment.toggleSignInView()
        AppLogger.log("Error: $errorMessage")
        // Only HTTP 401 gets the credentials message.
        if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            fragment.showErrorDialog("Please check your credentials and try again.")
        } else {
            fragment.showErrorDialog("Something went wrong with the connection to the server. Please try again.")
        }
    }
}
