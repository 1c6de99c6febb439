package home

import activity.OhioStateCoreActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by DialogButtonListener when the sign-out confirmation is accepted: signs the user out. */
class HomeConfirmCoroutine(
    private val activity: OhioStateCoreActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.signOut()
}
