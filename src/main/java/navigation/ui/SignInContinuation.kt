package navigation.ui

import android.view.View

import app.contact.hideErrorBar
import app.service.loginWithCredentials

import edu.torneto.ohiostatecore.navigation.OhioStateSignInDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun signIn(
    dialog: OhioStateSignInDialog,
    username: String,
    password: String
) {
    // Login runs on the IO dispatcher. A null result leaves the dialog open.
    withContext(Dispatchers.IO) {
        loginWithCredentials(dialog.coreService, username, password).value?.let {

            dialog.context?.hideErrorBar()

            // The user update, button state and dismissal switch to the main thread.
            withContext(Dispatchers.Main) {
                dialog.user.updateUser(
                    username,
                    password,
                    it,
                )
                dialog.signInButton?.isEnabled = true
                dialog.dismiss()
            }
        }
    }
    // Runs whether or not login produced a result.
    dialog.progressBar?.visibility = View.GONE
}
