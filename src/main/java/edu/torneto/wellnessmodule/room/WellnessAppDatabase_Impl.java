/*
 * Implements the Room database for the wellness module: it creates, checks and clears eight
 * tables, and hands out one shared instance of each data access object. The eight tables hold
 * goals, their enabled state, completion and notification logs, schedules, plan questions with
 * their choices, and support symbols. Room calls createOpenHelper with a DatabaseConfiguration,
 * and the returned helper drives the anonymous delegate. The delegate creates tables on a fresh
 * file, drops them when asked, turns on foreign keys and invalidation tracking when a connection
 * opens, and compares the live schema with the expected one. The same eight table names appear in
 * clearAllTables, createInvalidationTracker, createAllTables and dropAllTables, and these lists
 * must stay the same set or clearing, change notification and recreation fall out of step. The DAO
 * accessors build their objects on first use and cache them in volatile fields, so every caller of
 * one accessor shares one instance bound to this database.
 */
package edu.torneto.wellnessmodule.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import dao.FormLoadCoroutine;
import dao.GoalSection;
import dao.ObserverListener;
import dao.WellnessCompletionLogDao;
import dao.WellnessCompletionLogDaoImpl;
import dao.WellnessEnabledGoalDao;
import dao.WellnessEnabledGoalDaoImpl;
import app.wellness.db2.SolteVoDao;
import app.wellness.db2.SolteVoDaoBase;
import dao.WellnessPlanChoiceDao;
import app.wellness.db2.WellnessPlanDao;
import app.wellness.db2.WellnessPlanDaoImpl;

import helpers.ColumnSetBuilder;
import helpers.FormViewModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.InvalidationTracker;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The methods below depend on state inherited from RoomDatabase: the open helper, the callback
 * list mCallbacks, and the mDatabase field that onOpen sets.
 */
public final class WellnessAppDatabase_Impl extends WellnessAppDatabase {
    /**
     * Cached DAO instances, one field per accessor below; each starts null and is set once under
     * this object's monitor. The field names do not follow the accessor names: _reminderDao backs
     * reminderDao, _sessionDao backs sessionDao, _trackerDao2 backs trackerDao, _trackerDao backs
     * goalDao, _logDao backs logDao and _settingsDao backs settingsDao. Because the fields are
     * volatile, the unlocked fast-path read sees a fully constructed object once another thread
     * has stored it.
     */
    public volatile WellnessEnabledGoalDao _reminderDao;
    public volatile GoalSection _sessionDao;
    public volatile SolteVoDaoBase _trackerDao2;
    public volatile WellnessCompletionLogDao _trackerDao;
    public volatile WellnessPlanDao _logDao;
    public volatile WellnessPlanChoiceDao _settingsDao;

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws before any SQL is issued if called on the Android main thread, unless the
        // configuration allowed main-thread queries.
        super.assertNotMainThread();
        // The writable connection is fetched first, and each DELETE below runs on it inside the
        // transaction that the inherited wrappers open on the same helper.
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight deletes share one transaction. If any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction in the finally block rolls
            // every table back, so the tables are never left half cleared.
            super.beginTransaction();
            // Each table gets its own DELETE in the same transaction, so every table ends up empty
            // whatever the order. Rows that cascade from wellness_goals or wellness_plan_questions
            // are simply gone before their own DELETE runs. The list must match the tables created
            // in createAllTables.
            for (String table : new String[] {"wellness_goals", "wellness_goals_enabled", "wellness_goals_completion_log", "wellness_goals_notification_log", "wellness_goal_schedule", "wellness_plan_questions", "wellness_plan_choices", "wellness_support_symbols"}) {
                // Table names come only from the literal array above and are quoted with
                // backticks.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The first map would link a content table to an FTS shadow table; it is empty because
        // none of the eight tables is an FTS table.
        HashMap<String, String> hashMap = new HashMap<>(0);
        // The view map is empty, so the tracker links no database view to these tables.
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        // Observers are told about changes only to the tables named here. A table added to
        // createAllTables but not to this list would change without its observers being notified.
        return new InvalidationTracker(this, hashMap, hashMap2, "wellness_goals", "wellness_goals_enabled", "wellness_goals_completion_log", "wellness_goals_notification_log", "wellness_goal_schedule", "wellness_plan_questions", "wellness_plan_choices", "wellness_support_symbols");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 6 given to the delegate is the schema version passed to the underlying open helper,
        // which uses it to choose between creating the file and migrating. The two strings after
        // the delegate are the identity hash and the legacy hash. The identity hash must equal the
        // value written into room_master_table below, or opening an existing file fails Room's
        // identity check.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(6) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS lets these statements run on a file that already holds some of the
                // tables without failing. Goal rows are keyed by the text goalId, and every goal
                // child table below refers to it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wellness_goals` (`goalId` TEXT NOT NULL, `itemHash` TEXT NOT NULL, `category` TEXT, `categoryOrder` INTEGER, `sortOrder` INTEGER, `name` TEXT NOT NULL, `instructions` TEXT, `isUserGoal` INTEGER NOT NULL, `impactsAdherence` INTEGER NOT NULL, `isObjectDeleted` INTEGER NOT NULL, PRIMARY KEY(`goalId`))");
                // DEFERRABLE INITIALLY DEFERRED checks the goalId reference only at commit, so
                // within one transaction an enabled row may be written before its goal. ON DELETE
                // CASCADE removes the row with its goal, but only while foreign keys are enabled,
                // which onOpen does. The timing columns here are nullable, unlike those in
                // wellness_goal_schedule.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wellness_goals_enabled` (`goalId` TEXT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `text` TEXT, `durationInSeconds` INTEGER, `secondsInterval` INTEGER, `minutesInterval` INTEGER, `hoursInterval` INTEGER, `daysInterval` INTEGER, `weeksInterval` INTEGER, `monthsInterval` INTEGER, `yearsInterval` INTEGER, `isAllDay` INTEGER NOT NULL, PRIMARY KEY(`goalId`), FOREIGN KEY(`goalId`) REFERENCES `wellness_goals`(`goalId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
                // This index covers the primary-key column again, but it is part of the expected
                // schema: onValidateSchema requires an index with exactly this name.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_enabled_goalId` ON `wellness_goals_enabled` (`goalId`)");
                // The composite key allows one completion row per goal per goalDate. For example,
                // goal g can have rows for goalDate 100 and 200, but a plain insert of a second
                // (g, 100) violates the key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wellness_goals_completion_log` (`goalId` TEXT NOT NULL, `goalDate` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`goalId`, `goalDate`), FOREIGN KEY(`goalId`) REFERENCES `wellness_goals`(`goalId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_completion_log_goalId` ON `wellness_goals_completion_log` (`goalId`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_completion_log_goalId_goalDate` ON `wellness_goals_completion_log` (`goalId`, `goalDate`)");
                // Same shape as the completion log: one row per goal per notificationDate, with no
                // other columns, removed in cascade when the goal is deleted.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wellness_goals_notification_log` (`goalId` TEXT NOT NULL, `notificationDate` INTEGER NOT NULL, PRIMARY KEY(`goalId`, `notificationDate`), FOREIGN KEY(`goalId`) REFERENCES `wellness_goals`(`goalId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_notification_log_goalId` ON `wellness_goals_notification_log` (`goalId`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goals_notification_log_goalId_notificationDate` ON `wellness_goals_notification_log` (`goalId`, `notificationDate`)");
                // Unlike wellness_goals_enabled, the duration and all seven interval columns are
                // NOT NULL here, so each schedule row must carry a value for every one of them.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wellness_goal_schedule` (`goalId` TEXT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `text` TEXT, `durationInSeconds` INTEGER NOT NULL, `secondsInterval` INTEGER NOT NULL, `minutesInterval` INTEGER NOT NULL, `hoursInterval` INTEGER NOT NULL, `daysInterval` INTEGER NOT NULL, `weeksInterval` INTEGER NOT NULL, `monthsInterval` INTEGER NOT NULL, `yearsInterval` INTEGER NOT NULL, `isAllDay` INTEGER NOT NULL, PRIMARY KEY(`goalId`), FOREIGN KEY(`goalId`) REFERENCES `wellness_goals`(`goalId`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_goal_schedule_goalId` ON `wellness_goal_schedule` (`goalId`)");
                // Plan questions have no foreign key of their own. answer and answers are separate
                // nullable text columns, and the minimum, maximum and response-count limits are
                // nullable integers.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wellness_plan_questions` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `description` TEXT, `defaultValue` TEXT, `minimumValue` INTEGER, `maximumValue` INTEGER, `required` INTEGER NOT NULL, `rememberMe` INTEGER NOT NULL, `maxLength` INTEGER, `numberOfResponsesMinimum` INTEGER, `numberOfResponsesMaximum` INTEGER, `answer` TEXT, `answers` TEXT, PRIMARY KEY(`id`))");
                // This foreign key is not deferred, so a choice can be inserted only once its
                // question exists. ON UPDATE CASCADE rewrites questionId when a question's id
                // changes, and deleting a question deletes its choices. The key (id, questionId)
                // lets the same choice id appear under different questions.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wellness_plan_choices` (`id` TEXT NOT NULL, `questionId` TEXT NOT NULL, `title` TEXT NOT NULL, `isChecked` INTEGER NOT NULL, `isUserDefinedChoice` INTEGER NOT NULL, PRIMARY KEY(`id`, `questionId`), FOREIGN KEY(`questionId`) REFERENCES `wellness_plan_questions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_plan_choices_id` ON `wellness_plan_choices` (`id`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_plan_choices_questionId` ON `wellness_plan_choices` (`questionId`)");
                // Support symbols are keyed by identifier alone and have no foreign keys.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `wellness_support_symbols` (`identifier` TEXT NOT NULL, `title` TEXT, `symbolImage` TEXT, `ohioStateImage` TEXT, PRIMARY KEY(`identifier`))");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_wellness_support_symbols_identifier` ON `wellness_support_symbols` (`identifier`)");
                // room_master_table holds one row with id 42 carrying the identity hash. INSERT OR
                // REPLACE overwrites that row instead of adding another, so running
                // createAllTables again still leaves exactly one row.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22ec271daecf9f33439fd40b6dd9801c')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the eight schema tables are dropped; their indexes go with them in SQLite.
                // room_master_table is kept, and the next createAllTables overwrites its row.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `wellness_goals`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `wellness_goals_enabled`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `wellness_goals_completion_log`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `wellness_goals_notification_log`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `wellness_goal_schedule`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `wellness_plan_questions`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `wellness_plan_choices`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `wellness_support_symbols`");
                // Registered callbacks are only checked for null here, not invoked; a null entry
                // makes requireNonNull throw NullPointerException.
                List<? extends RoomDatabase.Callback> list = WellnessAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(WellnessAppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // As in dropAllTables, each callback entry is only null-checked, and none of its
                // methods is called on creation.
                List<? extends RoomDatabase.Callback> list = WellnessAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(WellnessAppDatabase_Impl.this.mCallbacks.get(i));
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is stored first, so the inherited state points at this open connection
                // before tracking and the callbacks below run.
                WellnessAppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // Sets up invalidation tracking on this connection, so writes to the eight tables
                // reach registered observers.
                WellnessAppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = WellnessAppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        // Unlike the create and drop paths, here each callback's onOpen is called,
                        // in list order, after foreign keys and tracking are in place.
                        WellnessAppDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any FTS sync triggers before migrations alter tables; none of the tables
                // created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Left empty: no work runs after a migration finishes.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each block builds the expected TableInfo for one table and compares it with what
                // TableInfo.read finds in the file. The first mismatch returns a failed result,
                // and later tables are not checked. Column arguments are name, SQL type, not-null
                // flag, primary-key position (0 when not in the key) and default value (null
                // throughout).
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(10);
                // goalId has primary-key position 1 and is the only key column of wellness_goals.
                hashMap.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, 1));
                hashMap.put("itemHash", new TableInfo.Column("itemHash", "TEXT", true, 0, null, 1));
                hashMap.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                hashMap.put("categoryOrder", new TableInfo.Column("categoryOrder", "INTEGER", false, 0, null, 1));
                hashMap.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("instructions", new TableInfo.Column("instructions", "TEXT", false, 0, null, 1));
                hashMap.put("isUserGoal", new TableInfo.Column("isUserGoal", "INTEGER", true, 0, null, 1));
                hashMap.put("impactsAdherence", new TableInfo.Column("impactsAdherence", "INTEGER", true, 0, null, 1));
                // Each table's last column is passed to ColumnSetBuilder.columnsWith together with
                // the column map. The set it returns serves as the table's foreign-key set, which
                // is why later blocks add their ForeignKey to it.
                HashSet columnsWith = ColumnSetBuilder.columnsWith(hashMap, "isObjectDeleted", new TableInfo.Column("isObjectDeleted", "INTEGER", true, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet = new HashSet<>(0);
                // wellness_goals expects no foreign keys and no named indexes, so the index set is
                // empty.
                TableInfo tableInfo = new TableInfo("wellness_goals", hashMap, columnsWith, hashSet);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "wellness_goals");
                // TableInfo.equals compares the table's columns, foreign keys and indexes.
                // Changing the DDL above without matching changes here, or the reverse, makes
                // validation fail.
                if (!tableInfo.equals(read)) {
                    // FormViewModel.buildMismatchMessage receives the table and entity label, the
                    // expected description and the found description. The failure therefore names
                    // which table disagrees and shows both shapes.
                    return new RoomOpenHelper.ValidationResult(false, FormViewModel.buildMismatchMessage("wellness_goals(edu.torneto.wellnessmodule.goals.SolteVo).\n Expected:\n", tableInfo, "\n Found:\n", read));
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(13);
                hashMap2.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, 1));
                hashMap2.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
                hashMap2.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
                hashMap2.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                // The interval columns of wellness_goals_enabled are expected nullable (not-null
                // flag false), matching its DDL.
                hashMap2.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "INTEGER", false, 0, null, 1));
                hashMap2.put("secondsInterval", new TableInfo.Column("secondsInterval", "INTEGER", false, 0, null, 1));
                hashMap2.put("minutesInterval", new TableInfo.Column("minutesInterval", "INTEGER", false, 0, null, 1));
                hashMap2.put("hoursInterval", new TableInfo.Column("hoursInterval", "INTEGER", false, 0, null, 1));
                hashMap2.put("daysInterval", new TableInfo.Column("daysInterval", "INTEGER", false, 0, null, 1));
                hashMap2.put("weeksInterval", new TableInfo.Column("weeksInterval", "INTEGER", false, 0, null, 1));
                hashMap2.put("monthsInterval", new TableInfo.Column("monthsInterval", "INTEGER", false, 0, null, 1));
                hashMap2.put("yearsInterval", new TableInfo.Column("yearsInterval", "INTEGER", false, 0, null, 1));
                HashSet columnsWith2 = ColumnSetBuilder.columnsWith(hashMap2, "isAllDay", new TableInfo.Column("isAllDay", "INTEGER", true, 0, null, 1), 1);
                // ForeignKey arguments are the referenced table, ON DELETE action, ON UPDATE
                // action, local columns and referenced columns. Here they match the DDL's ON
                // DELETE CASCADE and ON UPDATE NO ACTION on goalId.
                columnsWith2.add(new TableInfo.ForeignKey("wellness_goals", "CASCADE", "NO ACTION", Arrays.asList("goalId"), Arrays.asList("goalId")));
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(1);
                // false marks the index as non-unique, matching a CREATE INDEX without UNIQUE.
                hashSet2.add(new TableInfo.Index("index_wellness_goals_enabled_goalId", false, Arrays.asList("goalId")));
                TableInfo tableInfo2 = new TableInfo("wellness_goals_enabled", hashMap2, columnsWith2, hashSet2);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "wellness_goals_enabled");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, FormViewModel.buildMismatchMessage("wellness_goals_enabled(edu.torneto.wellnessmodule.goals.SolteVoEnabled).\n Expected:\n", tableInfo2, "\n Found:\n", read2));
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);
                hashMap3.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, 1));
                // goalDate has key position 2, so the expected key is goalId followed by goalDate,
                // as in the DDL.
                hashMap3.put("goalDate", new TableInfo.Column("goalDate", "INTEGER", true, 2, null, 1));
                HashSet columnsWith3 = ColumnSetBuilder.columnsWith(hashMap3, "lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1), 1);
                columnsWith3.add(new TableInfo.ForeignKey("wellness_goals", "CASCADE", "NO ACTION", Arrays.asList("goalId"), Arrays.asList("goalId")));
                HashSet<TableInfo.Index> hashSet3 = new HashSet<>(2);
                hashSet3.add(new TableInfo.Index("index_wellness_goals_completion_log_goalId", false, Arrays.asList("goalId")));
                hashSet3.add(new TableInfo.Index("index_wellness_goals_completion_log_goalId_goalDate", false, Arrays.asList("goalId", "goalDate")));
                TableInfo tableInfo3 = new TableInfo("wellness_goals_completion_log", hashMap3, columnsWith3, hashSet3);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "wellness_goals_completion_log");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, FormViewModel.buildMismatchMessage("wellness_goals_completion_log(edu.torneto.wellnessmodule.goals.SolteVoCompletionLog).\n Expected:\n", tableInfo3, "\n Found:\n", read3));
                }
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(2);
                hashMap4.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, 1));
                // notificationDate is key position 2 and is also the column passed to columnsWith,
                // so the helper here handles a key column.
                HashSet columnsWith4 = ColumnSetBuilder.columnsWith(hashMap4, "notificationDate", new TableInfo.Column("notificationDate", "INTEGER", true, 2, null, 1), 1);
                columnsWith4.add(new TableInfo.ForeignKey("wellness_goals", "CASCADE", "NO ACTION", Arrays.asList("goalId"), Arrays.asList("goalId")));
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(2);
                hashSet4.add(new TableInfo.Index("index_wellness_goals_notification_log_goalId", false, Arrays.asList("goalId")));
                hashSet4.add(new TableInfo.Index("index_wellness_goals_notification_log_goalId_notificationDate", false, Arrays.asList("goalId", "notificationDate")));
                TableInfo tableInfo4 = new TableInfo("wellness_goals_notification_log", hashMap4, columnsWith4, hashSet4);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "wellness_goals_notification_log");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, FormViewModel.buildMismatchMessage("wellness_goals_notification_log(edu.torneto.wellnessmodule.goals.SolteVoNotificationLog).\n Expected:\n", tableInfo4, "\n Found:\n", read4));
                }
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(13);
                hashMap5.put("goalId", new TableInfo.Column("goalId", "TEXT", true, 1, null, 1));
                hashMap5.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
                hashMap5.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
                hashMap5.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
                // In wellness_goal_schedule the duration and every interval column are expected
                // NOT NULL, matching its DDL. A file whose columns allow null fails this check.
                hashMap5.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "INTEGER", true, 0, null, 1));
                hashMap5.put("secondsInterval", new TableInfo.Column("secondsInterval", "INTEGER", true, 0, null, 1));
                hashMap5.put("minutesInterval", new TableInfo.Column("minutesInterval", "INTEGER", true, 0, null, 1));
                hashMap5.put("hoursInterval", new TableInfo.Column("hoursInterval", "INTEGER", true, 0, null, 1));
                hashMap5.put("daysInterval", new TableInfo.Column("daysInterval", "INTEGER", true, 0, null, 1));
                hashMap5.put("weeksInterval", new TableInfo.Column("weeksInterval", "INTEGER", true, 0, null, 1));
                hashMap5.put("monthsInterval", new TableInfo.Column("monthsInterval", "INTEGER", true, 0, null, 1));
                hashMap5.put("yearsInterval", new TableInfo.Column("yearsInterval", "INTEGER", true, 0, null, 1));
                HashSet columnsWith5 = ColumnSetBuilder.columnsWith(hashMap5, "isAllDay", new TableInfo.Column("isAllDay", "INTEGER", true, 0, null, 1), 1);
                columnsWith5.add(new TableInfo.ForeignKey("wellness_goals", "CASCADE", "NO ACTION", Arrays.asList("goalId"), Arrays.asList("goalId")));
                HashSet<TableInfo.Index> hashSet5 = new HashSet<>(1);
                hashSet5.add(new TableInfo.Index("index_wellness_goal_schedule_goalId", false, Arrays.asList("goalId")));
                TableInfo tableInfo5 = new TableInfo("wellness_goal_schedule", hashMap5, columnsWith5, hashSet5);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "wellness_goal_schedule");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, FormViewModel.buildMismatchMessage("wellness_goal_schedule(edu.torneto.wellnessmodule.goals.SolteVoSchedule).\n Expected:\n", tableInfo5, "\n Found:\n", read5));
                }
                HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(14);
                // Plan questions have a text key id and expect neither foreign keys nor named
                // indexes.
                hashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap6.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap6.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap6.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                hashMap6.put("defaultValue", new TableInfo.Column("defaultValue", "TEXT", false, 0, null, 1));
                hashMap6.put("minimumValue", new TableInfo.Column("minimumValue", "INTEGER", false, 0, null, 1));
                hashMap6.put("maximumValue", new TableInfo.Column("maximumValue", "INTEGER", false, 0, null, 1));
                hashMap6.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, 1));
                hashMap6.put("rememberMe", new TableInfo.Column("rememberMe", "INTEGER", true, 0, null, 1));
                hashMap6.put("maxLength", new TableInfo.Column("maxLength", "INTEGER", false, 0, null, 1));
                hashMap6.put("numberOfResponsesMinimum", new TableInfo.Column("numberOfResponsesMinimum", "INTEGER", false, 0, null, 1));
                hashMap6.put("numberOfResponsesMaximum", new TableInfo.Column("numberOfResponsesMaximum", "INTEGER", false, 0, null, 1));
                hashMap6.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
                HashSet columnsWith6 = ColumnSetBuilder.columnsWith(hashMap6, "answers", new TableInfo.Column("answers", "TEXT", false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet6 = new HashSet<>(0);
                TableInfo tableInfo6 = new TableInfo("wellness_plan_questions", hashMap6, columnsWith6, hashSet6);
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "wellness_plan_questions");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, FormViewModel.buildMismatchMessage("wellness_plan_questions(edu.torneto.wellnessmodule.plan.WellnessPlanQuestion).\n Expected:\n", tableInfo6, "\n Found:\n", read6));
                }
                HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(5);
                hashMap7.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // questionId is key position 2, forming the (id, questionId) key of the DDL.
                hashMap7.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 2, null, 1));
                hashMap7.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap7.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, 1));
                HashSet columnsWith7 = ColumnSetBuilder.columnsWith(hashMap7, "isUserDefinedChoice", new TableInfo.Column("isUserDefinedChoice", "INTEGER", true, 0, null, 1), 1);
                // Both actions are CASCADE, and the local column questionId refers to id in
                // wellness_plan_questions.
                columnsWith7.add(new TableInfo.ForeignKey("wellness_plan_questions", "CASCADE", "CASCADE", Arrays.asList("questionId"), Arrays.asList("id")));
                HashSet<TableInfo.Index> hashSet7 = new HashSet<>(2);
                hashSet7.add(new TableInfo.Index("index_wellness_plan_choices_id", false, Arrays.asList("id")));
                hashSet7.add(new TableInfo.Index("index_wellness_plan_choices_questionId", false, Arrays.asList("questionId")));
                TableInfo tableInfo7 = new TableInfo("wellness_plan_choices", hashMap7, columnsWith7, hashSet7);
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "wellness_plan_choices");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, FormViewModel.buildMismatchMessage("wellness_plan_choices(edu.torneto.wellnessmodule.plan.WellnessPlanChoice).\n Expected:\n", tableInfo7, "\n Found:\n", read7));
                }
                HashMap<String, TableInfo.Column> hashMap8 = new HashMap<>(4);
                hashMap8.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, 1));
                hashMap8.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                hashMap8.put("symbolImage", new TableInfo.Column("symbolImage", "TEXT", false, 0, null, 1));
                HashSet columnsWith8 = ColumnSetBuilder.columnsWith(hashMap8, "ohioStateImage", new TableInfo.Column("ohioStateImage", "TEXT", false, 0, null, 1), 0);
                HashSet<TableInfo.Index> hashSet8 = new HashSet<>(1);
                // The identifier index is expected even though identifier is already the primary
                // key; its name, uniqueness and column list must all match.
                hashSet8.add(new TableInfo.Index("index_wellness_support_symbols_identifier", false, Arrays.asList("identifier")));
                TableInfo tableInfo8 = new TableInfo("wellness_support_symbols", hashMap8, columnsWith8, hashSet8);
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "wellness_support_symbols");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, FormViewModel.buildMismatchMessage("wellness_support_symbols(edu.torneto.wellnessmodule.support.WellnessSupportSymbol).\n Expected:\n", tableInfo8, "\n Found:\n", read8));
                }
                // Reached only when all eight tables match; the null message means there is no
                // error to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "22ec271daecf9f33439fd40b6dd9801c", "7240cec4290c53ae33c653ea51507754");
        // The context comes from the configuration; a null context throws IllegalArgumentException
        // below, before any file is opened. The name is passed on as given.
        Context context = databaseConfiguration.context;
        String str = databaseConfiguration.name;
        if (context != null) {
            // The configuration's factory builds the actual SQLite helper with roomOpenHelper as
            // its callback, so the delegate above runs on create, migration and open.
            return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, str, roomOpenHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the six DAO types returned by the accessors maps to an empty list, meaning none
        // of them needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(SolteVoDaoBase.class, Collections.emptyList());
        hashMap.put(WellnessEnabledGoalDao.class, Collections.emptyList());
        hashMap.put(WellnessCompletionLogDao.class, Collections.emptyList());
        hashMap.put(GoalSection.class, Collections.emptyList());
        hashMap.put(WellnessPlanDao.class, Collections.emptyList());
        hashMap.put(WellnessPlanChoiceDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Lazy creation with double-checked locking: the unlocked read returns the cached SolteVoDao
     * when present, and otherwise the check repeats under the lock. Two threads racing here still
     * end up sharing one instance, stored in _trackerDao2.
     */
    @Override // edu.torneto.wellnessmodule.room.WellnessAppDatabase
    public SolteVoDaoBase trackerDao() {
        SolteVoDaoBase solteVoDaoBase;
        if (this._trackerDao2 != null) {
            return this._trackerDao2;
        }
        synchronized (this) {
            // Second null check under the monitor, because another thread may have created the
            // instance between the first check and taking the lock.
            if (this._trackerDao2 == null) {
                this._trackerDao2 = new SolteVoDao(this);
            }
            // The value is read inside the lock and returned after it, so the method never returns
            // null.
            solteVoDaoBase = this._trackerDao2;
        }
        return solteVoDaoBase;
    }

    /**
     * Same double-checked pattern, caching a WellnessEnabledGoalDaoImpl bound to this database in
     * _reminderDao.
     */
    @Override // edu.torneto.wellnessmodule.room.WellnessAppDatabase
    public WellnessEnabledGoalDao reminderDao() {
        WellnessEnabledGoalDao wellnessEnabledGoalDao;
        if (this._reminderDao != null) {
            return this._reminderDao;
        }
        synchronized (this) {
            if (this._reminderDao == null) {
                this._reminderDao = new WellnessEnabledGoalDaoImpl(this);
            }
            wellnessEnabledGoalDao = this._reminderDao;
        }
        return wellnessEnabledGoalDao;
    }

    /**
     * Returns the shared GoalSection, created as an ObserverListener on first use and cached in
     * _sessionDao.
     */
    @Override // edu.torneto.wellnessmodule.room.WellnessAppDatabase
    public GoalSection sessionDao() {
        GoalSection goalSection;
        if (this._sessionDao != null) {
            return this._sessionDao;
        }
        synchronized (this) {
            if (this._sessionDao == null) {
                this._sessionDao = new ObserverListener(this);
            }
            goalSection = this._sessionDao;
        }
        return goalSection;
    }

    /**
     * Returns the shared WellnessCompletionLogDao, created as a WellnessCompletionLogDaoImpl on
     * first use and cached in _trackerDao.
     */
    @Override // edu.torneto.wellnessmodule.room.WellnessAppDatabase
    public WellnessCompletionLogDao goalDao() {
        WellnessCompletionLogDao wellnessCompletionLogDao;
        if (this._trackerDao != null) {
            return this._trackerDao;
        }
        synchronized (this) {
            if (this._trackerDao == null) {
                this._trackerDao = new WellnessCompletionLogDaoImpl(this);
            }
            wellnessCompletionLogDao = this._trackerDao;
        }
        return wellnessCompletionLogDao;
    }

    /**
     * Returns the shared WellnessPlanDao, created as a WellnessPlanDaoImpl on first use and cached
     * in _logDao.
     */
    @Override // edu.torneto.wellnessmodule.room.WellnessAppDatabase
    public WellnessPlanDao logDao() {
        WellnessPlanDao wellnessPlanDao;
        if (this._logDao != null) {
            return this._logDao;
        }
        synchronized (this) {
            if (this._logDao == null) {
                this._logDao = new WellnessPlanDaoImpl(this);
            }
            wellnessPlanDao = this._logDao;
        }
        return wellnessPlanDao;
    }

    /**
     * Returns the shared WellnessPlanChoiceDao, created as a FormLoadCoroutine on first use and
     * cached in _settingsDao. All six accessors lock the same monitor, this database object, so
     * creating one DAO briefly blocks creating any other.
     */
    @Override // edu.torneto.wellnessmodule.room.WellnessAppDatabase
    public WellnessPlanChoiceDao settingsDao() {
        WellnessPlanChoiceDao wellnessPlanChoiceDao;
        if (this._settingsDao != null) {
            return this._settingsDao;
        }
        synchronized (this) {
            if (this._settingsDao == null) {
                this._settingsDao = new FormLoadCoroutine(this);
            }
            wellnessPlanChoiceDao = this._settingsDao;
        }
        return wellnessPlanChoiceDao;
    }
}
