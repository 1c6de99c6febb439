/*
 * Defines the concrete Room database over six tables (alumni_auth, campus_alerts, info_cells,
 * notification_table, search_keywords, system_messages) and hands out one lazily built data-access
 * object per table group. createOpenHelper wraps a delegate that creates, drops and validates
 * those tables at schema version 9 and stores an identity hash in room_master_table. The actual
 * SQLite helper comes from the configuration's factory. When a connection opens, onOpen keeps the
 * handle and starts the invalidation tracker, which watches the same six tables named in
 * createInvalidationTracker. clearAllTables empties them in one transaction, and all six DAO
 * getters share the instance lock for their one-time construction.
 */
package edu.torneto.wellness.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import app.alumni.auth.AlumniAuthDaoImpl;
import app.alumni.auth.AlumniAuthDataStore;
import app.bribetra.BribeTraDao;
import app.bribetra.BribeTraSync;
import app.jalnonex.InfoCellDaoImpl;
import app.jalnonex.InfoCellRepository;
import notifications.GoalSection;
import app.database.NotificationStore;
import search.SearchKeywordDaoImpl;
import search.SearchKeywordRepository;
import app.systemmessages.SystemMessageRepository;

import edu.torneto.ohiostatecore.systemmessages.SystemMessageDaoImpl;

import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The unchecked and deprecation warnings are suppressed for the raw HashSet types used as empty
 * foreign-key sets in onValidateSchema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NonAuthenticatedDatabase_Impl extends NonAuthenticatedDatabase {
  // Each cached DAO field is null until its getter first runs; volatile lets the unlocked first
  // read in the getter see a fully built object published by another thread.
  public volatile SystemMessageRepository systemMessageRepository;

  public volatile NotificationStore notificationStore;

  public volatile BribeTraSync bribeTraSync;

  public volatile InfoCellRepository infoCellRepository;

  public volatile AlumniAuthDataStore alumniAuthDataStore;

  public volatile SearchKeywordRepository searchKeywordRepository;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(9) fixes the schema version at 9. The two strings after the delegate are the
    // identity hash and a legacy hash. The identity hash must equal the value createAllTables
    // writes into room_master_table, because the helper compares the stored value with it on open
    // and treats a difference as a schema change that needs migration or validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves an existing table and its rows untouched. Column names, types and
        // NOT NULL flags in each statement must match the maps in onValidateSchema exactly, or
        // validation reports a mismatch on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alumni_auth` (`itemHash` INTEGER NOT NULL, `introductionViewTitle` TEXT, `introductionViewHeading` TEXT, `introductionViewBody` TEXT, `introductionViewImages` TEXT, `usernameViewTitle` TEXT, `usernameViewUsernamePrompt` TEXT, `accountPickerViewTitle` TEXT, `accountPickerViewDescription` TEXT, `accountPickerViewAlumniHeading` TEXT, `accountPickerViewAlumniBody` TEXT, `accountPickerViewOhioStateHeading` TEXT, `accountPickerViewOhioStateBody` TEXT, `passwordViewTitle` TEXT, `passwordViewAlumniHeading` TEXT, `passwordViewAlumniBody` TEXT, `passwordViewOhioStateHeading` TEXT, `passwordViewOhioStateBody` TEXT, `helpText` TEXT, PRIMARY KEY(`itemHash`))");
        // campus_alerts keys on a TEXT itemHash, while alumni_auth above uses INTEGER; the
        // validation maps repeat that split.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `campus_alerts` (`itemHash` TEXT NOT NULL, `guid` TEXT, `title` TEXT, `date` TEXT, `description` TEXT, `links` TEXT, PRIMARY KEY(`itemHash`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `info_cells` (`itemHash` TEXT NOT NULL, `title` TEXT, `body` TEXT, `screen` TEXT, `category` TEXT, `categorySortOrder` INTEGER, `sortOrder` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `appBuildStart` INTEGER, `appBuildEnd` INTEGER, `requiresAuthentication` INTEGER NOT NULL, `requiresAffiliation` TEXT, `apps` TEXT, `campus` TEXT, `linkedScreen` TEXT, `buttonTitle` TEXT, `articleRoute` TEXT, `duration` INTEGER, `nextCellDelay` INTEGER, `symbolImage` TEXT, `ohioStateImage` TEXT, `iconGradient` TEXT, `articleIdentifier` TEXT, `firstDisplayedTime` INTEGER NOT NULL, PRIMARY KEY(`itemHash`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`notificationKey` TEXT NOT NULL, `label` TEXT, `enabled` INTEGER NOT NULL, PRIMARY KEY(`notificationKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_keywords` (`itemHash` TEXT NOT NULL, `searchTerm` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `moduleName` TEXT NOT NULL, `moduleHeader` TEXT NOT NULL, `moduleViewType` INTEGER NOT NULL, `primaryKeyHash` TEXT, `nonDbObject` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`itemHash`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `system_messages` (`itemHash` TEXT NOT NULL, `title` TEXT NOT NULL, `allowRetry` INTEGER NOT NULL, `screen` TEXT, `body` TEXT, `link` TEXT, `linkLabel` TEXT, `isDismissible` INTEGER NOT NULL, `isRemote` INTEGER NOT NULL, `messageType` INTEGER, PRIMARY KEY(`itemHash`))");
        // room_master_table is created last, after every entity table, so the hash is recorded
        // only once the schema it describes exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE overwrites that row rather than adding
        // one, so the table keeps a single row whose value must stay equal to the first hash
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '512040255252b324786fa84433a2acd4')");
      }

      // Uses IF EXISTS for each table so it also works on a partly built file; the helper calls it
      // when it falls back to rebuilding the schema from scratch.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `alumni_auth`");
        _db.execSQL("DROP TABLE IF EXISTS `campus_alerts`");
        _db.execSQL("DROP TABLE IF EXISTS `info_cells`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_table`");
        _db.execSQL("DROP TABLE IF EXISTS `search_keywords`");
        _db.execSQL("DROP TABLE IF EXISTS `system_messages`");
        // Registered callbacks take no action here; each entry is only null-checked.
        if (NonAuthenticatedDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NonAuthenticatedDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(NonAuthenticatedDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs once, right after createAllTables on a new file; no seed rows are inserted here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks take no action here; each entry is only null-checked.
        if (NonAuthenticatedDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NonAuthenticatedDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(NonAuthenticatedDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker, which prepares change
        // tracking through this handle. Callbacks run after that, so they see a database that
        // already reports table changes.
        NonAuthenticatedDatabase_Impl.this.mDatabase = _db;
        NonAuthenticatedDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (NonAuthenticatedDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NonAuthenticatedDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Unlike onCreate and dropAllTables, every registered callback gets onOpen on each
            // open, in list order; a null entry would throw here.
            NonAuthenticatedDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers so migration SQL runs against the tables without
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected description of each table in turn and compares it with what the open
      // file reports. The first mismatch returns a failed result at once, so later tables are not
      // checked. Success is returned only when all six match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAlumniAuth = new HashMap<String, TableInfo.Column>(19);
        // After the type come the NOT NULL flag, the column's position in the primary key (1 for
        // itemHash, 0 for columns outside the key), no default value, and a source marker. The map
        // capacity of 19 equals the column count.
        _columnsAlumniAuth.put("itemHash", new TableInfo.Column("itemHash", "INTEGER", true, 1, null, 1));
        _columnsAlumniAuth.put("introductionViewTitle", new TableInfo.Column("introductionViewTitle", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("introductionViewHeading", new TableInfo.Column("introductionViewHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("introductionViewBody", new TableInfo.Column("introductionViewBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("introductionViewImages", new TableInfo.Column("introductionViewImages", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("usernameViewTitle", new TableInfo.Column("usernameViewTitle", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("usernameViewUsernamePrompt", new TableInfo.Column("usernameViewUsernamePrompt", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewTitle", new TableInfo.Column("accountPickerViewTitle", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewDescription", new TableInfo.Column("accountPickerViewDescription", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewAlumniHeading", new TableInfo.Column("accountPickerViewAlumniHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewAlumniBody", new TableInfo.Column("accountPickerViewAlumniBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewOhioStateHeading", new TableInfo.Column("accountPickerViewOhioStateHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewOhioStateBody", new TableInfo.Column("accountPickerViewOhioStateBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewTitle", new TableInfo.Column("passwordViewTitle", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewAlumniHeading", new TableInfo.Column("passwordViewAlumniHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewAlumniBody", new TableInfo.Column("passwordViewAlumniBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewOhioStateHeading", new TableInfo.Column("passwordViewOhioStateHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewOhioStateBody", new TableInfo.Column("passwordViewOhioStateBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("helpText", new TableInfo.Column("helpText", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are declared, so both sets stay empty, and the table on disk
        // must report none for equals to pass.
        final HashSet _foreignKeysAlumniAuth = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAlumniAuth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlumniAuth = new TableInfo("alumni_auth", _columnsAlumniAuth, _foreignKeysAlumniAuth, _indicesAlumniAuth);
        // TableInfo.read pulls the columns, keys and indices of the named table from the open
        // file; a missing table yields a description with no columns, which fails the comparison.
        final TableInfo _existingAlumniAuth = TableInfo.read(_db, "alumni_auth");
        if (! _infoAlumniAuth.equals(_existingAlumniAuth)) {
          // The message names the table and entity class, then dumps both descriptions. For
          // example, if helpText were NOT NULL on disk, the check stops here with
          // "alumni_auth(...)" followed by Expected and Found, and no other table is examined.
          return new RoomOpenHelper.ValidationResult(false, "alumni_auth(edu.torneto.ohiostatecore.authentication.AlumniAuthData).\n"
                  + " Expected:\n" + _infoAlumniAuth + "\n"
                  + " Found:\n" + _existingAlumniAuth);
        }
        final HashMap<String, TableInfo.Column> _columnsCampusAlerts = new HashMap<String, TableInfo.Column>(6);
        _columnsCampusAlerts.put("itemHash", new TableInfo.Column("itemHash", "TEXT", true, 1, null, 1));
        _columnsCampusAlerts.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
        _columnsCampusAlerts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsCampusAlerts.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsCampusAlerts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsCampusAlerts.put("links", new TableInfo.Column("links", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCampusAlerts = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesCampusAlerts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCampusAlerts = new TableInfo("campus_alerts", _columnsCampusAlerts, _foreignKeysCampusAlerts, _indicesCampusAlerts);
        final TableInfo _existingCampusAlerts = TableInfo.read(_db, "campus_alerts");
        if (! _infoCampusAlerts.equals(_existingCampusAlerts)) {
          return new RoomOpenHelper.ValidationResult(false, "campus_alerts(edu.torneto.ohiostatecore.bribetra.BribeTra).\n"
                  + " Expected:\n" + _infoCampusAlerts + "\n"
                  + " Found:\n" + _existingCampusAlerts);
        }
        // The info_cells map is named JalnoNex. Of its 25 columns, only requiresAuthentication and
        // firstDisplayedTime are NOT NULL besides the key.
        final HashMap<String, TableInfo.Column> _columnsJalnoNex = new HashMap<String, TableInfo.Column>(25);
        _columnsJalnoNex.put("itemHash", new TableInfo.Column("itemHash", "TEXT", true, 1, null, 1));
        _columnsJalnoNex.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("screen", new TableInfo.Column("screen", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("categorySortOrder", new TableInfo.Column("categorySortOrder", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("appBuildStart", new TableInfo.Column("appBuildStart", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("appBuildEnd", new TableInfo.Column("appBuildEnd", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("requiresAuthentication", new TableInfo.Column("requiresAuthentication", "INTEGER", true, 0, null, 1));
        _columnsJalnoNex.put("requiresAffiliation", new TableInfo.Column("requiresAffiliation", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("apps", new TableInfo.Column("apps", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("campus", new TableInfo.Column("campus", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("linkedScreen", new TableInfo.Column("linkedScreen", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("buttonTitle", new TableInfo.Column("buttonTitle", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("articleRoute", new TableInfo.Column("articleRoute", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("nextCellDelay", new TableInfo.Column("nextCellDelay", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("symbolImage", new TableInfo.Column("symbolImage", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("ohioStateImage", new TableInfo.Column("ohioStateImage", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("iconGradient", new TableInfo.Column("iconGradient", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("articleIdentifier", new TableInfo.Column("articleIdentifier", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("firstDisplayedTime", new TableInfo.Column("firstDisplayedTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJalnoNex = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesJalnoNex = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJalnoNex = new TableInfo("info_cells", _columnsJalnoNex, _foreignKeysJalnoNex, _indicesJalnoNex);
        final TableInfo _existingJalnoNex = TableInfo.read(_db, "info_cells");
        if (! _infoJalnoNex.equals(_existingJalnoNex)) {
          return new RoomOpenHelper.ValidationResult(false, "info_cells(edu.torneto.ohiostatecore.jalnonex.InfoCell).\n"
                  + " Expected:\n" + _infoJalnoNex + "\n"
                  + " Found:\n" + _existingJalnoNex);
        }
        // notification_table is keyed by notificationKey rather than itemHash, and enabled is its
        // only other NOT NULL column.
        final HashMap<String, TableInfo.Column> _columnsNotificationTable = new HashMap<String, TableInfo.Column>(3);
        _columnsNotificationTable.put("notificationKey", new TableInfo.Column("notificationKey", "TEXT", true, 1, null, 1));
        _columnsNotificationTable.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNotificationTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesNotificationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationTable = new TableInfo("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final TableInfo _existingNotificationTable = TableInfo.read(_db, "notification_table");
        if (! _infoNotificationTable.equals(_existingNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_table(edu.torneto.ohiostatecore.OsuNotification).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        // In search_keywords, searchTerm, moduleName, moduleHeader, moduleViewType and priority
        // are NOT NULL. title, subtitle, primaryKeyHash and nonDbObject may be null.
        final HashMap<String, TableInfo.Column> _columnsSearchKeywords = new HashMap<String, TableInfo.Column>(10);
        _columnsSearchKeywords.put("itemHash", new TableInfo.Column("itemHash", "TEXT", true, 1, null, 1));
        _columnsSearchKeywords.put("searchTerm", new TableInfo.Column("searchTerm", "TEXT", true, 0, null, 1));
        _columnsSearchKeywords.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSearchKeywords.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        _columnsSearchKeywords.put("moduleName", new TableInfo.Column("moduleName", "TEXT", true, 0, null, 1));
        _columnsSearchKeywords.put("moduleHeader", new TableInfo.Column("moduleHeader", "TEXT", true, 0, null, 1));
        _columnsSearchKeywords.put("moduleViewType", new TableInfo.Column("moduleViewType", "INTEGER", true, 0, null, 1));
        _columnsSearchKeywords.put("primaryKeyHash", new TableInfo.Column("primaryKeyHash", "TEXT", false, 0, null, 1));
        _columnsSearchKeywords.put("nonDbObject", new TableInfo.Column("nonDbObject", "TEXT", false, 0, null, 1));
        _columnsSearchKeywords.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSearchKeywords = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSearchKeywords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchKeywords = new TableInfo("search_keywords", _columnsSearchKeywords, _foreignKeysSearchKeywords, _indicesSearchKeywords);
        final TableInfo _existingSearchKeywords = TableInfo.read(_db, "search_keywords");
        if (! _infoSearchKeywords.equals(_existingSearchKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "search_keywords(edu.torneto.ohiostatecore.search.SearchKeyword).\n"
                  + " Expected:\n" + _infoSearchKeywords + "\n"
                  + " Found:\n" + _existingSearchKeywords);
        }
        // In system_messages, title, allowRetry, isDismissible and isRemote are NOT NULL, while
        // messageType is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSystemMessages = new HashMap<String, TableInfo.Column>(10);
        _columnsSystemMessages.put("itemHash", new TableInfo.Column("itemHash", "TEXT", true, 1, null, 1));
        _columnsSystemMessages.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSystemMessages.put("allowRetry", new TableInfo.Column("allowRetry", "INTEGER", true, 0, null, 1));
        _columnsSystemMessages.put("screen", new TableInfo.Column("screen", "TEXT", false, 0, null, 1));
        _columnsSystemMessages.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        _columnsSystemMessages.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsSystemMessages.put("linkLabel", new TableInfo.Column("linkLabel", "TEXT", false, 0, null, 1));
        _columnsSystemMessages.put("isDismissible", new TableInfo.Column("isDismissible", "INTEGER", true, 0, null, 1));
        _columnsSystemMessages.put("isRemote", new TableInfo.Column("isRemote", "INTEGER", true, 0, null, 1));
        _columnsSystemMessages.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysSystemMessages = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSystemMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemMessages = new TableInfo("system_messages", _columnsSystemMessages, _foreignKeysSystemMessages, _indicesSystemMessages);
        final TableInfo _existingSystemMessages = TableInfo.read(_db, "system_messages");
        if (! _infoSystemMessages.equals(_existingSystemMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "system_messages(edu.torneto.ohiostatecore.systemmessages.SystemMessage).\n"
                  + " Expected:\n" + _infoSystemMessages + "\n"
                  + " Found:\n" + _existingSystemMessages);
        }
        // Reached only after all six tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "512040255252b324786fa84433a2acd4", "7fecdb8c1a72b0bbe7adf69601e954cf");
    // Context and name come from the configuration; the name is passed through as given.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is checked before any helper is built, so a bad configuration fails here rather
    // than inside the factory.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The configuration's factory chooses the helper implementation. The returned helper opens the
    // file lazily and routes creation, migration and open events to _openCallback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread unless the configuration allows main-thread queries, since
    // deleting every row is blocking work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so they commit together. If a DELETE throws,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls back
      // every table.
      super.beginTransaction();
      // This list must name the same six tables as createAllTables and the invalidation tracker. A
      // table left out here would keep its rows after a clear.
      for (String _table : new String[] {"alumni_auth", "campus_alerts", "info_cells", "notification_table", "search_keywords", "system_messages"}) {
        // DELETE removes rows but keeps each table, its schema and the room_master_table hash, so
        // the next open needs no rebuild.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text-search shadow tables or views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the six listed tables are tracked; observers of any other name get no change notices.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "alumni_auth","campus_alerts","info_cells","notification_table","search_keywords","system_messages");
  }

  @Override
  public SystemMessageRepository systemMessageRepository() {
    // Double-checked lazy creation: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads from both building a DAO. The same pattern repeats in
    // every getter below.
    if (systemMessageRepository != null) {
      return systemMessageRepository;
    } else {
      // All six getters lock on this database object, so concurrent first calls to different
      // getters wait on one another briefly.
      synchronized(this) {
        if(systemMessageRepository == null) {
          // The DAO is built with this database, so its queries run through the same open helper
          // and invalidation tracker.
          systemMessageRepository = new SystemMessageDaoImpl(this);
        }
        return systemMessageRepository;
      }
    }
  }

  @Override
  public NotificationStore notificationStore() {
    if (notificationStore != null) {
      return notificationStore;
    } else {
      synchronized(this) {
        if(notificationStore == null) {
          // notificationStore is backed by a GoalSection instance built with this database.
          notificationStore = new GoalSection(this);
        }
        return notificationStore;
      }
    }
  }

  @Override
  public BribeTraSync bribeTraSync() {
    if (bribeTraSync != null) {
      return bribeTraSync;
    } else {
      synchronized(this) {
        if(bribeTraSync == null) {
          // bribeTraSync is backed by a BribeTraDao instance; later calls return that same
          // instance.
          bribeTraSync = new BribeTraDao(this);
        }
        return bribeTraSync;
      }
    }
  }

  @Override
  public InfoCellRepository infoCellRepository() {
    if (infoCellRepository != null) {
      return infoCellRepository;
    } else {
      synchronized(this) {
        if(infoCellRepository == null) {
          infoCellRepository = new InfoCellDaoImpl(this);
        }
        return infoCellRepository;
      }
    }
  }

  @Override
  public AlumniAuthDataStore alumniAuthDataStore() {
    if (alumniAuthDataStore != null) {
      return alumniAuthDataStore;
    } else {
      synchronized(this) {
        if(alumniAuthDataStore == null) {
          alumniAuthDataStore = new AlumniAuthDaoImpl(this);
        }
        return alumniAuthDataStore;
      }
    }
  }

  @Override
  public SearchKeywordRepository searchKeywordRepository() {
    if (searchKeywordRepository != null) {
      return searchKeywordRepository;
    } else {
      synchronized(this) {
        if(searchKeywordRepository == null) {
          searchKeywordRepository = new SearchKeywordDaoImpl(this);
        }
        return searchKeywordRepository;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to an empty list, meaning none of them declares a type converter
    // that must be supplied when the database is built. Adding a converter-requiring DAO means
    // adding its entry here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlumniAuthDataStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BribeTraSync.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(InfoCellRepository.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationStore.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchKeywordRepository.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SystemMessageRepository.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
