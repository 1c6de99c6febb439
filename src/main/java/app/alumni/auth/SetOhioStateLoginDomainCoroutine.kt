/*
 * Stores the Ohio State login domain, then navigates on with the alumnus id and username.
 * SetOhioStateLoginDomainCoroutine wraps this work as a suspend block that holds the fragment, the
 * id and the shared username reference.
 */
package app.alumni.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment
import edu.torneto.ohiostatecore.authentication.LoginDomain
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.writePreference

suspend fun AlumniAuthUnknownDomainFragment.setOhioStateLoginDomainCoroutine(alumnusId: Int, username: Ref.ObjectRef<String>) {
    // The stored value is the LoginDomain ordinal, which is read back as an index into that enum.
    writePreference(
        DataStorePreferenceKey.LOGIN_DOMAIN,
        userPreferencesRepository,
        LoginDomain.OHIO_STATE.ordinal
    )
    withContext(Dispatchers.Main) {
        // navigateWithUsername is resolved with the fragment's companion as dispatch receiver,
        // which is why with brings it into scope and the labelled this names the fragment.
        with(AlumniAuthUnknownDomainFragment) { this@setOhioStateLoginDomainCoroutine.navigateWithUsername(alumnusId, username.element) }
    }
}

/**
 * The block that UnknownDomainClickListener launches; the trailing argument is the unused continuation slot of that
 * call.
 */
class SetOhioStateLoginDomainCoroutine(
    private val fragment: AlumniAuthUnknownDomainFragment,
    private val alumnusId: Int,
    private val username: Ref.ObjectRef<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.setOhioStateLoginDomainCoroutine(alumnusId, username)
}
