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

import app.room.coroutines.v_2;

import t3.e_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Ties the six tables below to their lazily built stores. The Delegate's 9 is the schema version
 * handed to Room's RoomOpenHelper, so it must change together with any change to the CREATE
 * statements or the column checks in g.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NonAuthenticatedDatabase_Impl extends NonAuthenticatedDatabase {
  // volatile lets the unlocked first read in each getter see a fully constructed store. Without
  // it, double-checked locking could hand out a partly initialised object.
  public volatile SystemMessageRepository systemMessageRepository;

  public volatile NotificationStore notificationStore;

  public volatile BribeTraSync bribeTraSync;

  public volatile InfoCellRepository infoCellRepository;

  public volatile AlumniAuthDataStore alumniAuthDataStore;

  public volatile SearchKeywordRepository searchKeywordRepository;

  @Override
  public v3.b_2 k(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void a(v3.a_2 _db) {
        // alumni_auth is the only table whose itemHash is INTEGER; the other five use TEXT. The
        // check in g expects the same types, so a type change here needs a matching change there.
        _db.v("CREATE TABLE IF NOT EXISTS `alumni_auth` (`itemHash` INTEGER NOT NULL, `introductionViewTitle` TEXT, `introductionViewHeading` TEXT, `introductionViewBody` TEXT, `introductionViewImages` TEXT, `usernameViewTitle` TEXT, `usernameViewUsernamePrompt` TEXT, `accountPickerViewTitle` TEXT, `accountPickerViewDescription` TEXT, `accountPickerViewAlumniHeading` TEXT, `accountPickerViewAlumniBody` TEXT, `accountPickerViewOhioStateHeading` TEXT, `accountPickerViewOhioStateBody` TEXT, `passwordViewTitle` TEXT, `passwordViewAlumniHeading` TEXT, `passwordViewAlumniBody` TEXT, `passwordViewOhioStateHeading` TEXT, `passwordViewOhioStateBody` TEXT, `helpText` TEXT, PRIMARY KEY(`itemHash`))");
        _db.v("CREATE TABLE IF NOT EXISTS `campus_alerts` (`itemHash` TEXT NOT NULL, `guid` TEXT, `title` TEXT, `date` TEXT, `description` TEXT, `links` TEXT, PRIMARY KEY(`itemHash`))");
        _db.v("CREATE TABLE IF NOT EXISTS `info_cells` (`itemHash` TEXT NOT NULL, `title` TEXT, `body` TEXT, `screen` TEXT, `category` TEXT, `categorySortOrder` INTEGER, `sortOrder` INTEGER, `startDate` INTEGER, `endDate` INTEGER, `appBuildStart` INTEGER, `appBuildEnd` INTEGER, `requiresAuthentication` INTEGER NOT NULL, `requiresAffiliation` TEXT, `apps` TEXT, `campus` TEXT, `linkedScreen` TEXT, `buttonTitle` TEXT, `articleRoute` TEXT, `duration` INTEGER, `nextCellDelay` INTEGER, `symbolImage` TEXT, `ohioStateImage` TEXT, `iconGradient` TEXT, `articleIdentifier` TEXT, `firstDisplayedTime` INTEGER NOT NULL, PRIMARY KEY(`itemHash`))");
        _db.v("CREATE TABLE IF NOT EXISTS `notification_table` (`notificationKey` TEXT NOT NULL, `label` TEXT, `enabled` INTEGER NOT NULL, PRIMARY KEY(`notificationKey`))");
        _db.v("CREATE TABLE IF NOT EXISTS `search_keywords` (`itemHash` TEXT NOT NULL, `searchTerm` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `moduleName` TEXT NOT NULL, `moduleHeader` TEXT NOT NULL, `moduleViewType` INTEGER NOT NULL, `primaryKeyHash` TEXT, `nonDbObject` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`itemHash`))");
        _db.v("CREATE TABLE IF NOT EXISTS `system_messages` (`itemHash` TEXT NOT NULL, `title` TEXT NOT NULL, `allowRetry` INTEGER NOT NULL, `screen` TEXT, `body` TEXT, `link` TEXT, `linkLabel` TEXT, `isDismissible` INTEGER NOT NULL, `isRemote` INTEGER NOT NULL, `messageType` INTEGER, PRIMARY KEY(`itemHash`))");
        _db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps room_master_table at a single row, so reruns
        // overwrite it instead of adding rows. This hash string must stay identical to the first
        // string passed to RoomOpenHelper at the end of the delegate.
        _db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '512040255252b324786fa84433a2acd4')");
      }

      @Override
      public void b(v3.a_2 _db) {
        // IF EXISTS lets this run on a file where some or all of these tables were never created
        // without failing.
        _db.v("DROP TABLE IF EXISTS `alumni_auth`");
        _db.v("DROP TABLE IF EXISTS `campus_alerts`");
        _db.v("DROP TABLE IF EXISTS `info_cells`");
        _db.v("DROP TABLE IF EXISTS `notification_table`");
        _db.v("DROP TABLE IF EXISTS `search_keywords`");
        _db.v("DROP TABLE IF EXISTS `system_messages`");
        // Registered callbacks take no action here; each entry is only null-checked.
        if (NonAuthenticatedDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NonAuthenticatedDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(NonAuthenticatedDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(v3.a_2 _db) {
        // Registered callbacks take no action here; each entry is only null-checked.
        if (NonAuthenticatedDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NonAuthenticatedDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(NonAuthenticatedDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(v3.a_2 _db) {
        // a is assigned before p runs and before any callback, so all of them are given the same
        // _db.
        NonAuthenticatedDatabase_Impl.this.a = _db;
        NonAuthenticatedDatabase_Impl.this.p(_db);
        // Unlike b and c, each entry's a(_db) is actually invoked here. The size is read once
        // before the loop and a null entry throws.
        if (NonAuthenticatedDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NonAuthenticatedDatabase_Impl.this.h.size(); _i < _size; _i++) {
            NonAuthenticatedDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(v3.a_2 _db) {
      }

      @Override
      public void f(v3.a_2 _db) {
        t3.c_2.a(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(v3.a_2 _db) {
        // Each expected column must agree with the CREATE statement in a. The boolean follows NOT
        // NULL and the integer after it is the primary-key position, e.g. itemHash is true/1 and
        // every plain nullable TEXT column is false/0. The map capacity of 19 equals the column
        // count.
        final HashMap<String, e_2.a_2> _columnsAlumniAuth = new HashMap<String, e_2.a_2>(19);
        _columnsAlumniAuth.put("itemHash", new e_2.a_2("itemHash", "INTEGER", true, 1, null, 1));
        _columnsAlumniAuth.put("introductionViewTitle", new e_2.a_2("introductionViewTitle", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("introductionViewHeading", new e_2.a_2("introductionViewHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("introductionViewBody", new e_2.a_2("introductionViewBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("introductionViewImages", new e_2.a_2("introductionViewImages", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("usernameViewTitle", new e_2.a_2("usernameViewTitle", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("usernameViewUsernamePrompt", new e_2.a_2("usernameViewUsernamePrompt", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewTitle", new e_2.a_2("accountPickerViewTitle", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewDescription", new e_2.a_2("accountPickerViewDescription", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewAlumniHeading", new e_2.a_2("accountPickerViewAlumniHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewAlumniBody", new e_2.a_2("accountPickerViewAlumniBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewOhioStateHeading", new e_2.a_2("accountPickerViewOhioStateHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("accountPickerViewOhioStateBody", new e_2.a_2("accountPickerViewOhioStateBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewTitle", new e_2.a_2("passwordViewTitle", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewAlumniHeading", new e_2.a_2("passwordViewAlumniHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewAlumniBody", new e_2.a_2("passwordViewAlumniBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewOhioStateHeading", new e_2.a_2("passwordViewOhioStateHeading", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("passwordViewOhioStateBody", new e_2.a_2("passwordViewOhioStateBody", "TEXT", false, 0, null, 1));
        _columnsAlumniAuth.put("helpText", new e_2.a_2("helpText", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysAlumniAuth = new HashSet(0);
        final HashSet<e_2.d_2> _indicesAlumniAuth = new HashSet<e_2.d_2>(0);
        final e_2 _infoAlumniAuth = new e_2("alumni_auth", _columnsAlumniAuth, _foreignKeysAlumniAuth, _indicesAlumniAuth);
        final e_2 _existingAlumniAuth = e_2.a(_db, "alumni_auth");
        // g returns at the first table that differs, so a report names one table even when several
        // have drifted. Tables are checked in alphabetical order, the same order used in a and b.
        if (! _infoAlumniAuth.equals(_existingAlumniAuth)) {
          return new RoomOpenHelper.ValidationResult(false, "alumni_auth(edu.torneto.ohiostatecore.authentication.AlumniAuthData).\n"
                  + " Expected:\n" + _infoAlumniAuth + "\n"
                  + " Found:\n" + _existingAlumniAuth);
        }
        final HashMap<String, e_2.a_2> _columnsCampusAlerts = new HashMap<String, e_2.a_2>(6);
        _columnsCampusAlerts.put("itemHash", new e_2.a_2("itemHash", "TEXT", true, 1, null, 1));
        _columnsCampusAlerts.put("guid", new e_2.a_2("guid", "TEXT", false, 0, null, 1));
        _columnsCampusAlerts.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsCampusAlerts.put("date", new e_2.a_2("date", "TEXT", false, 0, null, 1));
        _columnsCampusAlerts.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsCampusAlerts.put("links", new e_2.a_2("links", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysCampusAlerts = new HashSet(0);
        final HashSet<e_2.d_2> _indicesCampusAlerts = new HashSet<e_2.d_2>(0);
        final e_2 _infoCampusAlerts = new e_2("campus_alerts", _columnsCampusAlerts, _foreignKeysCampusAlerts, _indicesCampusAlerts);
        final e_2 _existingCampusAlerts = e_2.a(_db, "campus_alerts");
        if (! _infoCampusAlerts.equals(_existingCampusAlerts)) {
          return new RoomOpenHelper.ValidationResult(false, "campus_alerts(edu.torneto.ohiostatecore.bribetra.BribeTra).\n"
                  + " Expected:\n" + _infoCampusAlerts + "\n"
                  + " Found:\n" + _existingCampusAlerts);
        }
        final HashMap<String, e_2.a_2> _columnsJalnoNex = new HashMap<String, e_2.a_2>(25);
        _columnsJalnoNex.put("itemHash", new e_2.a_2("itemHash", "TEXT", true, 1, null, 1));
        _columnsJalnoNex.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("body", new e_2.a_2("body", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("screen", new e_2.a_2("screen", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("category", new e_2.a_2("category", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("categorySortOrder", new e_2.a_2("categorySortOrder", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("sortOrder", new e_2.a_2("sortOrder", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("startDate", new e_2.a_2("startDate", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("endDate", new e_2.a_2("endDate", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("appBuildStart", new e_2.a_2("appBuildStart", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("appBuildEnd", new e_2.a_2("appBuildEnd", "INTEGER", false, 0, null, 1));
        // requiresAuthentication and firstDisplayedTime are the only NOT NULL columns in
        // info_cells besides the key. Nullable INTEGER columns such as startDate must stay false
        // here or validation fails against the CREATE statement.
        _columnsJalnoNex.put("requiresAuthentication", new e_2.a_2("requiresAuthentication", "INTEGER", true, 0, null, 1));
        _columnsJalnoNex.put("requiresAffiliation", new e_2.a_2("requiresAffiliation", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("apps", new e_2.a_2("apps", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("campus", new e_2.a_2("campus", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("linkedScreen", new e_2.a_2("linkedScreen", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("buttonTitle", new e_2.a_2("buttonTitle", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("articleRoute", new e_2.a_2("articleRoute", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("duration", new e_2.a_2("duration", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("nextCellDelay", new e_2.a_2("nextCellDelay", "INTEGER", false, 0, null, 1));
        _columnsJalnoNex.put("symbolImage", new e_2.a_2("symbolImage", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("ohioStateImage", new e_2.a_2("ohioStateImage", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("iconGradient", new e_2.a_2("iconGradient", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("articleIdentifier", new e_2.a_2("articleIdentifier", "TEXT", false, 0, null, 1));
        _columnsJalnoNex.put("firstDisplayedTime", new e_2.a_2("firstDisplayedTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysJalnoNex = new HashSet(0);
        final HashSet<e_2.d_2> _indicesJalnoNex = new HashSet<e_2.d_2>(0);
        final e_2 _infoJalnoNex = new e_2("info_cells", _columnsJalnoNex, _foreignKeysJalnoNex, _indicesJalnoNex);
        final e_2 _existingJalnoNex = e_2.a(_db, "info_cells");
        if (! _infoJalnoNex.equals(_existingJalnoNex)) {
          return new RoomOpenHelper.ValidationResult(false, "info_cells(edu.torneto.ohiostatecore.jalnonex.InfoCell).\n"
                  + " Expected:\n" + _infoJalnoNex + "\n"
                  + " Found:\n" + _existingJalnoNex);
        }
        final HashMap<String, e_2.a_2> _columnsNotificationTable = new HashMap<String, e_2.a_2>(3);
        _columnsNotificationTable.put("notificationKey", new e_2.a_2("notificationKey", "TEXT", true, 1, null, 1));
        _columnsNotificationTable.put("label", new e_2.a_2("label", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("enabled", new e_2.a_2("enabled", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysNotificationTable = new HashSet(0);
        final HashSet<e_2.d_2> _indicesNotificationTable = new HashSet<e_2.d_2>(0);
        final e_2 _infoNotificationTable = new e_2("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final e_2 _existingNotificationTable = e_2.a(_db, "notification_table");
        if (! _infoNotificationTable.equals(_existingNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_table(edu.torneto.ohiostatecore.OsuNotification).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        final HashMap<String, e_2.a_2> _columnsSearchKeywords = new HashMap<String, e_2.a_2>(10);
        _columnsSearchKeywords.put("itemHash", new e_2.a_2("itemHash", "TEXT", true, 1, null, 1));
        _columnsSearchKeywords.put("searchTerm", new e_2.a_2("searchTerm", "TEXT", true, 0, null, 1));
        _columnsSearchKeywords.put("title", new e_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsSearchKeywords.put("subtitle", new e_2.a_2("subtitle", "TEXT", false, 0, null, 1));
        _columnsSearchKeywords.put("moduleName", new e_2.a_2("moduleName", "TEXT", true, 0, null, 1));
        _columnsSearchKeywords.put("moduleHeader", new e_2.a_2("moduleHeader", "TEXT", true, 0, null, 1));
        _columnsSearchKeywords.put("moduleViewType", new e_2.a_2("moduleViewType", "INTEGER", true, 0, null, 1));
        _columnsSearchKeywords.put("primaryKeyHash", new e_2.a_2("primaryKeyHash", "TEXT", false, 0, null, 1));
        _columnsSearchKeywords.put("nonDbObject", new e_2.a_2("nonDbObject", "TEXT", false, 0, null, 1));
        _columnsSearchKeywords.put("priority", new e_2.a_2("priority", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSearchKeywords = new HashSet(0);
        final HashSet<e_2.d_2> _indicesSearchKeywords = new HashSet<e_2.d_2>(0);
        final e_2 _infoSearchKeywords = new e_2("search_keywords", _columnsSearchKeywords, _foreignKeysSearchKeywords, _indicesSearchKeywords);
        final e_2 _existingSearchKeywords = e_2.a(_db, "search_keywords");
        if (! _infoSearchKeywords.equals(_existingSearchKeywords)) {
          return new RoomOpenHelper.ValidationResult(false, "search_keywords(edu.torneto.ohiostatecore.search.SearchKeyword).\n"
                  + " Expected:\n" + _infoSearchKeywords + "\n"
                  + " Found:\n" + _existingSearchKeywords);
        }
        final HashMap<String, e_2.a_2> _columnsSystemMessages = new HashMap<String, e_2.a_2>(10);
        _columnsSystemMessages.put("itemHash", new e_2.a_2("itemHash", "TEXT", true, 1, null, 1));
        _columnsSystemMessages.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsSystemMessages.put("allowRetry", new e_2.a_2("allowRetry", "INTEGER", true, 0, null, 1));
        _columnsSystemMessages.put("screen", new e_2.a_2("screen", "TEXT", false, 0, null, 1));
        _columnsSystemMessages.put("body", new e_2.a_2("body", "TEXT", false, 0, null, 1));
        _columnsSystemMessages.put("link", new e_2.a_2("link", "TEXT", false, 0, null, 1));
        _columnsSystemMessages.put("linkLabel", new e_2.a_2("linkLabel", "TEXT", false, 0, null, 1));
        _columnsSystemMessages.put("isDismissible", new e_2.a_2("isDismissible", "INTEGER", true, 0, null, 1));
        _columnsSystemMessages.put("isRemote", new e_2.a_2("isRemote", "INTEGER", true, 0, null, 1));
        _columnsSystemMessages.put("messageType", new e_2.a_2("messageType", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysSystemMessages = new HashSet(0);
        final HashSet<e_2.d_2> _indicesSystemMessages = new HashSet<e_2.d_2>(0);
        final e_2 _infoSystemMessages = new e_2("system_messages", _columnsSystemMessages, _foreignKeysSystemMessages, _indicesSystemMessages);
        final e_2 _existingSystemMessages = e_2.a(_db, "system_messages");
        if (! _infoSystemMessages.equals(_existingSystemMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "system_messages(edu.torneto.ohiostatecore.systemmessages.SystemMessage).\n"
                  + " Expected:\n" + _infoSystemMessages + "\n"
                  + " Found:\n" + _existingSystemMessages);
        }
        // Reached only when all six tables match their expected column sets, with no foreign keys
        // and no indices expected on any of them.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "512040255252b324786fa84433a2acd4", "7fecdb8c1a72b0bbe7adf69601e954cf");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // The context is checked only after the open helper is built. A null context throws
    // IllegalArgumentException before any sqlite configuration is made.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final v3.b_2.b_3 _sqliteConfig = new v3.b_2.b_3(_context, _name, _openCallback, false);
    final v3.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public v_2 j() {
    // No shadow tables and no views, so both maps stay empty. The table names passed afterwards
    // must list every table created in a.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new v_2(this, _shadowTablesMap, _viewTables, "alumni_auth","campus_alerts","info_cells","notification_table","search_keywords","system_messages");
  }

  @Override
  public SystemMessageRepository systemMessageRepository() {
    // Double-checked locking. The fast path skips the lock once the store exists, and the second
    // check inside the lock makes sure only one instance is ever assigned, even when threads race.
    if (systemMessageRepository != null) {
      return systemMessageRepository;
    } else {
      // All six getters lock on this same object, so building one store briefly blocks first-time
      // construction of the others.
      synchronized(this) {
        if(systemMessageRepository == null) {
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
  public Map<Class<?>, List<Class<?>>> l() {
    // A new map is built on every call. Every store type maps to an empty list, meaning none of
    // them declares a type converter.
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
