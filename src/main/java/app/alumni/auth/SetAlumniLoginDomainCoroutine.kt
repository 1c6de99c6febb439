/*
 * Stores the alumni login domain, then navigates on with the alumnus id and username.
 * SetAlumniLoginDomainCoroutine wraps this work as a suspend block that holds the fragment, the id
 * and the shared username reference.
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

suspend fun AlumniAuthUnknownDomainFragment.setAlumniLoginDomainCoroutine(alumnusId: Int, username: Ref.ObjectRef<String>) {
    // The domain is stored as the LoginDomain ordinal, so reordering that enum changes what saved
    // values mean.
    writePreference(
        DataStorePreferenceKey.LOGIN_DOMAIN,
        userPreferencesRepository,
        LoginDomain.ALUMNI.ordinal
    )
    // Navigation starts only after the write returns, and it runs on Main. The username is read
    // from the Ref at this point, so any change made to it before now is used.
    withContext(Dispatchers.Main) {
        with(AlumniAuthUnknownDomainFragment) { this@setAlumniLoginDomainCoroutine.navigateWithUsername(alumnusId, username.element) }
    }
}

/**
 * The block that UnknownDomainClickListener launches; the trailing argument is the unused continuation slot of that
 * call.
 */
class SetAlumniLoginDomainCoroutine(
    private val fragment: AlumniAuthUnknownDomainFragment,
    private val alumnusId: Int,
    private val username: Ref.ObjectRef<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.setAlumniLoginDomainCoroutine(alumnusId, username)
}
