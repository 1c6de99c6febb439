/*
 * Signs a user in from the sign-in dialog. The network login runs on the IO dispatcher; when it
 * returns a value, the dialog's user is updated and the dialog is closed on the main thread.
 * SignInContinuation wraps this as a suspending block that takes a coroutine scope.
 */
package navigation.ui

import android.view.View

import app.contact.hideErrorBar
import app.service.loginWithCredentials

import edu.torneto.ohiostatecore.navigation.OhioStateSignInDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.coroutines.Continuation

suspend fun signIn(
    dialog: OhioStateSignInDialog,
    username: String,
    password: String
) {
    withContext(Dispatchers.IO) {
        // Nothing further happens inside this block when the login yields a null value.
        loginWithCredentials(dialog.apiRepository.ohioStateCoreService, username, password).value?.let {

            dialog.context?.let { hideErrorBar(it) }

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
    // Runs once the IO block finishes, whether or not a login value came back.
    dialog.progressBar?.visibility = View.GONE
}

/**
 * The sign-in block that ClickDispatcher launches; the trailing argument is the unused
 * continuation slot of that call.
 */
class SignInContinuation(
    private val dialog: OhioStateSignInDialog,
    private val username: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = signIn(dialog, username, password)
}
