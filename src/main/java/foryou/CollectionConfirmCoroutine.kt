package foryou

import edu.torneto.foryou.module.foryou.ForYouCollectionFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block DialogButtonListener launches once sign-out is confirmed on the For You screen. The
 * user is logged out; logout's NAVIGATION_UPDATE broadcast then resets the menu title and reloads
 * the feed. The trailing argument is the unused continuation slot of that call.
 */
class CollectionConfirmCoroutine(
    private val fragment: ForYouCollectionFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.authManager().logout(fragment.coreService.ohioStateCoreService.ohioStateCoreOkHttpClient)
}
