package app.alumni.auth

import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment
import edu.torneto.ohiostatecore.authentication.LoginDomain
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import preferences.writePreference

suspend fun AlumniAuthUnknownDomainFragment.setOhioStateLoginDomainCoroutine(alumnusId: Int, username: Ref.ObjectRef<String>) {
    // Saved as LoginDomain's ordinal, so changing the enum's order changes how stored values read.
    writePreference(
        DataStorePreferenceKey.LOGIN_DOMAIN,
        userPreferencesRepository,
        LoginDomain.OHIO_STATE.ordinal
    )
    // Navigation switches to the main thread after the preference is written.
    withContext(Dispatchers.Main) {
        AlumniAuthUnknownDomainFragment.navigateWithUsername(this@setOhioStateLoginDomainCoroutine, alumnusId, username.element)
    }
}
