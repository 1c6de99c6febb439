package app.fragment

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import app.contact.navigateSafely

import edu.torneto.ohiostatecore.authentication.AuthenticationArgs
import edu.torneto.ohiostatecore.authentication.LoginDomain
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey

import preferences.clearPreference
import preferences.saveIntPreference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Login Functions
suspend fun OhioStateFragment.secureLoginCoroutine(username: String, destinationId: Int, alternativeDestinationId : Int) {
    // Preference writes run on the IO dispatcher.
    val currentDestinationId = withContext(Dispatchers.IO) {
        // A username containing a dot clears the stored login domain; any other is stored as an alumni login
        if (username.contains(".")) {
            clearPreference(DataStorePreferenceKey.LOGIN_DOMAIN, userPreferencesRepository)
            alternativeDestinationId
        } else {
            // The enum's ordinal is stored, so reordering LoginDomain changes what saved values
            // mean.
            saveIntPreference(DataStorePreferenceKey.LOGIN_DOMAIN, userPreferencesRepository, LoginDomain.ALUMNI.ordinal)
            destinationId
        }
    }

    // Navigate using the chosen destinationId
    findNavController().navigateSafely(currentDestinationId, Bundle().apply { putString(AuthenticationArgs.USERNAME.name, username) })
}
