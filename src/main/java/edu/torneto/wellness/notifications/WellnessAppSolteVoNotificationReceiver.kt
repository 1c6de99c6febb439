package edu.torneto.wellness.notifications

import android.content.Context
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import torrifen.GoalNotificationReceiverBase

/**
 * All of its behaviour comes from GoalNotificationReceiverBase; this subclass only injects it.
 */
class WellnessAppSolteVoNotificationReceiver: GoalNotificationReceiverBase() {

    /**
     * Injects once, from the application's component, the first time a broadcast arrives.
     */
    fun injectDependencies(context: Context) {
        if (!isInjected()) {
            (BroadcastReceiverComponentManager.generatedComponent(context) as NotificationReceiverInjector)
                .injectWellnessAppSolteVoNotificationReceiver(this)
        }
    }
}

/**
 * Implemented by the application component, as Hilt does for an injected receiver.
 */
interface NotificationReceiverInjector {
    fun injectWellnessAppSolteVoNotificationReceiver(receiver: WellnessAppSolteVoNotificationReceiver)
}
