/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which the package
 * registry does not serve. Nothing is sent anywhere: the user id, log lines and recorded
 * exceptions are kept in memory, where a caller can read them back.
 */
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var userId: String = ""
        private set
    val logs: MutableList<String> = mutableListOf()
    val recordedExceptions: MutableList<Throwable> = mutableListOf()

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun log(message: String) {
        logs.add(message)
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
