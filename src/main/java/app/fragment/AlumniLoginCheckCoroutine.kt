/*
 * Reports whether the fragment's feature flags enable alumni authentication.
 */
package app.fragment

import edu.torneto.ohiostatecore.featureflags.Feature

suspend fun OhioStateFragment.alumniLoginCheckCoroutine(): Boolean {
    return featureFlagManager.isEnabled(Feature.ALUMNI_AUTH)
}
