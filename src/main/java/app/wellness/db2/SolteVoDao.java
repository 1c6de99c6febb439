/*
 * Stores wellness goals in Room tables and reads them back joined with their enabled records,
 * schedules and completion logs. Writes go through an INSERT OR IGNORE adapter, an UPDATE OR ABORT
 * adapter keyed on goalId and a shared DELETE statement, each run inside a database transaction;
 * upsert tries the insert first and falls back to the update. Reads that attach related rows walk
 * the cursor twice: the first pass gathers goal ids as ArrayMap keys, the load helpers fill those
 * maps with batched IN queries of at most 999 ids, and the second pass builds one result per row.
 * Flow methods re-run their query when the tables they list change, suspend methods go through
 * CoroutinesRoom, and stored timestamps become Date values through one shared converter.
 */
package app.wellness.db2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.TypeConverters;
import app.wellness.GoalWithEnabledAndCompletedLogs;
import app.wellness.SolteVoAndEnabledAndCompleted;
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled;
import app.wellness.SolteVoCompletionLog;
import app.wellness.SolteVoEnabled;
import app.wellness.SolteVoEnabledAndGoal;
import app.wellness.SolteVoSchedule;

import edu.torneto.wellnessmodule.goals.SolteVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements the goal queries declared by SolteVoDaoBase against a single RoomDatabase;
 * upsertGoals and insertGoalsInTransaction run the base class's own logic through super, so a
 * change there changes what these wrappers write.
 */
public final class SolteVoDao extends SolteVoDaoBase {
   /**
    * Database handle used by every adapter, statement and query here; all transactions begin and
    * end on it, and nested beginTransaction calls, such as insertGoal inside upsertGoal inside
    * saveGoal, stack on this same handle and only commit when the outermost level ends
    * successfully.
    */
   public final RoomDatabase __db;
   /**
    * Writes all ten goal columns; because the statement uses OR IGNORE, a goal whose goalId is
    * already stored is skipped rather than replaced, and the insert then reports -1 as its row id.
    */
   public final EntityInsertionAdapter<SolteVo> __insertionAdapterOfSolteVo;
   /**
    * Rewrites every column of the row whose goalId matches; the id is bound twice, as the new
    * value in the first position and as the WHERE key in the eleventh. A constraint violation
    * aborts the statement and surfaces as an exception.
    */
   public final EntityDeletionOrUpdateAdapter<SolteVo> __updateAdapterOfSolteVo;
   /**
    * Compiled DELETE by goalId that is acquired for each call and must be released afterwards so
    * the statement can be handed out again.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteGoal;
   /**
    * Converts the long timestamps stored in startDate, endDate, goalDate and lastModified into
    * Date values; every reader in this class goes through this one instance.
    */
   public final TypeConverters converter = new TypeConverters();

   /**
    * Builds the insert adapter, the update adapter and the delete statement over the given
    * database; their SQL is supplied through createQuery rather than compiled in the constructor.
    */
   public SolteVoDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfSolteVo = new EntityInsertionAdapter<SolteVo>(__db) {
         @Override
         public String createQuery() {
            // The column order here fixes the bind positions used below, from goalId at 1 to
            // isObjectDeleted at 10; adding a column means changing both the list and every bind
            // index after it.
            return "INSERT OR IGNORE INTO `wellness_goals` (`goalId`,`itemHash`,`category`,`categoryOrder`,`sortOrder`,`name`,`instructions`,`isUserGoal`,`impactsAdherence`,`isObjectDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, SolteVo entity) {
            // Nullable text fields bind SQL NULL when absent and a string otherwise, so a missing
            // value is stored as NULL rather than as some default.
            if (entity.getGoalId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getGoalId());
            }

            if (entity.getItemHash() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getItemHash());
            }

            if (entity.getCategory() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getCategory());
            }

            // categoryOrder and sortOrder are boxed integers: null binds NULL, anything else is
            // widened to long because bindLong is the only integer binder.
            if (entity.getCategoryOrder() == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, (long)entity.getCategoryOrder());
            }

            if (entity.getSortOrder() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)entity.getSortOrder());
            }

            if (entity.getName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getName());
            }

            if (entity.getInstructions() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getInstructions());
            }

            // The three flags are stored as 1 or 0 and never as NULL; every reader in this class
            // turns any non-zero stored value back into true.
            statement.bindLong(8, entity.isUserGoal() ? 1L : 0L);
            statement.bindLong(9, entity.getImpactsAdherence() ? 1L : 0L);
            statement.bindLong(10, entity.isObjectDeleted() ? 1L : 0L);
         }
      };
      this.__updateAdapterOfSolteVo = new EntityDeletionOrUpdateAdapter<SolteVo>(__db) {
         @Override
         public String createQuery() {
            // The SET list repeats the insert's column order so the bind code can mirror the
            // insert adapter exactly, with one extra parameter for the WHERE key at the end.
            return "UPDATE OR ABORT `wellness_goals` SET `goalId` = ?,`itemHash` = ?,`category` = ?,`categoryOrder` = ?,`sortOrder` = ?,`name` = ?,`instructions` = ?,`isUserGoal` = ?,`impactsAdherence` = ?,`isObjectDeleted` = ? WHERE `goalId` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, SolteVo entity) {
            if (entity.getGoalId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getGoalId());
            }

            if (entity.getItemHash() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getItemHash());
            }

            if (entity.getCategory() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getCategory());
            }

            if (entity.getCategoryOrder() == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, (long)entity.getCategoryOrder());
            }

            if (entity.getSortOrder() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)entity.getSortOrder());
            }

            if (entity.getName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getName());
            }

            if (entity.getInstructions() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getInstructions());
            }

            statement.bindLong(8, entity.isUserGoal() ? 1L : 0L);
            statement.bindLong(9, entity.getImpactsAdherence() ? 1L : 0L);
            statement.bindLong(10, entity.isObjectDeleted() ? 1L : 0L);
            // The eleventh parameter is the row selector; a null goalId binds NULL here, and
            // goalId = NULL is never true in SQL, so such an update changes no row.
            if (entity.getGoalId() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getGoalId());
            }

         }
      };
      this.__preparedStmtOfDeleteGoal = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM wellness_goals where goalId = ?";
         }
      };
      new AtomicBoolean(false);
   }

   @Override
   public long insertGoal(SolteVo goal) {
      // Throws when the current thread is inside a suspending Room transaction, so this blocking
      // write cannot be mixed into a coroutine's transaction.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long _result;
      try {
         _result = this.__insertionAdapterOfSolteVo.insertAndReturnId(goal);
         // Marking success before endTransaction is what makes the insert commit; if the insert
         // throws, this step is skipped and the finally block ends the transaction without
         // committing.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   @Override
   public List<Long> insertGoals(List<? extends SolteVo> wellnessGoals) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      List<Long> _result;
      try {
         _result = this.__insertionAdapterOfSolteVo.insertAndReturnIdsList(wellnessGoals);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   @Override
   public void updateGoal(SolteVo goal) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfSolteVo.handle(goal);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void updateGoals(List<? extends SolteVo> wellnessGoals) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfSolteVo.handleMultiple(wellnessGoals);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void upsertGoal(SolteVo goal) {
      // This outer transaction makes the insert and the update one unit; the begin and end pairs
      // inside insertGoal and updateGoal nest inside it, so a failed update also discards nothing
      // that had committed on its own.
      this.__db.beginTransaction();

      try {
         // Insert is ignored on conflict, so an existing goal is updated instead
         if (insertGoal(goal) == -1L) {
            updateGoal(goal);
         }
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void upsertGoals(List<? extends SolteVo> wellnessGoals) {
      this.__db.beginTransaction();

      try {
         super.upsertGoals(wellnessGoals);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public List<SolteVoAndEnabledAndCompleted> getEnabledGoals() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wellness_goals_enabled", 0);
      this.__db.assertNotSuspendingTransaction();
      // The transaction keeps the main query and the follow-up goal and log queries on one
      // consistent view of the tables, so a concurrent write cannot land between them.
      this.__db.beginTransaction();

      ArrayList<SolteVoAndEnabledAndCompleted> _result;
      try {
         Cursor _cursor = DBUtil.query(this.__db, _statement, true, (CancellationSignal)null);
         try {
            int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
            int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
            int _cursorIndexOfSecondsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsInterval");
            int _cursorIndexOfMinutesInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInterval");
            int _cursorIndexOfHoursInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursInterval");
            int _cursorIndexOfDaysInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "daysInterval");
            int _cursorIndexOfWeeksInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "weeksInterval");
            int _cursorIndexOfMonthsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "monthsInterval");
            int _cursorIndexOfYearsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "yearsInterval");
            int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
            ArrayMap<String, SolteVo> _tmpMap = new ArrayMap<>();
            ArrayMap<String, ArrayList<SolteVoCompletionLog>> _tmpMap_1 = new ArrayMap<>();

            // First pass only gathers keys: each goalId is entered once in the goal map with a
            // null placeholder and once in the log map with an empty list, so related rows can be
            // fetched in a few batched queries instead of one per row.
            while(_cursor.moveToNext()) {
               _tmpMap.put(_cursor.getString(_cursorIndexOfGoalId), null);
               String _tmpKey = _cursor.getString(_cursorIndexOfGoalId);
               // A goalId seen on several rows keeps the list created for its first row, so all
               // those rows later share one list of logs.
               if (_tmpMap_1.get(_tmpKey) == null) {
                  _tmpMap_1.put(_tmpKey, new ArrayList<>());
               }
            }

            // Rewinds to before the first row so the second pass starts at row zero; without this
            // the second loop would find the cursor exhausted and return an empty list.
            _cursor.moveToPosition(-1);
            // Loaders run between the two passes, so the second pass reads fully filled maps; an
            // id with no wellness_goals row keeps its null placeholder and the result then carries
            // a null goal.
            this.loadGoals(_tmpMap);
            this.loadCompletionLogs(_tmpMap_1);
            // Sized to the row count because exactly one result is added for each cursor row.
            _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
               SolteVoEnabled _tmpEnabled;
               // When every column of the row is NULL there is nothing to build, so null is passed
               // instead of an object full of nulls; a single non-null column is enough to
               // construct the enabled record.
               if (_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfDurationInSeconds) && _cursor.isNull(_cursorIndexOfSecondsInterval) && _cursor.isNull(_cursorIndexOfMinutesInterval) && _cursor.isNull(_cursorIndexOfHoursInterval) && _cursor.isNull(_cursorIndexOfDaysInterval) && _cursor.isNull(_cursorIndexOfWeeksInterval) && _cursor.isNull(_cursorIndexOfMonthsInterval) && _cursor.isNull(_cursorIndexOfYearsInterval) && _cursor.isNull(_cursorIndexOfIsAllDay)) {
                  _tmpEnabled = null;
               } else {
                  String _tmpGoalId = _cursor.isNull(_cursorIndexOfGoalId) ? null : _cursor.getString(_cursorIndexOfGoalId);
                  // A NULL date column becomes a null Long that is handed to the converter as is;
                  // otherwise the stored long is boxed and converted to a Date.
                  Long _tmpStartTimestamp = _cursor.isNull(_cursorIndexOfStartDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartDate));
                  Date _tmpStartDate = this.converter.timestampToDate(_tmpStartTimestamp);
                  Long _tmpEndTimestamp = _cursor.isNull(_cursorIndexOfEndDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEndDate));
                  Date _tmpEndDate = this.converter.timestampToDate(_tmpEndTimestamp);
                  String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
                  Long _tmpDurationInSeconds = _cursor.isNull(_cursorIndexOfDurationInSeconds) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDurationInSeconds));
                  Long _tmpSecondsInterval = _cursor.isNull(_cursorIndexOfSecondsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSecondsInterval));
                  Long _tmpMinutesInterval = _cursor.isNull(_cursorIndexOfMinutesInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMinutesInterval));
                  Long _tmpHoursInterval = _cursor.isNull(_cursorIndexOfHoursInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfHoursInterval));
                  Long _tmpDaysInterval = _cursor.isNull(_cursorIndexOfDaysInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDaysInterval));
                  Long _tmpWeeksInterval = _cursor.isNull(_cursorIndexOfWeeksInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfWeeksInterval));
                  Long _tmpMonthsInterval = _cursor.isNull(_cursorIndexOfMonthsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMonthsInterval));
                  Long _tmpYearsInterval = _cursor.isNull(_cursorIndexOfYearsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfYearsInterval));
                  boolean _tmpIsAllDay = _cursor.getInt(_cursorIndexOfIsAllDay) != 0;
                  _tmpEnabled = new SolteVoEnabled(_tmpGoalId, _tmpStartDate, _tmpEndDate, _tmpText, _tmpDurationInSeconds, _tmpSecondsInterval, _tmpMinutesInterval, _tmpHoursInterval, _tmpDaysInterval, _tmpWeeksInterval, _tmpMonthsInterval, _tmpYearsInterval, _tmpIsAllDay);
               }

               // Lookups use the same string taken from the goalId column in the first pass, so
               // each row finds exactly the entries loaded for its id.
               SolteVo _tmpGoal = _tmpMap.get(_cursor.getString(_cursorIndexOfGoalId));
               ArrayList<SolteVoCompletionLog> _tmpLogsCollection = _tmpMap_1.get(_cursor.getString(_cursorIndexOfGoalId));
               // Falls back to an empty list when the id has no entry, so every result carries a
               // list and never null for its logs.
               if (_tmpLogsCollection == null) {
                  _tmpLogsCollection = new ArrayList<>();
               }

               _result.add(new SolteVoAndEnabledAndCompleted(_tmpEnabled, _tmpGoal, _tmpLogsCollection));
            }

            // Success is marked while the cursor is still open; the inner finally then closes the
            // cursor and releases the query before the outer finally ends the transaction, keeping
            // that order on any exception.
            this.__db.setTransactionSuccessful();
         } finally {
            _cursor.close();
            // Gives the pooled query object back for reuse; it must not be bound or run again
            // after this point.
            _statement.release();
         }
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   @Override
   public Flow<List<SolteVoAndEnabledAndCompletedAndScheduled>> observeEnabledGoalDetails() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wellness_goals_enabled", 0);
      // The table array drives re-emission: a write to the goal, completion log, schedule or
      // enabled table re-runs call(). A table read inside call() but left out of this array would
      // not trigger a new list. The true argument runs each read in a transaction.
      return CoroutinesRoom.createFlow(this.__db, true, new String[]{"wellness_goals", "wellness_goals_completion_log", "wellness_goal_schedule", "wellness_goals_enabled"}, new Callable<List<SolteVoAndEnabledAndCompletedAndScheduled>>() {
         @Override
         public List<SolteVoAndEnabledAndCompletedAndScheduled> call() {
            // Each run opens its own transaction so the main query and the three loader queries
            // agree with each other for that emission.
            SolteVoDao.this.__db.beginTransaction();

            ArrayList<SolteVoAndEnabledAndCompletedAndScheduled> _result;
            try {
               Cursor _cursor = DBUtil.query(SolteVoDao.this.__db, _statement, true, (CancellationSignal)null);
               try {
                  int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
                  int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                  int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                  int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                  int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
                  int _cursorIndexOfSecondsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsInterval");
                  int _cursorIndexOfMinutesInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInterval");
                  int _cursorIndexOfHoursInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursInterval");
                  int _cursorIndexOfDaysInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "daysInterval");
                  int _cursorIndexOfWeeksInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "weeksInterval");
                  int _cursorIndexOfMonthsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "monthsInterval");
                  int _cursorIndexOfYearsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "yearsInterval");
                  int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
                  ArrayMap<String, SolteVo> _tmpMap = new ArrayMap<>();
                  ArrayMap<String, ArrayList<SolteVoCompletionLog>> _tmpMap_1 = new ArrayMap<>();
                  // Schedule keys start mapped to null; loadSchedules replaces them for ids that
                  // have a row in wellness_goal_schedule, and the others stay null.
                  ArrayMap<String, SolteVoSchedule> _tmpMap_2 = new ArrayMap<>();

                  while(_cursor.moveToNext()) {
                     _tmpMap.put(_cursor.getString(_cursorIndexOfGoalId), null);
                     String _tmpKey = _cursor.getString(_cursorIndexOfGoalId);
                     if (_tmpMap_1.get(_tmpKey) == null) {
                        _tmpMap_1.put(_tmpKey, new ArrayList<>());
                     }

                     _tmpMap_2.put(_cursor.getString(_cursorIndexOfGoalId), null);
                  }

                  // Same two-pass order as getEnabledGoals: rewind, fill goals, logs and
                  // schedules, then build the results from the filled maps.
                  _cursor.moveToPosition(-1);
                  SolteVoDao.this.loadGoals(_tmpMap);
                  SolteVoDao.this.loadCompletionLogs(_tmpMap_1);
                  SolteVoDao.this.loadSchedules(_tmpMap_2);
                  _result = new ArrayList<>(_cursor.getCount());

                  while(_cursor.moveToNext()) {
                     SolteVoEnabled _tmpEnabled;
                     if (_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfDurationInSeconds) && _cursor.isNull(_cursorIndexOfSecondsInterval) && _cursor.isNull(_cursorIndexOfMinutesInterval) && _cursor.isNull(_cursorIndexOfHoursInterval) && _cursor.isNull(_cursorIndexOfDaysInterval) && _cursor.isNull(_cursorIndexOfWeeksInterval) && _cursor.isNull(_cursorIndexOfMonthsInterval) && _cursor.isNull(_cursorIndexOfYearsInterval) && _cursor.isNull(_cursorIndexOfIsAllDay)) {
                        _tmpEnabled = null;
                     } else {
                        String _tmpGoalId = _cursor.isNull(_cursorIndexOfGoalId) ? null : _cursor.getString(_cursorIndexOfGoalId);
                        Long _tmpStartTimestamp = _cursor.isNull(_cursorIndexOfStartDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartDate));
                        Date _tmpStartDate = SolteVoDao.this.converter.timestampToDate(_tmpStartTimestamp);
                        Long _tmpEndTimestamp = _cursor.isNull(_cursorIndexOfEndDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEndDate));
                        Date _tmpEndDate = SolteVoDao.this.converter.timestampToDate(_tmpEndTimestamp);
                        String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
                        Long _tmpDurationInSeconds = _cursor.isNull(_cursorIndexOfDurationInSeconds) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDurationInSeconds));
                        Long _tmpSecondsInterval = _cursor.isNull(_cursorIndexOfSecondsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSecondsInterval));
                        Long _tmpMinutesInterval = _cursor.isNull(_cursorIndexOfMinutesInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMinutesInterval));
                        Long _tmpHoursInterval = _cursor.isNull(_cursorIndexOfHoursInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfHoursInterval));
                        Long _tmpDaysInterval = _cursor.isNull(_cursorIndexOfDaysInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDaysInterval));
                        Long _tmpWeeksInterval = _cursor.isNull(_cursorIndexOfWeeksInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfWeeksInterval));
                        Long _tmpMonthsInterval = _cursor.isNull(_cursorIndexOfMonthsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMonthsInterval));
                        Long _tmpYearsInterval = _cursor.isNull(_cursorIndexOfYearsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfYearsInterval));
                        boolean _tmpIsAllDay = _cursor.getInt(_cursorIndexOfIsAllDay) != 0;
                        _tmpEnabled = new SolteVoEnabled(_tmpGoalId, _tmpStartDate, _tmpEndDate, _tmpText, _tmpDurationInSeconds, _tmpSecondsInterval, _tmpMinutesInterval, _tmpHoursInterval, _tmpDaysInterval, _tmpWeeksInterval, _tmpMonthsInterval, _tmpYearsInterval, _tmpIsAllDay);
                     }

                     SolteVo _tmpGoal = _tmpMap.get(_cursor.getString(_cursorIndexOfGoalId));
                     ArrayList<SolteVoCompletionLog> _tmpLogsCollection = _tmpMap_1.get(_cursor.getString(_cursorIndexOfGoalId));
                     if (_tmpLogsCollection == null) {
                        _tmpLogsCollection = new ArrayList<>();
                     }

                     // A goal without a schedule row yields a null schedule here; unlike the logs
                     // there is no empty fallback, so consumers must accept null.
                     SolteVoSchedule _tmpSchedule = _tmpMap_2.get(_cursor.getString(_cursorIndexOfGoalId));
                     _result.add(new SolteVoAndEnabledAndCompletedAndScheduled(_tmpEnabled, _tmpGoal, _tmpLogsCollection, _tmpSchedule));
                  }

                  SolteVoDao.this.__db.setTransactionSuccessful();
               } finally {
                  // Only the cursor is closed after each run; the query object is kept because
                  // call() runs again on every table change and reuses it.
                  _cursor.close();
               }
            } finally {
               SolteVoDao.this.__db.endTransaction();
            }

            return _result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Flow<List<GoalWithEnabledAndCompletedLogs>> observeGoals() {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wellness_goals", 0);
      // This query reads exactly these three tables, so a write to the schedule table alone does
      // not produce a new list.
      return CoroutinesRoom.createFlow(this.__db, true, new String[]{"wellness_goals_enabled", "wellness_goals_completion_log", "wellness_goals"}, new Callable<List<GoalWithEnabledAndCompletedLogs>>() {
         @Override
         public List<GoalWithEnabledAndCompletedLogs> call() {
            SolteVoDao.this.__db.beginTransaction();

            ArrayList<GoalWithEnabledAndCompletedLogs> _result;
            try {
               Cursor _cursor = DBUtil.query(SolteVoDao.this.__db, _statement, true, (CancellationSignal)null);
               try {
                  int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
                  int _cursorIndexOfItemHash = CursorUtil.getColumnIndexOrThrow(_cursor, "itemHash");
                  int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                  int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
                  int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                  int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                  int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
                  int _cursorIndexOfIsUserGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserGoal");
                  int _cursorIndexOfImpactsAdherence = CursorUtil.getColumnIndexOrThrow(_cursor, "impactsAdherence");
                  int _cursorIndexOfIsObjectDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isObjectDeleted");
                  // Keyed by goalId with null placeholders; loadEnabledSchedules replaces each one
                  // that has a row in wellness_goals_enabled.
                  ArrayMap<String, SolteVoEnabled> _tmpMap = new ArrayMap<>();
                  ArrayMap<String, ArrayList<SolteVoCompletionLog>> _tmpMap_1 = new ArrayMap<>();

                  while(_cursor.moveToNext()) {
                     _tmpMap.put(_cursor.getString(_cursorIndexOfGoalId), null);
                     String _tmpKey = _cursor.getString(_cursorIndexOfGoalId);
                     if (_tmpMap_1.get(_tmpKey) == null) {
                        _tmpMap_1.put(_tmpKey, new ArrayList<>());
                     }
                  }

                  _cursor.moveToPosition(-1);
                  SolteVoDao.this.loadEnabledSchedules(_tmpMap);
                  SolteVoDao.this.loadCompletionLogs(_tmpMap_1);
                  _result = new ArrayList<>(_cursor.getCount());

                  while(_cursor.moveToNext()) {
                     SolteVo _tmpGoal;
                     // A goal row whose ten columns are all NULL produces a null goal; any
                     // non-null column is enough to build the object.
                     if (_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfItemHash) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfCategoryOrder) && _cursor.isNull(_cursorIndexOfSortOrder) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfInstructions) && _cursor.isNull(_cursorIndexOfIsUserGoal) && _cursor.isNull(_cursorIndexOfImpactsAdherence) && _cursor.isNull(_cursorIndexOfIsObjectDeleted)) {
                        _tmpGoal = null;
                     } else {
                        String _tmpGoalId = _cursor.isNull(_cursorIndexOfGoalId) ? null : _cursor.getString(_cursorIndexOfGoalId);
                        String _tmpItemHash = _cursor.isNull(_cursorIndexOfItemHash) ? null : _cursor.getString(_cursorIndexOfItemHash);
                        String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
                        Integer _tmpCategoryOrder = _cursor.isNull(_cursorIndexOfCategoryOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryOrder));
                        Integer _tmpSortOrder = _cursor.isNull(_cursorIndexOfSortOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSortOrder));
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpInstructions = _cursor.isNull(_cursorIndexOfInstructions) ? null : _cursor.getString(_cursorIndexOfInstructions);
                        boolean _tmpIsUserGoal = _cursor.getInt(_cursorIndexOfIsUserGoal) != 0;
                        boolean _tmpImpactsAdherence = _cursor.getInt(_cursorIndexOfImpactsAdherence) != 0;
                        boolean _tmpIsObjectDeleted = _cursor.getInt(_cursorIndexOfIsObjectDeleted) != 0;
                        _tmpGoal = new SolteVo(_tmpGoalId, _tmpItemHash, _tmpCategory, _tmpCategoryOrder, _tmpSortOrder, _tmpName, _tmpInstructions, _tmpIsUserGoal, _tmpImpactsAdherence, _tmpIsObjectDeleted);
                     }

                     // Null when no enabled row exists for this goalId, since its placeholder was
                     // never replaced.
                     SolteVoEnabled _tmpEnabled = _tmpMap.get(_cursor.getString(_cursorIndexOfGoalId));
                     ArrayList<SolteVoCompletionLog> _tmpLogsCollection = _tmpMap_1.get(_cursor.getString(_cursorIndexOfGoalId));
                     if (_tmpLogsCollection == null) {
                        _tmpLogsCollection = new ArrayList<>();
                     }

                     _result.add(new GoalWithEnabledAndCompletedLogs(_tmpGoal, _tmpEnabled, _tmpLogsCollection));
                  }

                  SolteVoDao.this.__db.setTransactionSuccessful();
               } finally {
                  _cursor.close();
               }
            } finally {
               SolteVoDao.this.__db.endTransaction();
            }

            return _result;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public SolteVoEnabledAndGoal getEnabledGoal(String goalId) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wellness_goals_enabled where goalId = ?", 1);
      // A null goalId binds NULL, and goalId = NULL matches no row in SQL, so the method then
      // returns null.
      if (goalId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, goalId);
      }

      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      SolteVoEnabledAndGoal _result;
      try {
         Cursor _cursor = DBUtil.query(this.__db, _statement, true, (CancellationSignal)null);
         try {
            int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
            int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
            int _cursorIndexOfSecondsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsInterval");
            int _cursorIndexOfMinutesInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInterval");
            int _cursorIndexOfHoursInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursInterval");
            int _cursorIndexOfDaysInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "daysInterval");
            int _cursorIndexOfWeeksInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "weeksInterval");
            int _cursorIndexOfMonthsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "monthsInterval");
            int _cursorIndexOfYearsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "yearsInterval");
            int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");
            ArrayMap<String, SolteVo> _tmpMap = new ArrayMap<>();

            // Ids are gathered from every returned row, although only the first row is used below;
            // repeated ids collapse into one key.
            while(_cursor.moveToNext()) {
               _tmpMap.put(_cursor.getString(_cursorIndexOfGoalId), null);
            }

            _cursor.moveToPosition(-1);
            this.loadGoals(_tmpMap);
            // Only the first row becomes a result; moveToFirst is false for an empty result, which
            // selects the null return.
            if (_cursor.moveToFirst()) {
               SolteVoEnabled _tmpSolteVoEnabled;
               if (_cursor.isNull(_cursorIndexOfGoalId) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfDurationInSeconds) && _cursor.isNull(_cursorIndexOfSecondsInterval) && _cursor.isNull(_cursorIndexOfMinutesInterval) && _cursor.isNull(_cursorIndexOfHoursInterval) && _cursor.isNull(_cursorIndexOfDaysInterval) && _cursor.isNull(_cursorIndexOfWeeksInterval) && _cursor.isNull(_cursorIndexOfMonthsInterval) && _cursor.isNull(_cursorIndexOfYearsInterval) && _cursor.isNull(_cursorIndexOfIsAllDay)) {
                  _tmpSolteVoEnabled = null;
               } else {
                  String _tmpGoalId = _cursor.isNull(_cursorIndexOfGoalId) ? null : _cursor.getString(_cursorIndexOfGoalId);
                  Long _tmpStartTimestamp = _cursor.isNull(_cursorIndexOfStartDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartDate));
                  Date _tmpStartDate = this.converter.timestampToDate(_tmpStartTimestamp);
                  Long _tmpEndTimestamp = _cursor.isNull(_cursorIndexOfEndDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEndDate));
                  Date _tmpEndDate = this.converter.timestampToDate(_tmpEndTimestamp);
                  String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
                  Long _tmpDurationInSeconds = _cursor.isNull(_cursorIndexOfDurationInSeconds) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDurationInSeconds));
                  Long _tmpSecondsInterval = _cursor.isNull(_cursorIndexOfSecondsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfSecondsInterval));
                  Long _tmpMinutesInterval = _cursor.isNull(_cursorIndexOfMinutesInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMinutesInterval));
                  Long _tmpHoursInterval = _cursor.isNull(_cursorIndexOfHoursInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfHoursInterval));
                  Long _tmpDaysInterval = _cursor.isNull(_cursorIndexOfDaysInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfDaysInterval));
                  Long _tmpWeeksInterval = _cursor.isNull(_cursorIndexOfWeeksInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfWeeksInterval));
                  Long _tmpMonthsInterval = _cursor.isNull(_cursorIndexOfMonthsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfMonthsInterval));
                  Long _tmpYearsInterval = _cursor.isNull(_cursorIndexOfYearsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfYearsInterval));
                  boolean _tmpIsAllDay = _cursor.getInt(_cursorIndexOfIsAllDay) != 0;
                  _tmpSolteVoEnabled = new SolteVoEnabled(_tmpGoalId, _tmpStartDate, _tmpEndDate, _tmpText, _tmpDurationInSeconds, _tmpSecondsInterval, _tmpMinutesInterval, _tmpHoursInterval, _tmpDaysInterval, _tmpWeeksInterval, _tmpMonthsInterval, _tmpYearsInterval, _tmpIsAllDay);
               }

               // Null when the enabled row's goalId has no matching wellness_goals row.
               SolteVo _tmpGoal = _tmpMap.get(_cursor.getString(_cursorIndexOfGoalId));
               _result = new SolteVoEnabledAndGoal(_tmpSolteVoEnabled, _tmpGoal);
            } else {
               _result = null;
            }

            this.__db.setTransactionSuccessful();
         } finally {
            _cursor.close();
            _statement.release();
         }
      } finally {
         this.__db.endTransaction();
      }

      return _result;
   }

   @Override
   public Object getGoalById(String goalId, Continuation<? super SolteVo> $completion) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wellness_goals where goalId = ?", 1);
      if (goalId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, goalId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      // The false argument runs this single read without a transaction, since no follow-up queries
      // depend on it.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<SolteVo>() {
         @Override
         public SolteVo call() {
            Cursor _cursor = DBUtil.query(SolteVoDao.this.__db, _statement, false, (CancellationSignal)null);

            SolteVo _result;
            try {
               int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
               int _cursorIndexOfItemHash = CursorUtil.getColumnIndexOrThrow(_cursor, "itemHash");
               int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
               int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
               int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
               int _cursorIndexOfIsUserGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserGoal");
               int _cursorIndexOfImpactsAdherence = CursorUtil.getColumnIndexOrThrow(_cursor, "impactsAdherence");
               int _cursorIndexOfIsObjectDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isObjectDeleted");
               // An empty result gives null; when several rows shared the id, only the first one
               // would be read.
               if (_cursor.moveToFirst()) {
                  String _tmpGoalId = _cursor.isNull(_cursorIndexOfGoalId) ? null : _cursor.getString(_cursorIndexOfGoalId);
                  String _tmpItemHash = _cursor.isNull(_cursorIndexOfItemHash) ? null : _cursor.getString(_cursorIndexOfItemHash);
                  String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
                  Integer _tmpCategoryOrder = _cursor.isNull(_cursorIndexOfCategoryOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryOrder));
                  Integer _tmpSortOrder = _cursor.isNull(_cursorIndexOfSortOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSortOrder));
                  String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                  String _tmpInstructions = _cursor.isNull(_cursorIndexOfInstructions) ? null : _cursor.getString(_cursorIndexOfInstructions);
                  boolean _tmpIsUserGoal = _cursor.getInt(_cursorIndexOfIsUserGoal) != 0;
                  boolean _tmpImpactsAdherence = _cursor.getInt(_cursorIndexOfImpactsAdherence) != 0;
                  boolean _tmpIsObjectDeleted = _cursor.getInt(_cursorIndexOfIsObjectDeleted) != 0;
                  _result = new SolteVo(_tmpGoalId, _tmpItemHash, _tmpCategory, _tmpCategoryOrder, _tmpSortOrder, _tmpName, _tmpInstructions, _tmpIsUserGoal, _tmpImpactsAdherence, _tmpIsObjectDeleted);
               } else {
                  _result = null;
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public Object deleteGoal(String goalId, Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Takes the shared statement; the outer finally hands it back with release even when
            // the delete throws, so later calls can acquire it again.
            SupportSQLiteStatement _stmt = SolteVoDao.this.__preparedStmtOfDeleteGoal.acquire();
            _stmt.bindString(1, goalId);
            try {
               SolteVoDao.this.__db.beginTransaction();
               try {
                  // The affected-row count is not used, so deleting an id that is not stored
                  // completes normally with Unit.
                  _stmt.executeUpdateDelete();
                  SolteVoDao.this.__db.setTransactionSuccessful();
                  return Unit.INSTANCE;
               } finally {
                  SolteVoDao.this.__db.endTransaction();
               }
            } finally {
               SolteVoDao.this.__preparedStmtOfDeleteGoal.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object getAllGoals(Continuation<? super List<? extends SolteVo>> $completion) {
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wellness_goals", 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<SolteVo>>() {
         @Override
         public List<SolteVo> call() {
            Cursor _cursor = DBUtil.query(SolteVoDao.this.__db, _statement, false, (CancellationSignal)null);

            ArrayList<SolteVo> _result;
            try {
               int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
               int _cursorIndexOfItemHash = CursorUtil.getColumnIndexOrThrow(_cursor, "itemHash");
               int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
               int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
               int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
               int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
               int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
               int _cursorIndexOfIsUserGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserGoal");
               int _cursorIndexOfImpactsAdherence = CursorUtil.getColumnIndexOrThrow(_cursor, "impactsAdherence");
               int _cursorIndexOfIsObjectDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isObjectDeleted");
               // Sized to the row count since each row adds exactly one goal.
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpGoalId;
                  if (_cursor.isNull(_cursorIndexOfGoalId)) {
                     _tmpGoalId = null;
                  } else {
                     _tmpGoalId = _cursor.getString(_cursorIndexOfGoalId);
                  }

                  String _tmpItemHash;
                  if (_cursor.isNull(_cursorIndexOfItemHash)) {
                     _tmpItemHash = null;
                  } else {
                     _tmpItemHash = _cursor.getString(_cursorIndexOfItemHash);
                  }

                  String _tmpCategory;
                  if (_cursor.isNull(_cursorIndexOfCategory)) {
                     _tmpCategory = null;
                  } else {
                     _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                  }

                  Integer _tmpCategoryOrder;
                  if (_cursor.isNull(_cursorIndexOfCategoryOrder)) {
                     _tmpCategoryOrder = null;
                  } else {
                     _tmpCategoryOrder = _cursor.getInt(_cursorIndexOfCategoryOrder);
                  }

                  Integer _tmpSortOrder;
                  if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                     _tmpSortOrder = null;
                  } else {
                     _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                  }

                  String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfName)) {
                     _tmpName = null;
                  } else {
                     _tmpName = _cursor.getString(_cursorIndexOfName);
                  }

                  String _tmpInstructions;
                  if (_cursor.isNull(_cursorIndexOfInstructions)) {
                     _tmpInstructions = null;
                  } else {
                     _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
                  }

                  boolean _tmpIsUserGoal;
                  // Each flag reads true for any non-zero stored value, matching the 1 or 0
                  // written by both adapters.
                  if (_cursor.getInt(_cursorIndexOfIsUserGoal) != 0) {
                     _tmpIsUserGoal = true;
                  } else {
                     _tmpIsUserGoal = false;
                  }

                  boolean _tmpImpactsAdherence;
                  if (_cursor.getInt(_cursorIndexOfImpactsAdherence) != 0) {
                     _tmpImpactsAdherence = true;
                  } else {
                     _tmpImpactsAdherence = false;
                  }

                  boolean _tmpIsObjectDeleted;
                  if (_cursor.getInt(_cursorIndexOfIsObjectDeleted) != 0) {
                     _tmpIsObjectDeleted = true;
                  } else {
                     _tmpIsObjectDeleted = false;
                  }

                  SolteVo _item = new SolteVo(_tmpGoalId, _tmpItemHash, _tmpCategory, _tmpCategoryOrder, _tmpSortOrder, _tmpName, _tmpInstructions, _tmpIsUserGoal, _tmpImpactsAdherence, _tmpIsObjectDeleted);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _result;
         }
      }, $completion);
   }

   @Override
   public void saveGoal(SolteVo solteVo) {
      this.__db.beginTransaction();

      try {
         upsertGoal(solteVo);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteGoalsNotIn(List<String> liveGoalIds) {
      this.__db.assertNotSuspendingTransaction();
      StringBuilder _stringBuilder = new StringBuilder();
      // Example: liveGoalIds [a, b] builds a clause ending in not in (?,?) with a bound first and
      // b second; a stored non-user goal c then gets isObjectDeleted = 1. With an empty list the
      // clause is not in (), which SQLite treats as true, so every non-user goal is flagged.
      _stringBuilder.append("UPDATE wellness_goals SET isObjectDeleted = 1  where isUserGoal = 0 AND goalId not in (");
      // One placeholder per list element, so the bind loop below must walk the same list in the
      // same order and bind exactly size() values.
      StringUtil.appendPlaceholders(_stringBuilder, liveGoalIds.size());
      _stringBuilder.append(")");
      String _sql = _stringBuilder.toString();
      // Compiled on each call because the number of placeholders depends on the list's size.
      SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
      int _argIndex = 1;
      Iterator<String> _iterator = liveGoalIds.iterator();

      while(_iterator.hasNext()) {
         String _item = _iterator.next();
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      // The statement is fully bound before the transaction begins; only its execution runs inside
      // it, and the finally block ends the transaction whether or not the update throws.
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public Object insertGoalsInTransaction(List<? extends SolteVo> solteVo, Continuation<? super Unit> $completion) {
      return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
         @Override
         public Object invoke(Continuation<? super Unit> it) {
            // SolteVoDao.super reaches the base implementation; calling the method on this would
            // re-enter this override and recurse without end.
            return SolteVoDao.super.insertGoalsInTransaction(solteVo, it);
         }
      }, $completion);
   }

   /**
    * Fills each key of the map, in place, with its wellness_goal_schedule row; keys with no row
    * keep their existing value, which is null as prepared by observeEnabledGoalDetails, the caller
    * within this class.
    */
   public final void loadSchedules(ArrayMap<String, SolteVoSchedule> _map) {
      Set<String> _mapIndex = _map.keySet();
      if (_mapIndex.isEmpty()) {
         return;
      }

      // Keys are fetched in batches of 999
      if (_map.size() > 999) {
         // Example: 2500 keys run as three recursive calls holding 999, 999 and 502 keys; each
         // sub-map starts with null values and its loaded entries are copied back into the full
         // map.
         ArrayMap<String, SolteVoSchedule> _tmpInnerMap = new ArrayMap<>(999);
         int _limit = _map.size();
         int _i = 0;
         int _tmpIndex = 0;

         while(_i < _limit) {
            _tmpInnerMap.put(_map.keyAt(_i), null);
            ++_i;
            // After each full chunk the recursive call receives at most 999 keys, so it takes the
            // direct query path below instead of splitting again.
            if (++_tmpIndex == 999) {
               this.loadSchedules(_tmpInnerMap);
               // putAll overwrites this chunk's entries in the full map with what the recursive
               // call loaded; keys that had no row are written back as null.
               _map.putAll((java.util.Map) _tmpInnerMap);
               _tmpInnerMap = new ArrayMap<>(999);
               _tmpIndex = 0;
            }
         }

         // Flushes the last partial chunk; with exactly 1998 keys the counter is zero here and
         // nothing remains to load.
         if (_tmpIndex > 0) {
            this.loadSchedules(_tmpInnerMap);
            _map.putAll((java.util.Map) _tmpInnerMap);
         }

         return;
      }

      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT `goalId`,`startDate`,`endDate`,`text`,`durationInSeconds`,`secondsInterval`,`minutesInterval`,`hoursInterval`,`daysInterval`,`weeksInterval`,`monthsInterval`,`yearsInterval`,`isAllDay` FROM `wellness_goal_schedule` WHERE `goalId` IN (");
      // The IN list gets one placeholder per key, bound in key-set order; a null key binds NULL,
      // which IN never matches, so that key stays unfilled.
      int _inputSize = _mapIndex.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      String _sql = _stringBuilder.append(")").toString();
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
      int _argIndex = 1;
      Iterator<String> _iterator = _mapIndex.iterator();

      while(_iterator.hasNext()) {
         String _item = _iterator.next();
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal)null);

      try {
         // Without a goalId column no row can be matched to a key, so the map is returned as it
         // was.
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "goalId");
         if (_itemKeyIndex == -1) {
            return;
         }

         int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
         int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
         int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
         int _cursorIndexOfSecondsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsInterval");
         int _cursorIndexOfMinutesInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInterval");
         int _cursorIndexOfHoursInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursInterval");
         int _cursorIndexOfDaysInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "daysInterval");
         int _cursorIndexOfWeeksInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "weeksInterval");
         int _cursorIndexOfMonthsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "monthsInterval");
         int _cursorIndexOfYearsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "yearsInterval");
         int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");

         while(_cursor.moveToNext()) {
            String _tmpKey = _cursor.getString(_itemKeyIndex);
            // Rows are matched back to keys through the goalId column, and rows whose key is not
            // in this map are skipped.
            if (_map.containsKey(_tmpKey)) {
               String _tmpGoalId = _cursor.isNull(_cursorIndexOfGoalId) ? null : _cursor.getString(_cursorIndexOfGoalId);
               Long _tmpStartTimestamp = _cursor.isNull(_cursorIndexOfStartDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartDate));
               Date _tmpStartDate = this.converter.timestampToDate(_tmpStartTimestamp);
               Long _tmpEndTimestamp = _cursor.isNull(_cursorIndexOfEndDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfEndDate));
               Date _tmpEndDate = this.converter.timestampToDate(_tmpEndTimestamp);
               String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
               // The duration and interval fields are read as primitive longs with no null check,
               // unlike the nullable Long fields read for the enabled table.
               long _tmpDurationInSeconds = _cursor.getLong(_cursorIndexOfDurationInSeconds);
               long _tmpSecondsInterval = _cursor.getLong(_cursorIndexOfSecondsInterval);
               long _tmpMinutesInterval = _cursor.getLong(_cursorIndexOfMinutesInterval);
               long _tmpHoursInterval = _cursor.getLong(_cursorIndexOfHoursInterval);
               long _tmpDaysInterval = _cursor.getLong(_cursorIndexOfDaysInterval);
               long _tmpWeeksInterval = _cursor.getLong(_cursorIndexOfWeeksInterval);
               long _tmpMonthsInterval = _cursor.getLong(_cursorIndexOfMonthsInterval);
               long _tmpYearsInterval = _cursor.getLong(_cursorIndexOfYearsInterval);
               boolean _tmpIsAllDay;
               if (_cursor.getInt(_cursorIndexOfIsAllDay) != 0) {
                  _tmpIsAllDay = true;
               } else {
                  _tmpIsAllDay = false;
               }

               // Replaces the null placeholder for this key; if several schedule rows share one
               // goalId, the last one read is kept.
               _map.put(_tmpKey, new SolteVoSchedule(_tmpGoalId, _tmpStartDate, _tmpEndDate, _tmpText, _tmpDurationInSeconds, _tmpSecondsInterval, _tmpMinutesInterval, _tmpHoursInterval, _tmpDaysInterval, _tmpWeeksInterval, _tmpMonthsInterval, _tmpYearsInterval, _tmpIsAllDay));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   public final void loadGoals(ArrayMap<String, SolteVo> _map) {
      // Same batched, in-place fill as loadSchedules, reading wellness_goals into goal objects;
      // getEnabledGoals, observeEnabledGoalDetails and getEnabledGoal call it between their two
      // cursor passes.
      Set<String> _mapIndex = _map.keySet();
      if (_mapIndex.isEmpty()) {
         return;
      }

      // Keys are fetched in batches of 999
      if (_map.size() > 999) {
         // Each chunk starts with null values and is copied back with putAll, so an id with no
         // goal row stays null in the caller's map.
         ArrayMap<String, SolteVo> _tmpInnerMap = new ArrayMap<>(999);
         int _limit = _map.size();
         int _i = 0;
         int _tmpIndex = 0;

         while(_i < _limit) {
            _tmpInnerMap.put(_map.keyAt(_i), null);
            ++_i;
            if (++_tmpIndex == 999) {
               this.loadGoals(_tmpInnerMap);
               // Copies the loaded chunk into the caller's map before the sub-map is replaced by a
               // fresh one for the next 999 keys.
               _map.putAll((java.util.Map) _tmpInnerMap);
               _tmpInnerMap = new ArrayMap<>(999);
               _tmpIndex = 0;
            }
         }

         if (_tmpIndex > 0) {
            this.loadGoals(_tmpInnerMap);
            _map.putAll((java.util.Map) _tmpInnerMap);
         }

         return;
      }

      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT `goalId`,`itemHash`,`category`,`categoryOrder`,`sortOrder`,`name`,`instructions`,`isUserGoal`,`impactsAdherence`,`isObjectDeleted` FROM `wellness_goals` WHERE `goalId` IN (");
      // Every key of an input of up to 999 keys becomes one bound parameter of a single query.
      int _inputSize = _mapIndex.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      String _sql = _stringBuilder.append(")").toString();
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
      int _argIndex = 1;
      Iterator<String> _iterator = _mapIndex.iterator();

      while(_iterator.hasNext()) {
         String _item = _iterator.next();
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal)null);

      try {
         // Without a goalId column in the result no key can be matched, so nothing is filled.
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "goalId");
         if (_itemKeyIndex == -1) {
            return;
         }

         int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
         int _cursorIndexOfItemHash = CursorUtil.getColumnIndexOrThrow(_cursor, "itemHash");
         int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
         int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
         int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
         int _cursorIndexOfIsUserGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserGoal");
         int _cursorIndexOfImpactsAdherence = CursorUtil.getColumnIndexOrThrow(_cursor, "impactsAdherence");
         int _cursorIndexOfIsObjectDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isObjectDeleted");

         while(_cursor.moveToNext()) {
            String _tmpKey = _cursor.getString(_itemKeyIndex);
            if (_map.containsKey(_tmpKey)) {
               String _tmpGoalId = _cursor.isNull(_cursorIndexOfGoalId) ? null : _cursor.getString(_cursorIndexOfGoalId);
               String _tmpItemHash = _cursor.isNull(_cursorIndexOfItemHash) ? null : _cursor.getString(_cursorIndexOfItemHash);
               String _tmpCategory = _cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory);
               Integer _tmpCategoryOrder = _cursor.isNull(_cursorIndexOfCategoryOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfCategoryOrder));
               Integer _tmpSortOrder = _cursor.isNull(_cursorIndexOfSortOrder) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfSortOrder));
               String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
               String _tmpInstructions = _cursor.isNull(_cursorIndexOfInstructions) ? null : _cursor.getString(_cursorIndexOfInstructions);
               boolean _tmpIsUserGoal = _cursor.getInt(_cursorIndexOfIsUserGoal) != 0;
               boolean _tmpImpactsAdherence = _cursor.getInt(_cursorIndexOfImpactsAdherence) != 0;
               boolean _tmpIsObjectDeleted = _cursor.getInt(_cursorIndexOfIsObjectDeleted) != 0;
               // Replaces the null placeholder for this id; a later row with the same goalId would
               // overwrite an earlier one.
               _map.put(_tmpKey, new SolteVo(_tmpGoalId, _tmpItemHash, _tmpCategory, _tmpCategoryOrder, _tmpSortOrder, _tmpName, _tmpInstructions, _tmpIsUserGoal, _tmpImpactsAdherence, _tmpIsObjectDeleted));
            }
         }
      } finally {
         _cursor.close();
      }
   }

   public final void loadCompletionLogs(ArrayMap<String, ArrayList<SolteVoCompletionLog>> _map) {
      // Appends each completion-log row to the list already stored under its goalId; unlike the
      // other loaders it never replaces values, so callers must seed every key with a list first,
      // as all three callers here do.
      Set<String> _mapIndex = _map.keySet();
      if (_mapIndex.isEmpty()) {
         return;
      }

      // Keys are fetched in batches of 999; the lists are shared, so nothing is copied back
      if (_map.size() > 999) {
         ArrayMap<String, ArrayList<SolteVoCompletionLog>> _tmpInnerMap = new ArrayMap<>(999);
         int _limit = _map.size();
         int _i = 0;
         int _tmpIndex = 0;

         while(_i < _limit) {
            // Example: 1500 keys run as one batch of 999 and one of 501, both appending into list
            // objects taken from the caller's map by index.
            _tmpInnerMap.put(_map.keyAt(_i), _map.valueAt(_i));
            ++_i;
            if (++_tmpIndex == 999) {
               this.loadCompletionLogs(_tmpInnerMap);
               _tmpInnerMap = new ArrayMap<>(999);
               _tmpIndex = 0;
            }
         }

         if (_tmpIndex > 0) {
            this.loadCompletionLogs(_tmpInnerMap);
         }

         return;
      }

      StringBuilder _stringBuilder = new StringBuilder();
      // No ORDER BY, so logs are appended in whatever order SQLite returns them and no ordering is
      // guaranteed.
      _stringBuilder.append("SELECT `goalId`,`goalDate`,`lastModified` FROM `wellness_goals_completion_log` WHERE `goalId` IN (");
      int _inputSize = _mapIndex.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      String _sql = _stringBuilder.append(")").toString();
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
      int _argIndex = 1;
      Iterator<String> _iterator = _mapIndex.iterator();

      while(_iterator.hasNext()) {
         String _item = _iterator.next();
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal)null);

      try {
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "goalId");
         if (_itemKeyIndex == -1) {
            return;
         }

         int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
         int _cursorIndexOfGoalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "goalDate");
         int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");

         while(_cursor.moveToNext()) {
            // Rows whose key maps to null, or to nothing, are skipped, so a key seeded with null
            // instead of a list collects no logs.
            ArrayList<SolteVoCompletionLog> _tmpCompletionLogs = _map.get(_cursor.getString(_itemKeyIndex));
            if (_tmpCompletionLogs != null) {
               String _tmpGoalId = _cursor.isNull(_cursorIndexOfGoalId) ? null : _cursor.getString(_cursorIndexOfGoalId);
               Long _tmpGoalTimestamp = _cursor.isNull(_cursorIndexOfGoalDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfGoalDate));
               Date _tmpGoalDate = this.converter.timestampToDate(_tmpGoalTimestamp);
               Long _tmpLastModifiedTimestamp = _cursor.isNull(_cursorIndexOfLastModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastModified));
               Date _tmpLastModified = this.converter.timestampToDate(_tmpLastModifiedTimestamp);
               // Each row adds one entry, so a goal with many completion logs ends up with all of
               // them, while a goal with none keeps its empty list.
               SolteVoCompletionLog _item_1 = new SolteVoCompletionLog(_tmpGoalId, _tmpGoalDate, _tmpLastModified);
               _tmpCompletionLogs.add(_item_1);
            }
         }
      } finally {
         _cursor.close();
      }
   }

   public final void loadEnabledSchedules(ArrayMap<String, SolteVoEnabled> _map) {
      // Batched, in-place fill of the map with wellness_goals_enabled rows; observeGoals uses it
      // to attach the enabled part to each goal.
      Set<String> _mapIndex = _map.keySet();
      if (_mapIndex.isEmpty()) {
         return;
      }

      // Keys are fetched in batches of 999
      if (_map.size() > 999) {
         ArrayMap<String, SolteVoEnabled> _tmpInnerMap = new ArrayMap<>(999);
         int _limit = _map.size();
         int _i = 0;
         int _tmpIndex = 0;

         while(_i < _limit) {
            // Values start as null and are copied back after each recursive call, so ids without
            // an enabled row stay null for the caller.
            _tmpInnerMap.put(_map.keyAt(_i), null);
            ++_i;
            if (++_tmpIndex == 999) {
               this.loadEnabledSchedules(_tmpInnerMap);
               _map.putAll((java.util.Map) _tmpInnerMap);
               _tmpInnerMap = new ArrayMap<>(999);
               _tmpIndex = 0;
            }
         }

         if (_tmpIndex > 0) {
            this.loadEnabledSchedules(_tmpInnerMap);
            _map.putAll((java.util.Map) _tmpInnerMap);
         }

         return;
      }

      StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("SELECT `goalId`,`startDate`,`endDate`,`text`,`durationInSeconds`,`secondsInterval`,`minutesInterval`,`hoursInterval`,`daysInterval`,`weeksInterval`,`monthsInterval`,`yearsInterval`,`isAllDay` FROM `wellness_goals_enabled` WHERE `goalId` IN (");
      int _inputSize = _mapIndex.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      String _sql = _stringBuilder.append(")").toString();
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
      int _argIndex = 1;
      Iterator<String> _iterator = _mapIndex.iterator();

      while(_iterator.hasNext()) {
         String _item = _iterator.next();
         if (_item == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, _item);
         }

         ++_argIndex;
      }

      Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal)null);

      try {
         // Without a goalId column no enabled row can be tied to a key, so the map keeps its
         // placeholders.
         int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "goalId");
         if (_itemKeyIndex == -1) {
            return;
         }

         int _cursorIndexOfGoalId = CursorUtil.getColumnIndexOrThrow(_cursor, "goalId");
         int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
         int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
         int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
         int _cursorIndexOfDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationInSeconds");
         int _cursorIndexOfSecondsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "secondsInterval");
         int _cursorIndexOfMinutesInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "minutesInterval");
         int _cursorIndexOfHoursInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursInterval");
         int _cursorIndexOfDaysInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "daysInterval");
         int _cursorIndexOfWeeksInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "weeksInterval");
         int _cursorIndexOfMonthsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "monthsInterval");
         int _cursorIndexOfYearsInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "yearsInterval");
         int _cursorIndexOfIsAllDay = CursorUtil.getColumnIndexOrThrow(_cursor, "isAllDay");

         while(_cursor.moveToNext()) {
            String _tmpKey = _cursor.getString(_itemKeyIndex);
            if (_map.containsKey(_tmpKey)) {
               String _tmpGoalId;
               if (_cursor.isNull(_cursorIndexOfGoalId)) {
                  _tmpGoalId = null;
               } else {
                  _tmpGoalId = _cursor.getString(_cursorIndexOfGoalId);
               }

               // One Long holds the start timestamp and is then reused for the end timestamp; each
               // is converted to a Date before being overwritten, so the order of these steps
               // matters.
               Long _tmpTimestamp;
               if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmpTimestamp = null;
               } else {
                  _tmpTimestamp = _cursor.getLong(_cursorIndexOfStartDate);
               }

               Date _tmpStartDate = this.converter.timestampToDate(_tmpTimestamp);
               if (_cursor.isNull(_cursorIndexOfEndDate)) {
                  _tmpTimestamp = null;
               } else {
                  _tmpTimestamp = _cursor.getLong(_cursorIndexOfEndDate);
               }

               Date _tmpEndDate = this.converter.timestampToDate(_tmpTimestamp);
               String _tmpText;
               if (_cursor.isNull(_cursorIndexOfText)) {
                  _tmpText = null;
               } else {
                  _tmpText = _cursor.getString(_cursorIndexOfText);
               }

               // Duration and intervals stay nullable here: a NULL column yields null rather than
               // zero.
               Long _tmpDurationInSeconds;
               if (_cursor.isNull(_cursorIndexOfDurationInSeconds)) {
                  _tmpDurationInSeconds = null;
               } else {
                  _tmpDurationInSeconds = _cursor.getLong(_cursorIndexOfDurationInSeconds);
               }

               Long _tmpSecondsInterval;
               if (_cursor.isNull(_cursorIndexOfSecondsInterval)) {
                  _tmpSecondsInterval = null;
               } else {
                  _tmpSecondsInterval = _cursor.getLong(_cursorIndexOfSecondsInterval);
               }

               Long _tmpMinutesInterval;
               if (_cursor.isNull(_cursorIndexOfMinutesInterval)) {
                  _tmpMinutesInterval = null;
               } else {
                  _tmpMinutesInterval = _cursor.getLong(_cursorIndexOfMinutesInterval);
               }

               Long _tmpHoursInterval;
               if (_cursor.isNull(_cursorIndexOfHoursInterval)) {
                  _tmpHoursInterval = null;
               } else {
                  _tmpHoursInterval = _cursor.getLong(_cursorIndexOfHoursInterval);
               }

               Long _tmpDaysInterval;
               if (_cursor.isNull(_cursorIndexOfDaysInterval)) {
                  _tmpDaysInterval = null;
               } else {
                  _tmpDaysInterval = _cursor.getLong(_cursorIndexOfDaysInterval);
               }

               Long _tmpWeeksInterval;
               if (_cursor.isNull(_cursorIndexOfWeeksInterval)) {
                  _tmpWeeksInterval = null;
               } else {
                  _tmpWeeksInterval = _cursor.getLong(_cursorIndexOfWeeksInterval);
               }

               Long _tmpMonthsInterval = _cursor.isNull(_cursorIndexOfMonthsInterval) ? null : Long.valueOf(
                       _cursor.getLong(_cursorIndexOfMonthsInterval));
               Long _tmpYearsInterval = _cursor.isNull(_cursorIndexOfYearsInterval) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfYearsInterval));

               boolean _tmpIsAllDay;
               if (_cursor.getInt(_cursorIndexOfIsAllDay) != 0) {
                  _tmpIsAllDay = true;
               } else {
                  _tmpIsAllDay = false;
               }

               SolteVoEnabled _tmpEnabled = new SolteVoEnabled(_tmpGoalId, _tmpStartDate, _tmpEndDate, _tmpText, _tmpDurationInSeconds, _tmpSecondsInterval, _tmpMinutesInterval, _tmpHoursInterval, _tmpDaysInterval, _tmpWeeksInterval, _tmpMonthsInterval, _tmpYearsInterval, _tmpIsAllDay);
               // Replaces the null placeholder; several enabled rows for one goalId leave only the
               // last one read.
               _map.put(_tmpKey, _tmpEnabled);
            }
         }
      } finally {
         _cursor.close();
      }
   }
}
