/*
 * Attempts a content-server login with the given credentials and, on success, clears the
 * fragment's navigation back stack. The class stores the arguments so a click listener can launch
 * the check.
 */
package app.alumni.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.navigation.fragment.findNavController
import edu.torneto.ohiostatecore.authentication.PasswordFragment
import kotlin.jvm.internal.Ref

/**
 * The username is read from the ref's element at run time, so later changes to the ref are seen.
 */
suspend fun PasswordCheckCoroutine(
    passwordFragment: PasswordFragment,
    username: Ref.ObjectRef<String>,
    password: String
) {
    if (passwordFragment.attemptContentServerLoginWithCredentials(username.element, password)) {
        passwordFragment.findNavController().run {
            // With inclusive set to true, the start destination and everything above it are
            // popped; a failed login leaves navigation untouched.
            popBackStack(graph.startDestinationId, true)
        }
    }
}

/**
 * The block that ActionClickListener launches; the trailing argument is the unused continuation slot of that
 * call.
 */
class PasswordCheckCoroutine(
    private val fragment: PasswordFragment,
    private val username: Ref.ObjectRef<String>,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PasswordCheckCoroutine(fragment, username, password)
}
