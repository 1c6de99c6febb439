/*
 * Maps InfoCell objects to and from rows of the info_cells table with Android Room, and gives
 * InfoCellRepository concrete bodies for its reads and writes. The constructor builds one
 * TypeConverters instance and three statement holders, and every method shares them. The holders
 * are an INSERT OR IGNORE adapter, an UPDATE OR ABORT adapter keyed on itemHash, and a DELETE of
 * all rows. Blocking writes check that they are off the main thread and run inside a
 * begin/endTransaction bracket. saveAllIfAbsent, dismissJalnoNex and resetDisplayedTimes wrap the
 * base-class bodies in one transaction. Reads rebuild each InfoCell column by column, turning
 * stored timestamps and strings back into Date and List values, either once in getCells or as a
 * Flow that re-queries after the table changes.
 */
package app.jalnonex;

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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.TypeConverters;

import edu.torneto.ohiostatecore.jalnonex.InfoCell;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of {@link InfoCellRepository} backed by the {@code info_cells} table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InfoCellDaoImpl extends InfoCellRepository {
    // Database that every statement, transaction and Flow in this class runs against; the three
    // statement holders below are bound to it as well.
    public final RoomDatabase __db;

    // Supplies and binds the 25-column INSERT OR IGNORE statement; findId, findIds, insertAll and
    // insert all go through it.
    public final EntityInsertionAdapter<InfoCell> __insertionAdapterOfInfoCell;

    // One converter instance serves both bind methods and both readers. Date and List columns are
    // therefore written and read through matching pairs: dateToTimestamp with timestampToDate, and
    // listToString with stringToList.
    public final TypeConverters __converters = new TypeConverters();

    // Supplies and binds the UPDATE that selects its row by itemHash; updateCell and saveCells use
    // it.
    public final EntityDeletionOrUpdateAdapter<InfoCell> __updateAdapterOfInfoCell;

    // Holds the compiled DELETE of every row so clearCache can reuse it between calls instead of
    // preparing the SQL each time.
    public final SharedSQLiteStatement __preparedStmtOfClearCache;

    // Only stores the database and creates the statement holders; each holder hands over its SQL
    // through createQuery rather than running anything here.
    public InfoCellDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Room supplies the statement and calls bind once per entity, so all field-to-column logic
        // for inserts lives in bind below.
        this.__insertionAdapterOfInfoCell = new EntityInsertionAdapter<InfoCell>(__db) {
            @Override
            public String createQuery() {
                // The 25 columns listed here must stay in the same order as bind positions 1 to
                // 25. With OR IGNORE, a cell that would break a uniqueness constraint is skipped
                // without error, and the stored row stays as it was.
                return "INSERT OR IGNORE INTO `info_cells` (`itemHash`,`title`,`body`,`screen`,`category`,`categorySortOrder`,`sortOrder`,`startDate`,`endDate`,`appBuildStart`,`appBuildEnd`,`requiresAuthentication`,`requiresAffiliation`,`apps`,`campus`,`linkedScreen`,`buttonTitle`,`articleRoute`,`duration`,`nextCellDelay`,`symbolImage`,`ohioStateImage`,`iconGradient`,`articleIdentifier`,`firstDisplayedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Each nullable field goes to bindNull when null and to bindString or bindLong
            // otherwise. Position n matches the n-th column in createQuery, so adding a column
            // means adding it in both places at the same index.
            @Override
            public void bind(SupportSQLiteStatement stmt, InfoCell value) {
                if (value.getItemHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getItemHash());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBody());
                }
                if (value.getScreen() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getScreen());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategory());
                }
                // categorySortOrder and sortOrder are Integer values that bindLong widens, so 3 is
                // stored as the integer 3, while a null stays NULL rather than becoming 0.
                if (value.getCategorySortOrder() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getCategorySortOrder());
                }
                if (value.getSortOrder() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSortOrder());
                }

                // Dates are stored as the Long that dateToTimestamp returns, and a null result
                // from it becomes SQL NULL; the readers reverse this with timestampToDate.
                final Long _tmp = __converters.dateToTimestamp(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                final Long _tmp_1 = __converters.dateToTimestamp(value.getEndDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (value.getAppBuildStart() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getAppBuildStart());
                }
                if (value.getAppBuildEnd() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getAppBuildEnd());
                }
                // The flag is always written as 1 or 0 and never as NULL; the readers treat any
                // nonzero value as true.
                final int _tmp_2 = value.getRequiresAuthentication() ? 1 : 0;
                stmt.bindLong(12, _tmp_2);
                // Each list is collapsed into one string by listToString and stored in a single
                // TEXT column, and a null result becomes NULL. getCells and getCellsFlow rebuild
                // the list with stringToList.
                final String _tmp_3 = __converters.listToString(value.getRequiresAffiliation());
                if (_tmp_3 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_3);
                }
                final String _tmp_4 = __converters.listToString(value.getApps());
                if (_tmp_4 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_4);
                }
                final String _tmp_5 = __converters.listToString(value.getCampus());
                if (_tmp_5 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_5);
                }
                if (value.getLinkedScreen() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLinkedScreen());
                }
                if (value.getButtonTitle() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getButtonTitle());
                }
                if (value.getArticleRoute() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getArticleRoute());
                }
                // duration and nextCellDelay are bound with bindLong and read back with getLong,
                // so they keep their full 64-bit range.
                if (value.getDuration() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getDuration());
                }
                if (value.getNextCellDelay() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getNextCellDelay());
                }
                if (value.getSymbolImage() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSymbolImage());
                }
                if (value.getOhioStateImage() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getOhioStateImage());
                }
                if (value.getIconGradient() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getIconGradient());
                }
                if (value.getArticleIdentifier() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getArticleIdentifier());
                }
                // firstDisplayedTime is bound with no null check, so this column receives a number
                // for every inserted cell.
                stmt.bindLong(25, value.getFirstDisplayedTime());
            }
        };
        new AtomicBoolean(false);
        // Works like the insert adapter but runs UPDATE OR ABORT. A constraint violation during
        // the update aborts the statement and throws. The caller then never reaches
        // setTransactionSuccessful, and its transaction rolls back.
        this.__updateAdapterOfInfoCell = new EntityDeletionOrUpdateAdapter<InfoCell>(__db) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 25 set every column and placeholder 26 selects the row.
                // Because both take itemHash from the same cell, itemHash is rewritten with the
                // value it already has.
                return "UPDATE OR ABORT `info_cells` SET `itemHash` = ?,`title` = ?,`body` = ?,`screen` = ?,`category` = ?,`categorySortOrder` = ?,`sortOrder` = ?,`startDate` = ?,`endDate` = ?,`appBuildStart` = ?,`appBuildEnd` = ?,`requiresAuthentication` = ?,`requiresAffiliation` = ?,`apps` = ?,`campus` = ?,`linkedScreen` = ?,`buttonTitle` = ?,`articleRoute` = ?,`duration` = ?,`nextCellDelay` = ?,`symbolImage` = ?,`ohioStateImage` = ?,`iconGradient` = ?,`articleIdentifier` = ?,`firstDisplayedTime` = ? WHERE `itemHash` = ?";
            }

            // Positions 1 to 25 repeat the insert adapter's bindings exactly; only position 26 is
            // added.
            @Override
            public void bind(SupportSQLiteStatement stmt, InfoCell value) {
                if (value.getItemHash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getItemHash());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getBody() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBody());
                }
                if (value.getScreen() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getScreen());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategory());
                }
                if (value.getCategorySortOrder() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getCategorySortOrder());
                }
                if (value.getSortOrder() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getSortOrder());
                }

                final Long _tmp = __converters.dateToTimestamp(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp);
                }
                final Long _tmp_1 = __converters.dateToTimestamp(value.getEndDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (value.getAppBuildStart() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getAppBuildStart());
                }
                if (value.getAppBuildEnd() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getAppBuildEnd());
                }
                final int _tmp_2 = value.getRequiresAuthentication() ? 1 : 0;
                stmt.bindLong(12, _tmp_2);
                final String _tmp_3 = __converters.listToString(value.getRequiresAffiliation());
                if (_tmp_3 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_3);
                }
                final String _tmp_4 = __converters.listToString(value.getApps());
                if (_tmp_4 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, _tmp_4);
                }
                final String _tmp_5 = __converters.listToString(value.getCampus());
                if (_tmp_5 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_5);
                }
                if (value.getLinkedScreen() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLinkedScreen());
                }
                if (value.getButtonTitle() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getButtonTitle());
                }
                if (value.getArticleRoute() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getArticleRoute());
                }
                if (value.getDuration() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getDuration());
                }
                if (value.getNextCellDelay() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getNextCellDelay());
                }
                if (value.getSymbolImage() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getSymbolImage());
                }
                if (value.getOhioStateImage() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getOhioStateImage());
                }
                if (value.getIconGradient() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getIconGradient());
                }
                if (value.getArticleIdentifier() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getArticleIdentifier());
                }
                stmt.bindLong(25, value.getFirstDisplayedTime());
                // The WHERE value reuses itemHash. When it is null, the clause itemHash = NULL
                // matches no row under SQL rules, so the update changes nothing.
                if (value.getItemHash() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getItemHash());
                }
            }
        };
        // This DELETE has no WHERE clause, so it removes every row in info_cells regardless of
        // content.
        this.__preparedStmtOfClearCache = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM info_cells";
            }
        };
    }

    @Override
    public long findId(final InfoCell cell) {
        // assertNotSuspendingTransaction() runs before the beginTransaction() … endTransaction() bracket. setTransactionSuccessful() is reached only if the insert returns
        // without throwing, and endTransaction() in the finally block runs on every path. The other write
        // methods follow the same order.
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // insertAndReturnId returns the rowid of the new row. When OR IGNORE skips a cell that
            // collides with a stored row, the Android statement reports -1 instead of the stored
            // row's id.
            final long _result = this.__insertionAdapterOfInfoCell.insertAndReturnId(cell);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> findIds(final List<? extends InfoCell> cells) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Despite the method name, the whole list goes to the insertion adapter inside one
            // beginTransaction() … endTransaction() bracket. This writes rows with INSERT OR IGNORE rather than looking
            // anything up.
            final List<Long> _result = this.__insertionAdapterOfInfoCell.insertAndReturnIdsList(cells);
            // The list holds one id per input cell, in input order, and follows the same -1 rule,
            // so cells [new, colliding] give [rowid, -1].
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateCell(final InfoCell cell) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The update changes only a row whose itemHash is
            // already stored.
            this.__updateAdapterOfInfoCell.handle(cell);
            // handle returns how many rows changed, but the count is dropped, so a cell with no
            // matching itemHash completes without any error or signal.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<? extends InfoCell> cells) {
        // Each cell is a separate statement execution, but all share this transaction. Either
        // every non-colliding cell is committed, or none are if any execution throws.
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // INSERT OR IGNORE: cells not yet in the table are added, stored rows stay.
            this.__insertionAdapterOfInfoCell.insert(cells);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void saveAllIfAbsent(final List<? extends InfoCell> cells) {
        // The base-class body decides how the cells are written; this override only adds the
        // thread check and the surrounding transaction.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // super runs the base-class body, not this override, so the call cannot recurse. All
            // of its steps sit inside one beginTransaction() … endTransaction() bracket, and setTransactionSuccessful() is reached only if it
            // returns without throwing.
            super.saveAllIfAbsent(cells);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clearCache() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken from the shared holder before the bracket opens. It is released
        // in the finally block after endTransaction(), so it goes back even when execution throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfClearCache.acquire();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, and that count is discarded;
            // an empty table is not an error and simply deletes zero rows.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClearCache.release(_stmt);
        }
    }

    @Override
    public void removeByHashes(final List<String> hashes) {
        this.__db.assertNotSuspendingTransaction();
        // Keeps only rows whose itemHash appears in hashes and deletes the rest. For hashes ["a",
        // "b", "c"] the SQL becomes DELETE FROM info_cells where itemHash not in (?,?,?), with
        // "a", "b" and "c" bound to positions 1, 2 and 3.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM info_cells where itemHash not in (");
        // appendPlaceholders writes one comma-separated ? per element. An empty list therefore
        // yields not in (), which SQLite treats as true for every row, so the whole table is
        // deleted.
        StringUtil.appendPlaceholders(_stringBuilder, hashes.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        // Bind positions start at 1 and follow the iteration order of hashes, matching the
        // placeholders built above.
        int _argIndex = 1;
        for (String _item : hashes) {
            // A null element is bound as NULL. Under SQL rules, NOT IN over a list containing NULL
            // is never true for an unmatched value, so such a list deletes no rows. Rows whose own
            // itemHash is NULL are kept as well, unless the list is empty.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The SQL is compiled and bound before the thread check and the transaction, so only the
        // execution itself runs inside the transaction.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<InfoCell> getCells() {
        // There is no ORDER BY, so rows come back in whatever order SQLite yields them;
        // getCellsFlow is the variant ordered by sortOrder.
        final String _sql = "SELECT * FROM info_cells";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so the table's
            // physical column order does not matter. A missing column makes getColumnIndexOrThrow
            // throw before any row is read.
            final int _cursorIndexOfItemHash = CursorUtil.getColumnIndexOrThrow(_cursor, "itemHash");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfCategorySortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortOrder");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfAppBuildStart = CursorUtil.getColumnIndexOrThrow(_cursor, "appBuildStart");
            final int _cursorIndexOfAppBuildEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "appBuildEnd");
            final int _cursorIndexOfRequiresAuthentication = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresAuthentication");
            final int _cursorIndexOfRequiresAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresAffiliation");
            final int _cursorIndexOfApps = CursorUtil.getColumnIndexOrThrow(_cursor, "apps");
            final int _cursorIndexOfCampus = CursorUtil.getColumnIndexOrThrow(_cursor, "campus");
            final int _cursorIndexOfLinkedScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedScreen");
            final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonTitle");
            final int _cursorIndexOfArticleRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "articleRoute");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfNextCellDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCellDelay");
            final int _cursorIndexOfSymbolImage = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolImage");
            final int _cursorIndexOfOhioStateImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ohioStateImage");
            final int _cursorIndexOfIconGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "iconGradient");
            final int _cursorIndexOfArticleIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIdentifier");
            final int _cursorIndexOfFirstDisplayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDisplayedTime");
            // The list is presized to the cursor's row count. For an empty table the loop never
            // runs, and the method returns an empty list, not null.
            final List<InfoCell> _result = new ArrayList<InfoCell>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final InfoCell _item;
                final String _tmpItemHash;
                if (_cursor.isNull(_cursorIndexOfItemHash)) {
                    _tmpItemHash = null;
                } else {
                    _tmpItemHash = _cursor.getString(_cursorIndexOfItemHash);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfBody);
                }
                final String _tmpScreen;
                if (_cursor.isNull(_cursorIndexOfScreen)) {
                    _tmpScreen = null;
                } else {
                    _tmpScreen = _cursor.getString(_cursorIndexOfScreen);
                }
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                    _tmpCategory = null;
                } else {
                    _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                // Integer columns are null-checked first, so a NULL stays null instead of turning
                // into the 0 that getInt would give.
                final Integer _tmpCategorySortOrder;
                if (_cursor.isNull(_cursorIndexOfCategorySortOrder)) {
                    _tmpCategorySortOrder = null;
                } else {
                    _tmpCategorySortOrder = _cursor.getInt(_cursorIndexOfCategorySortOrder);
                }
                final Integer _tmpSortOrder;
                if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                    _tmpSortOrder = null;
                } else {
                    _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                }
                final Date _tmpStartDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                // timestampToDate receives null for a NULL column; whether the resulting Date is
                // null depends on that converter.
                _tmpStartDate = __converters.timestampToDate(_tmp);
                final Date _tmpEndDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                }
                _tmpEndDate = __converters.timestampToDate(_tmp_1);
                final Integer _tmpAppBuildStart;
                if (_cursor.isNull(_cursorIndexOfAppBuildStart)) {
                    _tmpAppBuildStart = null;
                } else {
                    _tmpAppBuildStart = _cursor.getInt(_cursorIndexOfAppBuildStart);
                }
                final Integer _tmpAppBuildEnd;
                if (_cursor.isNull(_cursorIndexOfAppBuildEnd)) {
                    _tmpAppBuildEnd = null;
                } else {
                    _tmpAppBuildEnd = _cursor.getInt(_cursorIndexOfAppBuildEnd);
                }
                final boolean _tmpRequiresAuthentication;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresAuthentication);
                // Read back as nonzero-is-true, so a stored 1 yields true and a stored 0 yields
                // false.
                _tmpRequiresAuthentication = _tmp_2 != 0;
                final List<String> _tmpRequiresAffiliation;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfRequiresAffiliation)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfRequiresAffiliation);
                }
                // Each TEXT list column is turned back into a List by stringToList; what an empty
                // or NULL column becomes is up to that converter.
                _tmpRequiresAffiliation = __converters.stringToList(_tmp_3);
                final List<String> _tmpApps;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfApps)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfApps);
                }
                _tmpApps = __converters.stringToList(_tmp_4);
                final List<String> _tmpCampus;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfCampus)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfCampus);
                }
                _tmpCampus = __converters.stringToList(_tmp_5);
                final String _tmpLinkedScreen;
                if (_cursor.isNull(_cursorIndexOfLinkedScreen)) {
                    _tmpLinkedScreen = null;
                } else {
                    _tmpLinkedScreen = _cursor.getString(_cursorIndexOfLinkedScreen);
                }
                final String _tmpButtonTitle;
                if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
                    _tmpButtonTitle = null;
                } else {
                    _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
                }
                final String _tmpArticleRoute;
                if (_cursor.isNull(_cursorIndexOfArticleRoute)) {
                    _tmpArticleRoute = null;
                } else {
                    _tmpArticleRoute = _cursor.getString(_cursorIndexOfArticleRoute);
                }
                final Long _tmpDuration;
                if (_cursor.isNull(_cursorIndexOfDuration)) {
                    _tmpDuration = null;
                } else {
                    _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                }
                final Long _tmpNextCellDelay;
                if (_cursor.isNull(_cursorIndexOfNextCellDelay)) {
                    _tmpNextCellDelay = null;
                } else {
                    _tmpNextCellDelay = _cursor.getLong(_cursorIndexOfNextCellDelay);
                }
                final String _tmpSymbolImage;
                if (_cursor.isNull(_cursorIndexOfSymbolImage)) {
                    _tmpSymbolImage = null;
                } else {
                    _tmpSymbolImage = _cursor.getString(_cursorIndexOfSymbolImage);
                }
                final String _tmpOhioStateImage;
                if (_cursor.isNull(_cursorIndexOfOhioStateImage)) {
                    _tmpOhioStateImage = null;
                } else {
                    _tmpOhioStateImage = _cursor.getString(_cursorIndexOfOhioStateImage);
                }
                final String _tmpIconGradient;
                if (_cursor.isNull(_cursorIndexOfIconGradient)) {
                    _tmpIconGradient = null;
                } else {
                    _tmpIconGradient = _cursor.getString(_cursorIndexOfIconGradient);
                }
                final String _tmpArticleIdentifier;
                if (_cursor.isNull(_cursorIndexOfArticleIdentifier)) {
                    _tmpArticleIdentifier = null;
                } else {
                    _tmpArticleIdentifier = _cursor.getString(_cursorIndexOfArticleIdentifier);
                }
                final long _tmpFirstDisplayedTime;
                // Read without a null check, which matches the insert path that always binds a
                // number here.
                _tmpFirstDisplayedTime = _cursor.getLong(_cursorIndexOfFirstDisplayedTime);
                // The constructor arguments are positional and follow the column order. Swapping
                // two adjacent String or Integer arguments would still compile but would put
                // values into the wrong fields.
                _item = new InfoCell(_tmpItemHash,_tmpTitle,_tmpBody,_tmpScreen,_tmpCategory,_tmpCategorySortOrder,_tmpSortOrder,_tmpStartDate,_tmpEndDate,_tmpAppBuildStart,_tmpAppBuildEnd,_tmpRequiresAuthentication,_tmpRequiresAffiliation,_tmpApps,_tmpCampus,_tmpLinkedScreen,_tmpButtonTitle,_tmpArticleRoute,_tmpDuration,_tmpNextCellDelay,_tmpSymbolImage,_tmpOhioStateImage,_tmpIconGradient,_tmpArticleIdentifier,_tmpFirstDisplayedTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // release() of the acquired query runs only after the cursor is closed, on every exit path
            // including exceptions.
            _statement.release();
        }
    }

    @Override
    public Flow<List<InfoCell>> getCellsFlow() {
        // Rows are ordered by sortOrder ascending. SQLite places rows with a NULL sortOrder before
        // all numbered ones, and rows with equal values have no guaranteed relative order.
        final String _sql = "SELECT * FROM info_cells order by sortOrder";
        // The query is acquired once and shared by every re-run of the Callable, so it is released
        // in finalize below rather than after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlow watches the info_cells table and runs call again after each change to it,
        // emitting a fresh list each time. The false argument means the query is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"info_cells"}, new Callable<List<InfoCell>>() {
            @Override
            public List<InfoCell> call() {
                // Uses the same column-by-column mapping as getCells; a change to one reader must
                // be copied to the other, or the two will build different InfoCell objects from
                // the same row.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfItemHash = CursorUtil.getColumnIndexOrThrow(_cursor, "itemHash");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
                    final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                    final int _cursorIndexOfCategorySortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySortOrder");
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                    final int _cursorIndexOfAppBuildStart = CursorUtil.getColumnIndexOrThrow(_cursor, "appBuildStart");
                    final int _cursorIndexOfAppBuildEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "appBuildEnd");
                    final int _cursorIndexOfRequiresAuthentication = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresAuthentication");
                    final int _cursorIndexOfRequiresAffiliation = CursorUtil.getColumnIndexOrThrow(_cursor, "requiresAffiliation");
                    final int _cursorIndexOfApps = CursorUtil.getColumnIndexOrThrow(_cursor, "apps");
                    final int _cursorIndexOfCampus = CursorUtil.getColumnIndexOrThrow(_cursor, "campus");
                    final int _cursorIndexOfLinkedScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedScreen");
                    final int _cursorIndexOfButtonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonTitle");
                    final int _cursorIndexOfArticleRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "articleRoute");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfNextCellDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextCellDelay");
                    final int _cursorIndexOfSymbolImage = CursorUtil.getColumnIndexOrThrow(_cursor, "symbolImage");
                    final int _cursorIndexOfOhioStateImage = CursorUtil.getColumnIndexOrThrow(_cursor, "ohioStateImage");
                    final int _cursorIndexOfIconGradient = CursorUtil.getColumnIndexOrThrow(_cursor, "iconGradient");
                    final int _cursorIndexOfArticleIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "articleIdentifier");
                    final int _cursorIndexOfFirstDisplayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstDisplayedTime");
                    final List<InfoCell> _result = new ArrayList<InfoCell>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final InfoCell _item;
                        final String _tmpItemHash;
                        if (_cursor.isNull(_cursorIndexOfItemHash)) {
                            _tmpItemHash = null;
                        } else {
                            _tmpItemHash = _cursor.getString(_cursorIndexOfItemHash);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpBody;
                        if (_cursor.isNull(_cursorIndexOfBody)) {
                            _tmpBody = null;
                        } else {
                            _tmpBody = _cursor.getString(_cursorIndexOfBody);
                        }
                        final String _tmpScreen;
                        if (_cursor.isNull(_cursorIndexOfScreen)) {
                            _tmpScreen = null;
                        } else {
                            _tmpScreen = _cursor.getString(_cursorIndexOfScreen);
                        }
                        final String _tmpCategory;
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null;
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        }
                        final Integer _tmpCategorySortOrder;
                        if (_cursor.isNull(_cursorIndexOfCategorySortOrder)) {
                            _tmpCategorySortOrder = null;
                        } else {
                            _tmpCategorySortOrder = _cursor.getInt(_cursorIndexOfCategorySortOrder);
                        }
                        final Integer _tmpSortOrder;
                        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                            _tmpSortOrder = null;
                        } else {
                            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        }
                        final Date _tmpStartDate;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        _tmpStartDate = __converters.timestampToDate(_tmp);
                        final Date _tmpEndDate;
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfEndDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                        }
                        _tmpEndDate = __converters.timestampToDate(_tmp_1);
                        final Integer _tmpAppBuildStart;
                        if (_cursor.isNull(_cursorIndexOfAppBuildStart)) {
                            _tmpAppBuildStart = null;
                        } else {
                            _tmpAppBuildStart = _cursor.getInt(_cursorIndexOfAppBuildStart);
                        }
                        final Integer _tmpAppBuildEnd;
                        if (_cursor.isNull(_cursorIndexOfAppBuildEnd)) {
                            _tmpAppBuildEnd = null;
                        } else {
                            _tmpAppBuildEnd = _cursor.getInt(_cursorIndexOfAppBuildEnd);
                        }
                        final boolean _tmpRequiresAuthentication;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresAuthentication);
                        _tmpRequiresAuthentication = _tmp_2 != 0;
                        final List<String> _tmpRequiresAffiliation;
                        final String _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfRequiresAffiliation)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfRequiresAffiliation);
                        }
                        _tmpRequiresAffiliation = __converters.stringToList(_tmp_3);
                        final List<String> _tmpApps;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfApps)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfApps);
                        }
                        _tmpApps = __converters.stringToList(_tmp_4);
                        final List<String> _tmpCampus;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfCampus)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfCampus);
                        }
                        _tmpCampus = __converters.stringToList(_tmp_5);
                        final String _tmpLinkedScreen;
                        if (_cursor.isNull(_cursorIndexOfLinkedScreen)) {
                            _tmpLinkedScreen = null;
                        } else {
                            _tmpLinkedScreen = _cursor.getString(_cursorIndexOfLinkedScreen);
                        }
                        final String _tmpButtonTitle;
                        if (_cursor.isNull(_cursorIndexOfButtonTitle)) {
                            _tmpButtonTitle = null;
                        } else {
                            _tmpButtonTitle = _cursor.getString(_cursorIndexOfButtonTitle);
                        }
                        final String _tmpArticleRoute;
                        if (_cursor.isNull(_cursorIndexOfArticleRoute)) {
                            _tmpArticleRoute = null;
                        } else {
                            _tmpArticleRoute = _cursor.getString(_cursorIndexOfArticleRoute);
                        }
                        final Long _tmpDuration;
                        if (_cursor.isNull(_cursorIndexOfDuration)) {
                            _tmpDuration = null;
                        } else {
                            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        }
                        final Long _tmpNextCellDelay;
                        if (_cursor.isNull(_cursorIndexOfNextCellDelay)) {
                            _tmpNextCellDelay = null;
                        } else {
                            _tmpNextCellDelay = _cursor.getLong(_cursorIndexOfNextCellDelay);
                        }
                        final String _tmpSymbolImage;
                        if (_cursor.isNull(_cursorIndexOfSymbolImage)) {
                            _tmpSymbolImage = null;
                        } else {
                            _tmpSymbolImage = _cursor.getString(_cursorIndexOfSymbolImage);
                        }
                        final String _tmpOhioStateImage;
                        if (_cursor.isNull(_cursorIndexOfOhioStateImage)) {
                            _tmpOhioStateImage = null;
                        } else {
                            _tmpOhioStateImage = _cursor.getString(_cursorIndexOfOhioStateImage);
                        }
                        final String _tmpIconGradient;
                        if (_cursor.isNull(_cursorIndexOfIconGradient)) {
                            _tmpIconGradient = null;
                        } else {
                            _tmpIconGradient = _cursor.getString(_cursorIndexOfIconGradient);
                        }
                        final String _tmpArticleIdentifier;
                        if (_cursor.isNull(_cursorIndexOfArticleIdentifier)) {
                            _tmpArticleIdentifier = null;
                        } else {
                            _tmpArticleIdentifier = _cursor.getString(_cursorIndexOfArticleIdentifier);
                        }
                        final long _tmpFirstDisplayedTime;
                        _tmpFirstDisplayedTime = _cursor.getLong(_cursorIndexOfFirstDisplayedTime);
                        _item = new InfoCell(_tmpItemHash,_tmpTitle,_tmpBody,_tmpScreen,_tmpCategory,_tmpCategorySortOrder,_tmpSortOrder,_tmpStartDate,_tmpEndDate,_tmpAppBuildStart,_tmpAppBuildEnd,_tmpRequiresAuthentication,_tmpRequiresAffiliation,_tmpApps,_tmpCampus,_tmpLinkedScreen,_tmpButtonTitle,_tmpArticleRoute,_tmpDuration,_tmpNextCellDelay,_tmpSymbolImage,_tmpOhioStateImage,_tmpIconGradient,_tmpArticleIdentifier,_tmpFirstDisplayedTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the statement stays alive for the
                    // next emission.
                    _cursor.close();
                }
            }

            // The pooled query is released when this Callable is finalized, which ties its
            // lifetime to the Flow's Callable rather than to any single query run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object dismissJalnoNex(List<InfoCell> cells, Continuation<? super Unit> p1) {
        // withTransaction runs the base-class body in one Room transaction and suspends the caller
        // meanwhile. The returned Object is either the result or the suspension marker that a
        // suspend function gives when called from Java.
        return RoomDatabaseKt.withTransaction(__db, new Function1() {
            @Override
            public Object invoke(Object p1) {
                // This p1 is the continuation that withTransaction hands to the block, and it
                // shadows the caller's p1. Passing the outer one here would resume the caller's
                // coroutine from inside the transaction block.
                return InfoCellDaoImpl.super.dismissJalnoNex(cells, (Continuation)p1);
            }
        }, p1);
    }

    @Override
    public Object resetDisplayedTimes(Continuation<? super Unit> p1) {
        // As with dismissJalnoNex, the base-class body runs inside one Room transaction. super
        // keeps the call from re-entering this override.
        return RoomDatabaseKt.withTransaction(__db, new Function1() {
            @Override
            public Object invoke(Object p1) {
                return InfoCellDaoImpl.super.resetDisplayedTimes((Continuation)p1);
            }
        }, p1);
    }

    @Override
    public void insert(final InfoCell cell) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // Single-cell form of insertAll: a colliding cell is skipped, and unlike findId no id
            // is returned.
            this.__insertionAdapterOfInfoCell.insert(cell);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void saveCells(final List<InfoCell> cell) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // This uses the update adapter, like insertAll. It rewrites only rows whose itemHash
            // is already stored, all inside one beginTransaction() … endTransaction() bracket.
            this.__updateAdapterOfInfoCell.handleMultiple(cell);
            // handleMultiple runs the update once per cell. If any cell hits an UPDATE OR ABORT
            // conflict, the exception skips this line, and endTransaction then rolls back the
            // updates already made for earlier cells.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
