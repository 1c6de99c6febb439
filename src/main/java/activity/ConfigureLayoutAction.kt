/*
 * Logs in on the IO dispatcher and saves the credentials with the returned account only when the
 * call reports no error.
 */
package activity

import app.service.loginWithCredentials
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Logs in with the given credentials and stores the account on success. */
internal object ConfigureLayoutAction {
    suspend operator fun invoke(activity: OhioStateCoreActivity, username: String, password: String) {
        withContext(Dispatchers.IO) {
            val result = loginWithCredentials(activity.getCoreService(), username, password)
            if (result.getError() == null) {
                val resp = result.getValue()
                // An error, a null value or a value of another type skips saveAccount, and the
                // caller is not told either way.
                if (resp != null && resp is AccountResponseWrapper) {
                    activity.getUser().saveAccount(username, password, resp)
                }
            }
        }
    }
}
