/*
 * Reads and writes the alumni_auth table through Room for the abstract store it extends. The
 * insertion adapter binds an AlumniAuthData into 19 columns, turning the image list into one
 * string with the shared converters, and the shared delete statement removes rows by itemHash.
 * saveAuthData runs saveIfAbsent and then onItemHashSaved inside one suspending transaction, so
 * after it succeeds no row with a different itemHash is left. loadAllAuthData returns a Flow that
 * reruns its query when Room reports a change to alumni_auth and rebuilds each row into an
 * AlumniAuthData with the same converters. The blocking write methods each check that they are not
 * running on the main thread.
 */
package app.alumni.auth;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.TypeConverters;

import edu.torneto.ohiostatecore.authentication.AlumniAuthData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Gives the store's abstract methods their bodies. Every method works through the one database
 * passed in, and every statement is prepared against that database.
 */
public final class AlumniAuthDaoImpl extends AlumniAuthDataStore {

    /**
     * The one database handle that every method uses for its transactions, its thread checks, its
     * adapters and its queries.
     */
    public final RoomDatabase database;

    /**
     * One converter instance that both directions share: bind turns the image list into a single
     * text column, and the read path turns that text back into a list, so the two always use the
     * same format.
     */
    public final TypeConverters converters;

    /**
     * Insert statement used by findId, findIds, insert and insertAll. Because of OR IGNORE, a row
     * that conflicts with a stored row leaves the stored row untouched and is not written. It does
     * not raise an error.
     */
    public final EntityInsertionAdapter<AlumniAuthData> insertionAdapter;

    /**
     * Update statement that matches the stored row by its itemHash. OR ABORT makes a constraint
     * conflict fail the statement, unlike the insert, which skips it.
     */
    public final EntityDeletionOrUpdateAdapter<AlumniAuthData> updateAdapter;

    /**
     * A single compiled delete statement that can be reused. Callers must pair acquire with
     * release, as onItemHashSaved does, so the statement can be handed out again.
     */
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * Builds the three statement holders once per DAO. Each holder keeps the database so it can
     * prepare its SQL against it when first used.
     */
    public AlumniAuthDaoImpl(RoomDatabase database) {
        converters = new TypeConverters();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AlumniAuthData>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the bind order. Placeholder n takes the nth column, so
                // adding or moving a column means changing the index of every bind call that
                // follows it.
                return "INSERT OR IGNORE INTO `alumni_auth` (`itemHash`,`introductionViewTitle`,`introductionViewHeading`,`introductionViewBody`,`introductionViewImages`,`usernameViewTitle`,`usernameViewUsernamePrompt`,`accountPickerViewTitle`,`accountPickerViewDescription`,`accountPickerViewAlumniHeading`,`accountPickerViewAlumniBody`,`accountPickerViewOhioStateHeading`,`accountPickerViewOhioStateBody`,`passwordViewTitle`,`passwordViewAlumniHeading`,`passwordViewAlumniBody`,`passwordViewOhioStateHeading`,`passwordViewOhioStateBody`,`helpText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlumniAuthData entity) {
                // itemHash is read back with getInt, so it is bound as a long from an int value.
                statement.bindLong(1, entity.getItemHash());
                // bindString does not accept null, so each nullable text field branches. A null
                // field becomes a SQL NULL, and the read side maps it back to null.
                if (entity.getIntroductionViewTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIntroductionViewTitle());
                }
                if (entity.getIntroductionViewHeading() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIntroductionViewHeading());
                }
                if (entity.getIntroductionViewBody() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIntroductionViewBody());
                }
                // The list is stored as one text column. If the converter returns null, the column
                // is NULL; otherwise the converter's string is stored.
                final String _tmp = converters.listToString(entity.getIntroductionViewImages());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (entity.getUsernameViewTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUsernameViewTitle());
                }
                if (entity.getUsernameViewUsernamePrompt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUsernameViewUsernamePrompt());
                }
                if (entity.getAccountPickerViewTitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAccountPickerViewTitle());
                }
                if (entity.getAccountPickerViewDescription() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAccountPickerViewDescription());
                }
                if (entity.getAccountPickerViewAlumniHeading() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getAccountPickerViewAlumniHeading());
                }
                if (entity.getAccountPickerViewAlumniBody() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getAccountPickerViewAlumniBody());
                }
                if (entity.getAccountPickerViewOhioStateHeading() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getAccountPickerViewOhioStateHeading());
                }
                if (entity.getAccountPickerViewOhioStateBody() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAccountPickerViewOhioStateBody());
                }
                if (entity.getPasswordViewTitle() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPasswordViewTitle());
                }
                if (entity.getPasswordViewAlumniHeading() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getPasswordViewAlumniHeading());
                }
                if (entity.getPasswordViewAlumniBody() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPasswordViewAlumniBody());
                }
                if (entity.getPasswordViewOhioStateHeading() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPasswordViewOhioStateHeading());
                }
                if (entity.getPasswordViewOhioStateBody() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getPasswordViewOhioStateBody());
                }
                // helpText is the last column and takes placeholder 19. This matches the 19
                // question marks in the query.
                if (entity.getHelpText() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getHelpText());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<AlumniAuthData>(database) {
            @Override
            public String createQuery() {
                // There are 20 placeholders in all: 19 in the SET list, in the same order as the
                // insert, plus the WHERE key at the end.
                return "UPDATE OR ABORT `alumni_auth` SET `itemHash` = ?,`introductionViewTitle` = ?,`introductionViewHeading` = ?,`introductionViewBody` = ?,`introductionViewImages` = ?,`usernameViewTitle` = ?,`usernameViewUsernamePrompt` = ?,`accountPickerViewTitle` = ?,`accountPickerViewDescription` = ?,`accountPickerViewAlumniHeading` = ?,`accountPickerViewAlumniBody` = ?,`accountPickerViewOhioStateHeading` = ?,`accountPickerViewOhioStateBody` = ?,`passwordViewTitle` = ?,`passwordViewAlumniHeading` = ?,`passwordViewAlumniBody` = ?,`passwordViewOhioStateHeading` = ?,`passwordViewOhioStateBody` = ?,`helpText` = ? WHERE `itemHash` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AlumniAuthData entity) {
                // Indexes 1 to 19 repeat the insert's bind order, so the SET list gets the same
                // column-to-index mapping.
                statement.bindLong(1, entity.getItemHash());
                if (entity.getIntroductionViewTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIntroductionViewTitle());
                }
                if (entity.getIntroductionViewHeading() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIntroductionViewHeading());
                }
                if (entity.getIntroductionViewBody() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIntroductionViewBody());
                }
                final String _tmp = converters.listToString(entity.getIntroductionViewImages());
                if (_tmp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp);
                }
                if (entity.getUsernameViewTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getUsernameViewTitle());
                }
                if (entity.getUsernameViewUsernamePrompt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getUsernameViewUsernamePrompt());
                }
                if (entity.getAccountPickerViewTitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAccountPickerViewTitle());
                }
                if (entity.getAccountPickerViewDescription() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getAccountPickerViewDescription());
                }
                if (entity.getAccountPickerViewAlumniHeading() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getAccountPickerViewAlumniHeading());
                }
                if (entity.getAccountPickerViewAlumniBody() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getAccountPickerViewAlumniBody());
                }
                if (entity.getAccountPickerViewOhioStateHeading() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getAccountPickerViewOhioStateHeading());
                }
                if (entity.getAccountPickerViewOhioStateBody() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getAccountPickerViewOhioStateBody());
                }
                if (entity.getPasswordViewTitle() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getPasswordViewTitle());
                }
                if (entity.getPasswordViewAlumniHeading() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getPasswordViewAlumniHeading());
                }
                if (entity.getPasswordViewAlumniBody() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getPasswordViewAlumniBody());
                }
                if (entity.getPasswordViewOhioStateHeading() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getPasswordViewOhioStateHeading());
                }
                if (entity.getPasswordViewOhioStateBody() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, entity.getPasswordViewOhioStateBody());
                }
                if (entity.getHelpText() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, entity.getHelpText());
                }
                // Placeholder 20 is the WHERE itemHash. It gets the same value as placeholder 1,
                // so the row is found by its current hash and keeps that hash.
                statement.bindLong(20, entity.getItemHash());
            }
        };
        new AtomicBoolean(false);
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row whose itemHash differs from the bound value. For example, with
                // stored hashes 5, 7 and 9 and a bound 7, the rows for 5 and 9 are deleted and the
                // row for 7 stays.
                return "DELETE FROM alumni_auth where itemHash <> ?";
            }
        };
    }

    /**
     * Inserts one item and returns its new row id. The result is -1 when OR IGNORE skipped the row
     * because it conflicted with one already stored.
     */
    @Override
    public long findId(AlumniAuthData item) {
        database.assertNotSuspendingTransaction();
        // assertNotMainThread throws on the main thread unless the database was built to allow
        // main-thread queries, so callers must run this on a background thread.
        database.assertNotMainThread();
        database.beginTransaction();
        // endTransaction() sits in finally, so it runs even when the insert throws; setTransactionSuccessful() is reached only after
        // the adapter call returns normally. The other write methods use the same sequence.
        try {
            long _result = insertionAdapter.insertAndReturnId(item);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts all items under one transaction and returns one id per item, in input order. A
     * skipped item gives -1, and an empty list gives an empty result.
     */
    @Override
    public List<Long> findIds(List<? extends AlumniAuthData> items) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The whole list goes in under the single transaction. If any insert throws,
            // endTransaction rolls back the rows written before it.
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same write as findId, but the row id is dropped. A conflicting item is skipped without any
     * signal to the caller.
     */
    @Override
    public void insert(AlumniAuthData item) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the list in one transaction, so either every non-conflicting row is kept or, if an
     * insert throws, none are.
     */
    @Override
    public void insertAll(List<? extends AlumniAuthData> items) {
        database.assertNotSuspendingTransaction();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            insertionAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void saveIfAbsent(AlumniAuthData item) {
        // findId inserts a new itemHash; a stored one gives -1 and is written again through insert.
        // The nested calls run their own transactions inside this one.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long rowId = findId(item);
            if (rowId == -1L) {
                insert(item);
            }
            // If a nested call throws, this line is skipped. endTransaction then rolls back both
            // the nested work and the outer transaction.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Makes the given hash the only one left in the table by deleting every row with a different
     * itemHash. If no row has that hash, the table ends up empty.
     */
    @Override
    public void onItemHashSaved(int hash) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the try. Release sits in the finally,
        // after endTransaction(), so the statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        // The hash is bound to the statement's single placeholder. The binding lasts until the
        // statement is released in the finally block.
        _stmt.bindLong(1, hash);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of deleted rows, and that count is ignored.
            // Zero matching rows is not treated as an error.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAdapter.release(_stmt);
        }
    }

    /**
     * Returns a cold Flow. Each collector runs the query, and the query runs again after each
     * change Room records on alumni_auth, so every emission is a fresh full list.
     */
    @Override
    public Flow<List<AlumniAuthData>> loadAllAuthData() {
        // The query takes no arguments, so 0 bind slots are reserved. This one query object is
        // reused by every rerun of the callable and is released only in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM alumni_auth", 0);

        // The table array tells Room which invalidations rerun the callable. The false flag means
        // the read is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, new String[]{"alumni_auth"}, new Callable<List<AlumniAuthData>>() {
            @Override
            public List<AlumniAuthData> call() {
                final Cursor _cursor = DBUtil.query(database, query, false, null);
                try {
                    // Indexes are looked up by column name on each run, so the column order of
                    // SELECT * does not matter. A missing column makes the lookup throw instead of
                    // reading the wrong field.
                    final int _cursorIndexOfItemHash = CursorUtil.getColumnIndexOrThrow(_cursor, "itemHash");
                    final int _cursorIndexOfIntroductionViewTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "introductionViewTitle");
                    final int _cursorIndexOfIntroductionViewHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "introductionViewHeading");
                    final int _cursorIndexOfIntroductionViewBody = CursorUtil.getColumnIndexOrThrow(_cursor, "introductionViewBody");
                    final int _cursorIndexOfIntroductionViewImages = CursorUtil.getColumnIndexOrThrow(_cursor, "introductionViewImages");
                    final int _cursorIndexOfUsernameViewTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameViewTitle");
                    final int _cursorIndexOfUsernameViewUsernamePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "usernameViewUsernamePrompt");
                    final int _cursorIndexOfAccountPickerViewTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPickerViewTitle");
                    final int _cursorIndexOfAccountPickerViewDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPickerViewDescription");
                    final int _cursorIndexOfAccountPickerViewAlumniHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPickerViewAlumniHeading");
                    final int _cursorIndexOfAccountPickerViewAlumniBody = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPickerViewAlumniBody");
                    final int _cursorIndexOfAccountPickerViewOhioStateHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPickerViewOhioStateHeading");
                    final int _cursorIndexOfAccountPickerViewOhioStateBody = CursorUtil.getColumnIndexOrThrow(_cursor, "accountPickerViewOhioStateBody");
                    final int _cursorIndexOfPasswordViewTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordViewTitle");
                    final int _cursorIndexOfPasswordViewAlumniHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordViewAlumniHeading");
                    final int _cursorIndexOfPasswordViewAlumniBody = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordViewAlumniBody");
                    final int _cursorIndexOfPasswordViewOhioStateHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordViewOhioStateHeading");
                    final int _cursorIndexOfPasswordViewOhioStateBody = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordViewOhioStateBody");
                    final int _cursorIndexOfHelpText = CursorUtil.getColumnIndexOrThrow(_cursor, "helpText");

                    // The list is sized to the row count before reading. An empty table skips the
                    // loop and emits an empty list.
                    final List<AlumniAuthData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlumniAuthData _item;
                        final int _tmpItemHash;
                        // itemHash is the only column read without a null check. The text columns
                        // below each keep NULL as a null field.
                        _tmpItemHash = _cursor.getInt(_cursorIndexOfItemHash);
                        final String _tmpIntroductionViewTitle;
                        if (_cursor.isNull(_cursorIndexOfIntroductionViewTitle)) {
                            _tmpIntroductionViewTitle = null;
                        } else {
                            _tmpIntroductionViewTitle = _cursor.getString(_cursorIndexOfIntroductionViewTitle);
                        }
                        final String _tmpIntroductionViewHeading;
                        if (_cursor.isNull(_cursorIndexOfIntroductionViewHeading)) {
                            _tmpIntroductionViewHeading = null;
                        } else {
                            _tmpIntroductionViewHeading = _cursor.getString(_cursorIndexOfIntroductionViewHeading);
                        }
                        final String _tmpIntroductionViewBody;
                        if (_cursor.isNull(_cursorIndexOfIntroductionViewBody)) {
                            _tmpIntroductionViewBody = null;
                        } else {
                            _tmpIntroductionViewBody = _cursor.getString(_cursorIndexOfIntroductionViewBody);
                        }
                        // The raw images text, null included, is handed to stringToList, which
                        // rebuilds the list with the same converter that bind used to write it.
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfIntroductionViewImages)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfIntroductionViewImages);
                        }
                        final List<String> _tmpIntroductionViewImages;
                        _tmpIntroductionViewImages = converters.stringToList(_tmp);
                        final String _tmpUsernameViewTitle;
                        if (_cursor.isNull(_cursorIndexOfUsernameViewTitle)) {
                            _tmpUsernameViewTitle = null;
                        } else {
                            _tmpUsernameViewTitle = _cursor.getString(_cursorIndexOfUsernameViewTitle);
                        }
                        final String _tmpUsernameViewUsernamePrompt;
                        if (_cursor.isNull(_cursorIndexOfUsernameViewUsernamePrompt)) {
                            _tmpUsernameViewUsernamePrompt = null;
                        } else {
                            _tmpUsernameViewUsernamePrompt = _cursor.getString(_cursorIndexOfUsernameViewUsernamePrompt);
                        }
                        final String _tmpAccountPickerViewTitle;
                        if (_cursor.isNull(_cursorIndexOfAccountPickerViewTitle)) {
                            _tmpAccountPickerViewTitle = null;
                        } else {
                            _tmpAccountPickerViewTitle = _cursor.getString(_cursorIndexOfAccountPickerViewTitle);
                        }
                        final String _tmpAccountPickerViewDescription;
                        if (_cursor.isNull(_cursorIndexOfAccountPickerViewDescription)) {
                            _tmpAccountPickerViewDescription = null;
                        } else {
                            _tmpAccountPickerViewDescription = _cursor.getString(_cursorIndexOfAccountPickerViewDescription);
                        }
                        final String _tmpAccountPickerViewAlumniHeading;
                        if (_cursor.isNull(_cursorIndexOfAccountPickerViewAlumniHeading)) {
                            _tmpAccountPickerViewAlumniHeading = null;
                        } else {
                            _tmpAccountPickerViewAlumniHeading = _cursor.getString(_cursorIndexOfAccountPickerViewAlumniHeading);
                        }
                        final String _tmpAccountPickerViewAlumniBody;
                        if (_cursor.isNull(_cursorIndexOfAccountPickerViewAlumniBody)) {
                            _tmpAccountPickerViewAlumniBody = null;
                        } else {
                            _tmpAccountPickerViewAlumniBody = _cursor.getString(_cursorIndexOfAccountPickerViewAlumniBody);
                        }
                        final String _tmpAccountPickerViewOhioStateHeading;
                        if (_cursor.isNull(_cursorIndexOfAccountPickerViewOhioStateHeading)) {
                            _tmpAccountPickerViewOhioStateHeading = null;
                        } else {
                            _tmpAccountPickerViewOhioStateHeading = _cursor.getString(_cursorIndexOfAccountPickerViewOhioStateHeading);
                        }
                        final String _tmpAccountPickerViewOhioStateBody;
                        if (_cursor.isNull(_cursorIndexOfAccountPickerViewOhioStateBody)) {
                            _tmpAccountPickerViewOhioStateBody = null;
                        } else {
                            _tmpAccountPickerViewOhioStateBody = _cursor.getString(_cursorIndexOfAccountPickerViewOhioStateBody);
                        }
                        final String _tmpPasswordViewTitle;
                        if (_cursor.isNull(_cursorIndexOfPasswordViewTitle)) {
                            _tmpPasswordViewTitle = null;
                        } else {
                            _tmpPasswordViewTitle = _cursor.getString(_cursorIndexOfPasswordViewTitle);
                        }
                        final String _tmpPasswordViewAlumniHeading;
                        if (_cursor.isNull(_cursorIndexOfPasswordViewAlumniHeading)) {
                            _tmpPasswordViewAlumniHeading = null;
                        } else {
                            _tmpPasswordViewAlumniHeading = _cursor.getString(_cursorIndexOfPasswordViewAlumniHeading);
                        }
                        final String _tmpPasswordViewAlumniBody;
                        if (_cursor.isNull(_cursorIndexOfPasswordViewAlumniBody)) {
                            _tmpPasswordViewAlumniBody = null;
                        } else {
                            _tmpPasswordViewAlumniBody = _cursor.getString(_cursorIndexOfPasswordViewAlumniBody);
                        }
                        final String _tmpPasswordViewOhioStateHeading;
                        if (_cursor.isNull(_cursorIndexOfPasswordViewOhioStateHeading)) {
                            _tmpPasswordViewOhioStateHeading = null;
                        } else {
                            _tmpPasswordViewOhioStateHeading = _cursor.getString(_cursorIndexOfPasswordViewOhioStateHeading);
                        }
                        final String _tmpPasswordViewOhioStateBody;
                        if (_cursor.isNull(_cursorIndexOfPasswordViewOhioStateBody)) {
                            _tmpPasswordViewOhioStateBody = null;
                        } else {
                            _tmpPasswordViewOhioStateBody = _cursor.getString(_cursorIndexOfPasswordViewOhioStateBody);
                        }
                        final String _tmpHelpText;
                        if (_cursor.isNull(_cursorIndexOfHelpText)) {
                            _tmpHelpText = null;
                        } else {
                            _tmpHelpText = _cursor.getString(_cursorIndexOfHelpText);
                        }
                        // The constructor arguments follow the table's column order. A new column
                        // must be read above and passed in at its matching position.
                        _item = new AlumniAuthData(_tmpItemHash, _tmpIntroductionViewTitle, _tmpIntroductionViewHeading, _tmpIntroductionViewBody, _tmpIntroductionViewImages, _tmpUsernameViewTitle, _tmpUsernameViewUsernamePrompt, _tmpAccountPickerViewTitle, _tmpAccountPickerViewDescription, _tmpAccountPickerViewAlumniHeading, _tmpAccountPickerViewAlumniBody, _tmpAccountPickerViewOhioStateHeading, _tmpAccountPickerViewOhioStateBody, _tmpPasswordViewTitle, _tmpPasswordViewAlumniHeading, _tmpPasswordViewAlumniBody, _tmpPasswordViewOhioStateHeading, _tmpPasswordViewOhioStateBody, _tmpHelpText);
                        _result.add(_item);
                    }
                    // The finally block closes the cursor both here and when a column lookup or
                    // conversion throws part way through.
                    return _result;
                } finally {
                    // Closing here releases the cursor on each run. The query object is not
                    // released here because later reruns of the same callable need it again.
                    _cursor.close();
                }
            }
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * As a Kotlin suspend function seen from Java, this returns either the block's Unit result or
     * the coroutine suspension marker while the transaction is still running.
     */
    @Override
    public Object saveAuthData(
            AlumniAuthData authData,
            Continuation<? super Unit> continuation
    ) {
        // withTransaction makes both steps atomic: if either throws, neither the save nor the
        // delete is kept. The continuation is passed through, so the call finishes only when the
        // transaction does.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> continuation1) {
                // The save must come first: the delete then keeps exactly the row just saved and
                // removes every other one.
                AlumniAuthDaoImpl.this.saveIfAbsent(authData);
                // The delete uses the same item's hash, so the row saved by saveIfAbsent is kept.
                AlumniAuthDaoImpl.this.onItemHashSaved(authData.getItemHash());
                // The block has no value to produce, so Unit is its result. withTransaction passes
                // that result back through saveAuthData.
                return Unit.INSTANCE;
            }
        }, continuation);
    }
}
