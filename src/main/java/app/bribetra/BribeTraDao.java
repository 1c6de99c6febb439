/*
 * Stores and reads BribeTra rows in the campus_alerts table through Room. Two statement adapters
 * bind an entity's six fields in a fixed column order. The write methods run those adapters, a
 * parent-class routine or a built DELETE inside one database transaction each. Links are the only
 * field that is not a plain string: the shared linkConverter turns the list into one column string
 * on write and back into a list on read. observeAlerts returns a Flow that runs SELECT * again
 * whenever Room reports a change to campus_alerts, and the suspending insert wraps the parent's
 * routine in Room's withTransaction.
 */
package app.bribetra;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.TypeConverters;

import edu.torneto.ohiostatecore.bribetra.BribeTra;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Every write below runs after beginTransaction(). setTransactionSuccessful() is reached only when the write returns normally, and endTransaction()
 * in finally runs either way.
 */
public final class BribeTraDao extends BribeTraSync {
    /**
     * Every adapter, the Flow callable and each write use this database, and each write begins and
     * ends its transaction on it.
     */
    public final RoomDatabase database;
    /**
     * One converter instance serves both directions: listToString when binding column 6, and
     * stringToList when reading rows back.
     */
    public final TypeConverters linkConverter = new TypeConverters();
    /**
     * Compiled from INSERT OR IGNORE, so a row that would break a uniqueness constraint is skipped
     * without raising an error.
     */
    public final EntityInsertionAdapter<BribeTra> __insertAdapterOfBribeTra;
    public final EntityDeletionOrUpdateAdapter<BribeTra> __updateAdapterOfBribeTra;

    public BribeTraDao(RoomDatabase __db) {
        this.database = __db;
        this.__insertAdapterOfBribeTra = new EntityInsertionAdapter<BribeTra>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 6 below; changing one without the
                // other would store values in the wrong columns.
                return "INSERT OR IGNORE INTO `campus_alerts` (`itemHash`,`guid`,`title`,`date`,`description`,`links`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BribeTra entity) {
                // Each nullable field is bound as SQL NULL explicitly, because bindString does not
                // accept a Java null.
                if (entity.getItemHash() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getItemHash());
                }
                if (entity.getGuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGuid());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDate());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                // Links are the only value passed through the converter; a null from listToString
                // is stored as NULL.
                String _tmp = BribeTraDao.this.linkConverter.listToString(entity.getLinks());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
            }
        };
        this.__updateAdapterOfBribeTra = new EntityDeletionOrUpdateAdapter<BribeTra>(__db) {
            @Override
            public String createQuery() {
                // Sets all six columns, then matches the row by itemHash in the seventh
                // placeholder. UPDATE OR ABORT makes a constraint clash fail the statement.
                return "UPDATE OR ABORT `campus_alerts` SET `itemHash` = ?,`guid` = ?,`title` = ?,`date` = ?,`description` = ?,`links` = ? WHERE `itemHash` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BribeTra entity) {
                if (entity.getItemHash() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getItemHash());
                }
                if (entity.getGuid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGuid());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDate());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getDescription());
                }
                String _tmp = BribeTraDao.this.linkConverter.listToString(entity.getLinks());
                if (_tmp == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, _tmp);
                }
                // Index 7 binds the entity's current itemHash again for the WHERE clause. If
                // itemHash is null, WHERE itemHash = NULL matches no row in SQL, so the update
                // changes nothing.
                if (entity.getItemHash() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getItemHash());
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public long findId(BribeTra bribeTra) {
        // If the adapter throws, setTransactionSuccessful() is skipped but endTransaction() still runs.
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Returns the new row id, or -1 when INSERT OR IGNORE skipped the row.
            long g__insertAdapterOfBribeTra = this.__insertAdapterOfBribeTra.insertAndReturnId(bribeTra);
            this.database.setTransactionSuccessful();
            return g__insertAdapterOfBribeTra;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Long> findIds(List<? extends BribeTra> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Returns one id per input entity, in list order, with -1 where an entity was ignored.
            // Either all rows commit together or none do.
            List<Long> h__insertAdapterOfBribeTra = this.__insertAdapterOfBribeTra.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return h__insertAdapterOfBribeTra;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insert(BribeTra alert) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The row id is not needed here, so the plain insert call is used.
            this.__insertAdapterOfBribeTra.insert(alert);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(List<? extends BribeTra> alert) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Every entity goes through the same compiled statement in one transaction, so a
            // failure part way through rolls back the earlier rows of this list too.
            this.__insertAdapterOfBribeTra.insert(alert);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveAllIfAbsent(List<? extends BribeTra> alerts) {
        // Unlike the other writes, assertNotSuspendingTransaction() is not called first. The parent's work sits inside the same
        // beginTransaction()/endTransaction() bracket, so setTransactionSuccessful() runs only if it returns without throwing.
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            super.saveAllIfAbsent(alerts);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAlertsNotIn(List<String> itemHashFromRemote) {
        this.database.assertNotSuspendingTransaction();
        // Adds one placeholder per remote hash; for example, three hashes give "... not in
        // (?,?,?)". An empty list gives "not in ()", which SQLite treats as true for every row, so
        // all rows are deleted.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM campus_alerts where itemHash not in (");
        StringUtil.appendPlaceholders(_stringBuilder, itemHashFromRemote.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // The statement is built and bound before beginTransaction(), and run only inside the bracket.
        SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        // Binding starts at index 1 and follows list order, one value per placeholder. If any hash
        // is null, NOT IN can never be true in SQL, so no row is deleted.
        for (String _item : itemHashFromRemote) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The returned count of deleted rows is discarded.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow<List<BribeTra>> observeAlerts() {
        // The query has no bind arguments. The same query object serves every run of the callable
        // below and is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM campus_alerts", 0);
        // The false argument means the query does not run inside a transaction. The table array
        // names what Room watches before it runs the query again.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"campus_alerts"}, new Callable<List<BribeTra>>() {
            @Override
            public List<BribeTra> call() {
                Cursor _cursor = DBUtil.query(BribeTraDao.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run instead of being assumed
                    // from SELECT *, and a missing column throws.
                    int _cursorIndexOfItemHash = CursorUtil.getColumnIndexOrThrow(_cursor, "itemHash");
                    int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "links");
                    // The list is sized to the row count so it does not grow while rows are added.
                    List<BribeTra> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        List<String> _tmpLinks;
                        // A NULL column leaves the matching field null in the built BribeTra.
                        String _tmpItemHash = null;
                        if (!_cursor.isNull(_cursorIndexOfItemHash)) {
                            _tmpItemHash = _cursor.getString(_cursorIndexOfItemHash);
                        }
                        String _tmpGuid = null;
                        if (!_cursor.isNull(_cursorIndexOfGuid)) {
                            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
                        }
                        String _tmpTitle = null;
                        if (!_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        String _tmpDate = null;
                        if (!_cursor.isNull(_cursorIndexOfDate)) {
                            _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        }
                        String _tmpDescription = null;
                        if (!_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        String _tmp = null;
                        if (!_cursor.isNull(_cursorIndexOfLinks)) {
                            _tmp = _cursor.getString(_cursorIndexOfLinks);
                        }
                        // stringToList receives null when the links column is NULL.
                        _tmpLinks = BribeTraDao.this.linkConverter.stringToList(_tmp);
                        _result.add(new BribeTra(_tmpItemHash, _tmpGuid, _tmpTitle, _tmpDate, _tmpDescription, _tmpLinks));
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, so a conversion failure in the middle of a
                    // row still frees it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs when this callable is garbage collected, calling release on the query object it
                // captured.
                _statement.release();
            }
        });
    }

    @Override
    public Object insertAlertsSuspending(List<BribeTra> alert, Continuation<? super Unit> continuation) {
        // The parent's insertAlertsSuspending runs inside withTransaction with the continuation that call
        // supplies, and its result is returned, so a suspension is passed on.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionContinuation) {
                // BribeTraDao.super calls the parent's implementation instead of this override, so
                // the call does not wrap itself in another withTransaction.
                return BribeTraDao.super.insertAlertsSuspending(alert, transactionContinuation);
            }
        }, continuation);
    }
}
