/*
 * Suspending wrapper that runs the fragment's content server credential login.
 */
package app.fragment

//Login Functions
suspend fun OhioStateFragment.loginCoroutine(username: String, password: String) {
    attemptContentServerLoginWithCredentials(username = username, password = password)
}
