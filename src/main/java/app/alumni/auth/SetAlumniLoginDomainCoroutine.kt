package app.alumni.auth

import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment
import edu.torneto.ohiostatecore.authentication.LoginDomain
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.writePreference

suspend fun AlumniAuthUnknownDomainFragment.setAlumniLoginDomainCoroutine(alumnusId: Int, username: Ref.ObjectRef<String>) {
    // Stores the domain as an enum ordinal, so reordering LoginDomain changes what saved values
    // mean.
    writePreference(
        DataStorePreferenceKey.LOGIN_DOMAIN,
        userPreferencesRepository,
        LoginDomain.ALUMNI.ordinal
    )
    // Navigates on the main thread, only after the write returns.
    withContext(Dispatchers.Main) {
        AlumniAuthUnknownDomainFragment.navigateWithUsername(this@setAlumniLoginDomainCoroutine, alumnusId, username.element)
    }
}
