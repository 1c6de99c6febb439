package app.alumni.auth

import androidx.navigation.fragment.findNavController
import edu.torneto.ohiostatecore.authentication.PasswordFragment
import kotlin.jvm.internal.Ref

suspend fun PasswordCheckCoroutine(
    passwordFragment: PasswordFragment,
    username: Ref.ObjectRef<String>,
    password: String
) {
    // Reads the ref's current value at call time. On failure, the back stack stays as it is.
    if (passwordFragment.attemptContentServerLoginWithCredentials(username.element, password)) {
        passwordFragment.findNavController().run {
            // Inclusive pop removes the start destination and everything above it.
            popBackStack(graph.startDestinationId, true)
        }
    }
}
