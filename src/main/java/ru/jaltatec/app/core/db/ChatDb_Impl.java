/*
 * Implements ChatDb as Room expects. createOpenHelper gives SQLite a callback that creates the
 * tables on first open, drops them on a destructive migration and records the open database.
 * createInvalidationTracker watches the same table list, and the DAO getters build each DAO
 * lazily, caching it per database object. The TABLES array is shared by drop, clear and
 * invalidation tracking, so a table added to the schema must also be added there, or all three
 * would miss it.
 */
package ru.jaltatec.app.core.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.jaltatec.chat.db.dao.ChatDao;
import ru.jaltatec.chat.db.dao.ChatDao_Impl;
import ru.jaltatec.chat.db.dao.ChatMessageDao;
import ru.jaltatec.chat.db.dao.ChatMessageDao_Impl;
import ru.jaltatec.chat.db.dao.ContactDao;
import ru.jaltatec.chat.db.dao.ContactDao_Impl;
import ru.jaltatec.chat.db.dao.PresenceDao;
import ru.jaltatec.chat.db.dao.PresenceDao_Impl;
import ru.jaltatec.chat.db.dao.StashedMessageDao;
import ru.jaltatec.chat.db.dao.StashedMessageDao_Impl;
import ru.jaltatec.chat.db.dao.UnreadMessagesCountDao;
import ru.jaltatec.chat.db.dao.UnreadMessagesCountDao_Impl;

/**
 * Room's implementation of ChatDb: the schema of its six tables and one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDb_Impl extends ChatDb {
  // Holds SQL table names, not entity class names. Each one must appear among the CREATE TABLE
  // statements in createAllTables.
  private static final String[] TABLES = {"chats", "contacts", "messages", "presence", "stashed_messages", "unread_messages_count"};

  // volatile so that the unlocked null check in getChatDao sees a fully built DAO once another
  // thread has stored it. The same holds for the five fields below.
  private volatile ChatDao _chatDao;

  private volatile ContactDao _contactDao;

  private volatile ChatMessageDao _chatMessageDao;

  private volatile PresenceDao _presenceDao;

  private volatile StashedMessageDao _stashedMessageDao;

  private volatile UnreadMessagesCountDao _unreadMessagesCountDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // ChatDb.VERSION is handed to the delegate, so RoomOpenHelper compares it with the file's
    // version to choose whether to create, migrate or just open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(ChatDb.VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Booleans are stored as INTEGER columns and are nullable unless NOT NULL is given; here
        // only jid is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chats` (`jid` TEXT NOT NULL, `name` TEXT, `shortName` TEXT, `avatar` TEXT, `avatarBackground` TEXT, `irrelevant` INTEGER, `classTeacher` TEXT, `type` TEXT, `sex` TEXT, `members` TEXT, `isKicked` INTEGER, PRIMARY KEY(`jid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`jid` TEXT NOT NULL, `name` TEXT, `shortName` TEXT, `avatar` TEXT, `avatarBackground` TEXT, `irrelevant` INTEGER, `classTeacher` TEXT, `type` TEXT, `sex` TEXT, `isCloseContact` INTEGER, `isKicked` INTEGER, `unreadMessagesCount` INTEGER NOT NULL, `isClassTeacher` INTEGER NOT NULL, PRIMARY KEY(`jid`))");
        // group, from and to are SQL keywords, which is why every column name is backquoted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` TEXT NOT NULL, `extId` TEXT, `group` TEXT, `from` TEXT, `to` TEXT, `createdDateTime` INTEGER, `isViewed` INTEGER, `text` TEXT, `isSystem` INTEGER, `updatedDateTime` INTEGER, `destinationMessageId` TEXT, `isOutgoing` INTEGER, `sentState` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `presence` (`from` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`from`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stashed_messages` (`id` TEXT NOT NULL, `createdDateTime` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `unread_messages_count` (`jid` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`jid`))");
        // room_master_table keeps the identity hash. The string written here must equal the one
        // given to RoomOpenHelper below, or Room refuses to open the file.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c8f1d2a0e6b54f3a9d7e1b2c3a4f5e6d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        // Callbacks are read into a local once, so the loop sees one list even if mCallbacks is
        // reassigned. A null list means no callbacks were registered.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker and the callbacks run, so both already
        // work against the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c8f1d2a0e6b54f3a9d7e1b2c3a4f5e6d", "5d0c6a1f8e2b4c7d9a3e1f2b6c8d0a4e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a shadow table, and the database declares no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // false tells Room that no foreign keys need handling, which holds because no table above
    // declares one. All six listed tables are emptied; room_master_table is not in TABLES.
    performClear(false, TABLES);
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface, with each _Impl reporting the converter classes it uses. Room can
    // then check this against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatDao.class, ChatDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PresenceDao.class, PresenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StashedMessageDao.class, StashedMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnreadMessagesCountDao.class, UnreadMessagesCountDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ChatDao getChatDao() {
    // Fast path without a lock. Once set, a DAO is never replaced for this database object.
    if (_chatDao != null) {
      return _chatDao;
    }
    // The second null check under the lock stops two threads that both missed the fast path from
    // each building a ChatDao_Impl. The other five getters follow the same pattern.
    synchronized (this) {
      if (_chatDao == null) {
        _chatDao = new ChatDao_Impl(this);
      }
      return _chatDao;
    }
  }

  @Override
  public ContactDao getContactDao() {
    if (_contactDao != null) {
      return _contactDao;
    }
    synchronized (this) {
      if (_contactDao == null) {
        _contactDao = new ContactDao_Impl(this);
      }
      return _contactDao;
    }
  }

  @Override
  public ChatMessageDao getMessageDao() {
    if (_chatMessageDao != null) {
      return _chatMessageDao;
    }
    synchronized (this) {
      if (_chatMessageDao == null) {
        _chatMessageDao = new ChatMessageDao_Impl(this);
      }
      return _chatMessageDao;
    }
  }

  @Override
  public PresenceDao getPresenceDao() {
    if (_presenceDao != null) {
      return _presenceDao;
    }
    synchronized (this) {
      if (_presenceDao == null) {
        _presenceDao = new PresenceDao_Impl(this);
      }
      return _presenceDao;
    }
  }

  @Override
  public StashedMessageDao getStashedMessageDao() {
    if (_stashedMessageDao != null) {
      return _stashedMessageDao;
    }
    synchronized (this) {
      if (_stashedMessageDao == null) {
        _stashedMessageDao = new StashedMessageDao_Impl(this);
      }
      return _stashedMessageDao;
    }
  }

  @Override
  public UnreadMessagesCountDao getUnreadMessagesCountDao() {
    if (_unreadMessagesCountDao != null) {
      return _unreadMessagesCountDao;
    }
    synchronized (this) {
      if (_unreadMessagesCountDao == null) {
        _unreadMessagesCountDao = new UnreadMessagesCountDao_Impl(this);
      }
      return _unreadMessagesCountDao;
    }
  }
}
