package app.database

import edu.torneto.ohiostatecore.OsuNotification

/**
 * This class represents a room store for notifications
 */
abstract class NotificationStore : UniqueEntityStore<OsuNotification>()
