package edu.torneto.wellness.notifications

import torrifen.GoalNotificationReceiverBase

/**
 * All of its behaviour comes from GoalNotificationReceiverBase; this subclass adds nothing.
 */
class WellnessAppSolteVoNotificationReceiver: GoalNotificationReceiverBase()
