package app.bribetra;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.database.TypeConverters;

import edu.torneto.ohiostatecore.bribetra.BribeTra;

import functions.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.room.coroutines.a0_2;
import app.room.coroutines.b0_2;
import app.room.coroutines.n_2;
import app.room.coroutines.p_2;
import app.room.coroutines.q_2;

import v3.e_2;

import yd.d_2;

/**
 * Every write below runs after n(). s() is reached only when the write returns normally, and o()
 * in finally runs either way.
 */
public final class BribeTraDao extends BribeTraSync {
    public final RoomDatabase database;
    /**
     * One converter is shared by both adapters and the reader. It turns the links list into the
     * text bound as parameter 6 and back.
     */
    public final TypeConverters linkConverter = new TypeConverters();
    public final q_2<BribeTra> __insertAdapterOfBribeTra;
    public final p_2<BribeTra> __updateAdapterOfBribeTra;

    public BribeTraDao(RoomDatabase __db) {
        this.database = __db;
        this.__insertAdapterOfBribeTra = new q_2<BribeTra>(__db) {
            @Override
            public String b() {
                // OR IGNORE: a row conflicting with an existing key is skipped without error,
                // leaving the stored row unchanged.
                return "INSERT OR IGNORE INTO `campus_alerts` (`itemHash`,`guid`,`title`,`date`,`description`,`links`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(e_2 statement, BribeTra entity) {
                // Parameters 1 to 6 follow the column order in the SQL. Each null field takes its
                // own branch, so no index is skipped.
                if (entity.getItemHash() == null) {
                    statement.F(1);
                } else {
                    statement.w(1, entity.getItemHash());
                }
                if (entity.getGuid() == null) {
                    statement.F(2);
                } else {
                    statement.w(2, entity.getGuid());
                }
                if (entity.getTitle() == null) {
                    statement.F(3);
                } else {
                    statement.w(3, entity.getTitle());
                }
                if (entity.getDate() == null) {
                    statement.F(4);
                } else {
                    statement.w(4, entity.getDate());
                }
                if (entity.getDescription() == null) {
                    statement.F(5);
                } else {
                    statement.w(5, entity.getDescription());
                }
                // Links are converted first; a null result takes the same null branch as the other
                // fields.
                String _tmp = BribeTraDao.this.linkConverter.listToString(entity.getLinks());
                if (_tmp == null) {
                    statement.F(6);
                } else {
                    statement.w(6, _tmp);
                }
            }
        };
        this.__updateAdapterOfBribeTra = new p_2<BribeTra>(__db) {
            @Override
            public String b() {
                // OR ABORT: a constraint failure aborts this statement with an error instead of
                // skipping the row.
                return "UPDATE OR ABORT `campus_alerts` SET `itemHash` = ?,`guid` = ?,`title` = ?,`date` = ?,`description` = ?,`links` = ? WHERE `itemHash` = ?";
            }

            @Override
            public void d(e_2 statement, BribeTra entity) {
                if (entity.getItemHash() == null) {
                    statement.F(1);
                } else {
                    statement.w(1, entity.getItemHash());
                }
                if (entity.getGuid() == null) {
                    statement.F(2);
                } else {
                    statement.w(2, entity.getGuid());
                }
                if (entity.getTitle() == null) {
                    statement.F(3);
                } else {
                    statement.w(3, entity.getTitle());
                }
                if (entity.getDate() == null) {
                    statement.F(4);
                } else {
                    statement.w(4, entity.getDate());
                }
                if (entity.getDescription() == null) {
                    statement.F(5);
                } else {
                    statement.w(5, entity.getDescription());
                }
                String _tmp = BribeTraDao.this.linkConverter.listToString(entity.getLinks());
                if (_tmp == null) {
                    statement.F(6);
                } else {
                    statement.w(6, _tmp);
                }
                // Parameter 7 feeds the WHERE clause with the same itemHash as parameter 1, so the
                // key never changes through this update. A null itemHash matches no row, since =
                // NULL is never true in SQL.
                if (entity.getItemHash() == null) {
                    statement.F(7);
                } else {
                    statement.w(7, entity.getItemHash());
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public long insertAlert(Object o) {
        BribeTra bribeTra = (BribeTra) o;
        // If the adapter throws, s() is skipped but o() still runs.
        this.database.h();
        this.database.g();
        this.database.n();
        try {
            long g__insertAdapterOfBribeTra = this.__insertAdapterOfBribeTra.g(bribeTra);
            this.database.s();
            return g__insertAdapterOfBribeTra;
        } finally {
            this.database.o();
        }
    }

    @Override
    public List<Long> insertAlerts(List<? extends BribeTra> list) {
        this.database.h();
        this.database.g();
        this.database.n();
        try {
            List<Long> h__insertAdapterOfBribeTra = this.__insertAdapterOfBribeTra.h(list);
            this.database.s();
            return h__insertAdapterOfBribeTra;
        } finally {
            this.database.o();
        }
    }

    @Override
    public void updateAlert(Object o) {
        BribeTra alert = (BribeTra) o;
        this.database.h();
        this.database.g();
        this.database.n();
        try {
            this.__updateAdapterOfBribeTra.e(alert);
            this.database.s();
        } finally {
            this.database.o();
        }
    }

    @Override
    public void updateAlerts(List<? extends BribeTra> alert) {
        this.database.h();
        this.database.g();
        this.database.n();
        try {
            this.__updateAdapterOfBribeTra.f(alert);
            this.database.s();
        } finally {
            this.database.o();
        }
    }

    @Override
    public void saveAllIfAbsent(List<? extends BribeTra> alerts) {
        // Unlike the other writes, h() is not called first. The parent's work sits inside the same
        // n()/o() bracket, so s() runs only if it returns without throwing.
        this.database.g();
        this.database.n();
        try {
            super.saveAllIfAbsent(alerts);
            this.database.s();
        } finally {
            this.database.o();
        }
    }

    @Override
    public void deleteAlertsNotIn(List<String> itemHashFromRemote) {
        this.database.h();
        StringBuilder _stringBuilder = new StringBuilder();
        // The text appended next must hold one placeholder per element, because the loop below
        // binds indexes 1 to size.
        _stringBuilder.append("DELETE FROM campus_alerts where itemHash not in (");
        t3.d_2.a(_stringBuilder, itemHashFromRemote.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // The statement is built and bound before n(), and only executed inside the bracket.
        e_2 _stmt = this.database.i(_sql);
        int _argIndex = 1;
        for (String _item : itemHashFromRemote) {
            // A null hash takes the other branch, but the index still advances so later hashes
            // keep their positions.
            if (_item == null) {
                _stmt.F(_argIndex);
            } else {
                _stmt.w(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.g();
        this.database.n();
        try {
            _stmt.A();
            this.database.s();
        } finally {
            this.database.o();
        }
    }

    @Override
    public yg.b_2<List<BribeTra>> observeAlerts() {
        // The query binds no arguments. The table array names campus_alerts, the only table it
        // reads.
        final b0_2 _statement = b0_2.a("SELECT * FROM campus_alerts", 0);
        return n_2.a(this.database, false, new String[] {"campus_alerts"}, new Callable<List<BribeTra>>() {
            @Override
            public List<BribeTra> call() {
                Cursor _cursor = t3.c_2.b(BribeTraDao.this.database, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per run, so the column order of
                    // SELECT * does not shift fields.
                    int _cursorIndexOfItemHash = t3.b_2.b(_cursor, "itemHash");
                    int _cursorIndexOfGuid = t3.b_2.b(_cursor, "guid");
                    int _cursorIndexOfTitle = t3.b_2.b(_cursor, "title");
                    int _cursorIndexOfDate = t3.b_2.b(_cursor, "date");
                    int _cursorIndexOfDescription = t3.b_2.b(_cursor, "description");
                    int _cursorIndexOfLinks = t3.b_2.b(_cursor, "links");
                    // Sized to the row count so the list does not grow while reading.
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
                        // stringToList also receives null when the links column is NULL.
                        _tmpLinks = BribeTraDao.this.linkConverter.stringToList(_tmp);
                        _result.add(new BribeTra(_tmpItemHash, _tmpGuid, _tmpTitle, _tmpDate, _tmpDescription, _tmpLinks));
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading or conversion throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Runs when this callable is garbage collected, calling g on the query object it
                // captured.
                _statement.g();
            }
        });
    }

    @Override
    public Object insertAlertsSuspending(List<BribeTra> alert, d_2<? super ud.q_2> continuation) {
        // The parent's insertAlertsSuspending runs inside a0_2.b with the continuation that call
        // supplies. Its return value is dropped and ud.q_2.a is returned instead.
        return a0_2.b(this.database, new l_2() {
            @Override
            public Object Q(Object o) {
                d_2 transactionContinuation = (d_2) o;
                BribeTraDao.super.insertAlertsSuspending(alert, transactionContinuation);
                return ud.q_2.a;
            }
        }, continuation);
    }
}
