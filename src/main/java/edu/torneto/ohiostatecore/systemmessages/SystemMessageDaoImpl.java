/*
 * Stores system messages in the SQLite table system_messages through Room. Prepared insert,
 * delete, update and delete-by-type statements are built once in the constructor and held for the
 * methods below, each of which runs its write inside a transaction. Message types pass through one
 * shared MessageTypeConverter on writes, while reads map the stored integer back by enum ordinal.
 * observeMessages returns a Flow that re-runs its query when the table changes. saveAllIfAbsent
 * and saveMessages wrap the parent repository's own logic in a transaction so that its several
 * calls commit or roll back together.
 */
package edu.torneto.ohiostatecore.systemmessages;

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

import app.database.MessageTypeConverter;
import app.systemmessages.SystemMessageRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SystemMessageDaoImpl extends SystemMessageRepository {
  public final RoomDatabase database;
  
  /**
   * INSERT OR IGNORE skips a row that would break a table constraint instead of raising an error,
   * so a repeated insert leaves the stored row untouched.
   */
  public final EntityInsertionAdapter<SystemMessage> insertionAdapter;
  
  public final EntityDeletionOrUpdateAdapter<SystemMessage> deletionAdapter;
  
  /**
   * Matches the row by itemHash and rewrites every column; OR ABORT makes a constraint failure
   * throw and undo the statement.
   */
  public final EntityDeletionOrUpdateAdapter<SystemMessage> updateAdapter;
  
  public final MessageTypeConverter messageTypeConverter = new MessageTypeConverter();
  
  /**
   * Compiled once and handed out through acquire and release, so each acquire must be paired with
   * a release or the statement stays checked out.
   */
  public final SharedSQLiteStatement deleteByTypeStatement;
  
  public SystemMessageDaoImpl(RoomDatabase database) {
    this.database = database;
    insertionAdapter = new EntityInsertionAdapter<SystemMessage>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `system_messages` (`itemHash`,`title`,`allowRetry`,`screen`,`body`,`link`,`linkLabel`,`isDismissible`,`isRemote`,`messageType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessage value) {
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
        final int _tmp;
        _tmp = value.getAllowRetry() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getScreen() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreen());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getLinkLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLinkLabel());
        }
        final int _tmp_1;
        _tmp_1 = value.isDismissible() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRemote() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final Integer _tmp_3;
        _tmp_3 = SystemMessageDaoImpl.this.messageTypeConverter.toInteger(
          value.getMessageType());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SystemMessage>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `system_messages` WHERE `itemHash` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessage value) {
        if (value.getItemHash() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getItemHash());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SystemMessage>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `system_messages` SET `itemHash` = ?,`title` = ?,`allowRetry` = ?,`screen` = ?,`body` = ?,`link` = ?,`linkLabel` = ?,`isDismissible` = ?,`isRemote` = ?,`messageType` = ? WHERE `itemHash` = ?";
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, SystemMessage value) {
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
        final int _tmp;
        _tmp = value.getAllowRetry() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getScreen() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getScreen());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getLinkLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLinkLabel());
        }
        final int _tmp_1;
        _tmp_1 = value.isDismissible() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isRemote() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final Integer _tmp_3;
        _tmp_3 = SystemMessageDaoImpl.this.messageTypeConverter.toInteger(
          value.getMessageType());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
        // The eleventh parameter repeats itemHash for the WHERE clause; because the same hash goes
        // to both SET and WHERE, an update through this adapter never changes a row's key.
        if (value.getItemHash() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getItemHash());
        }
      }
    };
    this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query;
        _query = "DELETE FROM SYSTEM_MESSAGES where messageType = ?";
        return _query;
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public long findId(SystemMessage value) {
    // Room throws here if a coroutine transaction is open and this blocking call would run outside
    // it.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long insertMessage = insertionAdapter.insertAndReturnId(value);
      // Marking success before endTransaction commits; if the insert throws, finally ends the
      // transaction without the mark and it rolls back.
      database.setTransactionSuccessful();
      return insertMessage;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> findIds(List<? extends SystemMessage> values) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> findIds = insertionAdapter.insertAndReturnIdsList(values);
      database.setTransactionSuccessful();
      return findIds;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final SystemMessage value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(List<? extends SystemMessage> values) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(values);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void saveAllIfAbsent(List<? extends SystemMessage> values) {
    database.beginTransaction();
    try {
      super.saveAllIfAbsent(values);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteMessage(SystemMessage value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteMessagesByType(SystemMessage.MessageType type) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
    final Integer _tmp = messageTypeConverter.toInteger(type);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindLong(1, _tmp);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByTypeStatement.release(_stmt);
    }
  }

  @Override
  public void dismissMessages(List<String> messages, SystemMessage.MessageType messageType) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE FROM system_messages where itemHash not in (");
    final int _inputSize = messages.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // For hashes ["a", "b"] this yields "... not in (?,?) and messageType <> ?", with the hashes
    // at indexes 1 and 2 and the type at 3.
    final String _sql = _stringBuilder.append(") and messageType <> ").append("?").toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : messages) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // the message type follows the item hashes
    final int _typeIndex = _inputSize + 1;
    // If the type converts to null, `<> NULL` is never true in SQL and nothing is deleted; a null
    // hash in the list has the same effect on NOT IN.
    final Integer _tmp = messageTypeConverter.toInteger(messageType);
    if (_tmp == null) {
      _stmt.bindNull(_typeIndex);
    } else {
      _stmt.bindLong(_typeIndex, _tmp);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Flow<List<SystemMessage>> observeMessages() {
    final String _sql = "SELECT * FROM system_messages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"system_messages"}, new Callable<List<SystemMessage>>() {
      @Override
      public List<SystemMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfItemHash = CursorUtil.getColumnIndexOrThrow(_cursor, "itemHash");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfAllowRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "allowRetry");
          final int _cursorIndexOfScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "screen");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLinkLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "linkLabel");
          final int _cursorIndexOfIsDismissible = CursorUtil.getColumnIndexOrThrow(_cursor, "isDismissible");
          final int _cursorIndexOfIsRemote = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemote");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          // Column indexes are resolved by name once per run, so table column order does not
          // matter, and a missing column throws before any row is read.
          final List<SystemMessage> _result = new ArrayList<SystemMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SystemMessage _item;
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
            final boolean _tmpAllowRetry;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAllowRetry);
            // Any nonzero stored value reads as true, matching the 1 or 0 the adapters write.
            _tmpAllowRetry = _tmp != 0;
            final String _tmpScreen;
            if (_cursor.isNull(_cursorIndexOfScreen)) {
              _tmpScreen = null;
            } else {
              _tmpScreen = _cursor.getString(_cursorIndexOfScreen);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpLinkLabel;
            if (_cursor.isNull(_cursorIndexOfLinkLabel)) {
              _tmpLinkLabel = null;
            } else {
              _tmpLinkLabel = _cursor.getString(_cursorIndexOfLinkLabel);
            }
            final boolean _tmpIsDismissible;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDismissible);
            _tmpIsDismissible = _tmp_1 != 0;
            final boolean _tmpIsRemote;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsRemote);
            _tmpIsRemote = _tmp_2 != 0;
            // The constructor takes no message type, so it is set afterwards from its own column.
            _item = new SystemMessage(_tmpItemHash,_tmpTitle,_tmpAllowRetry,_tmpScreen,_tmpBody,_tmpLink,_tmpLinkLabel,_tmpIsDismissible,_tmpIsRemote);
            final Integer _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            }
            // the column holds the enum's ordinal; a NULL column leaves the type null
            if (_tmpMessageType != null) {
              _item.setMessageType(SystemMessage.MessageType.values()[_tmpMessageType]);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when the callable is collected, because the flow may run
      // call() many times and cannot release it after the first.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object saveMessages(List<SystemMessage> messages, SystemMessage.MessageType messageType, Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> $completion) {
        return SystemMessageDaoImpl.super.saveMessages(messages, messageType, $completion);
      }
    }, $completion);
  }
}
