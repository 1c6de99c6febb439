package com.app.ui

import edu.torneto.developer.DeveloperFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Launched by DialogButtonListener when the info-cell reset is confirmed. */
class DeveloperConfirmCoroutine(
    private val fragment: DeveloperFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ResetJalnoNexTask(fragment).run()
}

/** Launched by DismissListener once the server environment warning closes. */
class DeveloperDismissCoroutine(
    private val fragment: DeveloperFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EnvironmentUpdateHandler(fragment).run()
}
