/*
 * Stand-in for firebase-crashlytics-ktx (not served by the package registry): Firebase.crashlytics
 * gives the in-memory FirebaseCrashlytics stand-in.
 */
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
