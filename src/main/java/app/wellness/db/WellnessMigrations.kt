/*
 * Defines the Room schema steps for the wellness database from version 1 to 6, each a Migration
 * object that runs raw SQL on the open database. Each step moves the schema up one version, so a
 * version-2 database reaching 6 runs 2→3, 3→4, 4→5 and 5→6 in that order. Where a column
 * constraint or foreign key changes, the table is rebuilt, since SQLite's ALTER TABLE cannot
 * change either. The resulting tables and indexes must match what Room expects for its entities,
 * or validation fails after migrating.
 */
package app.wellness.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object WellnessMigrations {

    /**
     * Adds the isUserGoal flag to goals and creates the schedule table.
     */
    val migration1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a default when adding a NOT NULL column to a table that may hold rows;
            // existing goals get 0.
            database.execSQL(
                "ALTER TABLE wellness_goals ADD COLUMN isUserGoal INTEGER NOT NULL default 0"
            )
            // goalId is the primary key, so each goal has at most one schedule row; the interval
            // columns are NOT NULL, so every insert must supply them.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS wellness_goal_schedule (" +
                    "`goalId` TEXT NOT NULL, " +
                    "`startDate` INTEGER, " +
                    "`endDate` INTEGER, " +
                    "`text` TEXT, " +
                    "`durationInSeconds` INTEGER NOT NULL, " +
                    "`secondsInterval` INTEGER NOT NULL, " +
                    "`minutesInterval` INTEGER NOT NULL, " +
                    "`hoursInterval` INTEGER NOT NULL, " +
                    "`daysInterval` INTEGER NOT NULL, " +
                    "`weeksInterval` INTEGER NOT NULL, " +
                    "`monthsInterval` INTEGER NOT NULL, " +
                    "`yearsInterval` INTEGER NOT NULL, " +
                    "`isAllDay` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`goalId`))",
            )
        }
    }

    /**
     * Rebuilds four goal tables to add a foreign key to wellness_goals(goalId) with ON DELETE
     * CASCADE, so deleting a goal also deletes its enabled, log and schedule rows.
     */
    val migration2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            with(database) {
                // Each rebuild renames the old table, creates the new one, copies the rows, then
                // drops the old one; the copy must run before the drop or the rows are lost.
                execSQL("ALTER TABLE `wellness_goals_enabled` RENAME TO `_wellness_goals_enabled_old`;")
                // Duration and interval columns here are nullable, unlike in the schedule table.
                execSQL("CREATE TABLE IF NOT EXISTS `wellness_goals_enabled` (`goalId` TEXT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `text` TEXT, `durationInSeconds` INTEGER, `secondsInterval` INTEGER, `minutesInterval` INTEGER, `hoursInterval` INTEGER, `daysInterval` INTEGER, `weeksInterval` INTEGER, `monthsInterval` INTEGER, `yearsInterval` INTEGER, `isAllDay` INTEGER NOT NULL, PRIMARY KEY(`goalId`), FOREIGN KEY(`goalId`) REFERENCES `wellness_goals`(`goalId`) ON UPDATE NO ACTION ON DELETE CASCADE );")
                execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_enabled_goalId` ON `wellness_goals_enabled` (`goalId`);")
                // SELECT * copies by column position, so the new table must list the same columns
                // in the same order as the old one.
                execSQL("INSERT INTO `wellness_goals_enabled` SELECT * FROM `_wellness_goals_enabled_old`;")
                execSQL("DROP TABLE `_wellness_goals_enabled_old`;")

                execSQL("ALTER TABLE `wellness_goals_completion_log` RENAME TO `_wellness_goals_completion_log_old`;")
                // The key (goalId, goalDate) allows one completion row per goal per date: goal a
                // completed on two dates gives two rows, while the same date twice conflicts.
                execSQL("CREATE TABLE IF NOT EXISTS `wellness_goals_completion_log` (`goalId` TEXT NOT NULL, `goalDate` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`goalId`, `goalDate`), FOREIGN KEY(`goalId`) REFERENCES `wellness_goals`(`goalId`) ON UPDATE NO ACTION ON DELETE CASCADE );")
                execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_completion_log_goalId` ON `wellness_goals_completion_log` (`goalId`);")
                execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_completion_log_goalId_goalDate` ON `wellness_goals_completion_log` (`goalId`, `goalDate`);")
                execSQL("INSERT INTO `wellness_goals_completion_log` SELECT * FROM `_wellness_goals_completion_log_old`;")
                execSQL("DROP TABLE `_wellness_goals_completion_log_old`;")

                execSQL("ALTER TABLE `wellness_goals_notification_log` RENAME TO `_wellness_goals_notification_log_old`;")
                // Same rebuild, keyed by (goalId, notificationDate), so one row per goal per
                // notificationDate value.
                execSQL("CREATE TABLE IF NOT EXISTS `wellness_goals_notification_log` (`goalId` TEXT NOT NULL, `notificationDate` INTEGER NOT NULL, PRIMARY KEY(`goalId`, `notificationDate`), FOREIGN KEY(`goalId`) REFERENCES `wellness_goals`(`goalId`) ON UPDATE NO ACTION ON DELETE CASCADE );")
                execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_notification_log_goalId` ON `wellness_goals_notification_log` (`goalId`);")
                execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_notification_log_goalId_notificationDate` ON `wellness_goals_notification_log` (`goalId`, `notificationDate`);")
                execSQL("INSERT INTO `wellness_goals_notification_log` SELECT * FROM `_wellness_goals_notification_log_old`;")
                execSQL("DROP TABLE `_wellness_goals_notification_log_old`;")

                execSQL("ALTER TABLE `wellness_goal_schedule` RENAME TO `_wellness_goal_schedule_old`;")
                // Same columns as created in migration1To2, now with the foreign key and an index
                // on goalId.
                execSQL("CREATE TABLE IF NOT EXISTS `wellness_goal_schedule` (`goalId` TEXT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `text` TEXT, `durationInSeconds` INTEGER NOT NULL, `secondsInterval` INTEGER NOT NULL, `minutesInterval` INTEGER NOT NULL, `hoursInterval` INTEGER NOT NULL, `daysInterval` INTEGER NOT NULL, `weeksInterval` INTEGER NOT NULL, `monthsInterval` INTEGER NOT NULL, `yearsInterval` INTEGER NOT NULL, `isAllDay` INTEGER NOT NULL, PRIMARY KEY(`goalId`), FOREIGN KEY(`goalId`) REFERENCES `wellness_goals`(`goalId`) ON UPDATE NO ACTION ON DELETE CASCADE );")
                execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goal_schedule_goalId` ON `wellness_goal_schedule` (`goalId`);")
                execSQL("INSERT INTO `wellness_goal_schedule` SELECT * FROM `_wellness_goal_schedule_old`;")
                execSQL("DROP TABLE `_wellness_goal_schedule_old`;")
            }
        }
    }

    /**
     * Adds the plan question and choice tables; nothing is copied because both are new.
     */
    val migration3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            with(database) {
                execSQL("CREATE TABLE IF NOT EXISTS `wellness_plan_questions` (`answer` TEXT, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `description` TEXT, `defaultValue` TEXT, `minimumValue` INTEGER, `maximumValue` INTEGER, `required` INTEGER NOT NULL, `rememberMe` INTEGER NOT NULL, `maxLength` INTEGER, `numberOfResponsesMinimum` INTEGER NOT NULL, `numberOfResponsesMaximum` INTEGER, `answers` TEXT, PRIMARY KEY(`id`))")
                // Choices are keyed by (id, questionId), so one choice id can recur under
                // different questions; ON UPDATE CASCADE carries a changed question id into its
                // choices, and deleting a question deletes them.
                execSQL("CREATE TABLE IF NOT EXISTS `wellness_plan_choices` (`isChecked` INTEGER NOT NULL, `isUserDefinedChoice` INTEGER NOT NULL, `id` TEXT NOT NULL, `questionId` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`, `questionId`), FOREIGN KEY(`questionId`) REFERENCES `wellness_plan_questions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_plan_choices_id` ON `wellness_plan_choices` (`id`)")
                execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_plan_choices_questionId` ON `wellness_plan_choices` (`questionId`)")
            }
        }
    }

    /**
     * Rebuilds the question table so that numberOfResponsesMinimum becomes nullable; no other
     * column changes, so SELECT * still lines up.
     */
    val migration4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            with(database) {
                execSQL("ALTER TABLE `wellness_plan_questions` RENAME TO `_wellness_plan_questions_old`;")
                execSQL("CREATE TABLE IF NOT EXISTS `wellness_plan_questions` (`answer` TEXT, `id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `description` TEXT, `defaultValue` TEXT, `minimumValue` INTEGER, `maximumValue` INTEGER, `required` INTEGER NOT NULL, `rememberMe` INTEGER NOT NULL, `maxLength` INTEGER, `numberOfResponsesMinimum` INTEGER, `numberOfResponsesMaximum` INTEGER, `answers` TEXT, PRIMARY KEY(`id`))")
                execSQL("INSERT INTO `wellness_plan_questions` SELECT * FROM `_wellness_plan_questions_old`;")
                execSQL("DROP TABLE `_wellness_plan_questions_old`;")
            }
        }
    }

    /**
     * Adds the support symbols table keyed by identifier, with a separate index on that same
     * column.
     */
    val migration5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            with(database) {
                execSQL("CREATE TABLE IF NOT EXISTS `wellness_support_symbols` (`identifier` TEXT NOT NULL, `title` TEXT, `symbolImage` TEXT, `ohioStateImage` TEXT, PRIMARY KEY(`identifier`))")
                execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_support_symbols_identifier` ON `wellness_support_symbols` (`identifier`)")
            }
        }
    }
}
