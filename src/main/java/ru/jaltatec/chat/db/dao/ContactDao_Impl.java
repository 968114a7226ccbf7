/*
 * Implements ContactDao on a RoomDatabase. Both insert adapters share COLUMNS and bindContact and
 * differ only in their conflict clause; they reuse the null-aware binders of ChatDao_Impl. Reads
 * map rows through ChatDbCursors.contact. The observable reads are RxRoom Flowables that re-run
 * when their listed tables change and release their statement when the callable is collected. The
 * members query walks each matching contact and loads its presence rows inside one transaction.
 */
package ru.jaltatec.chat.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.jaltatec.chat.data.ContactWithPresence;
import ru.jaltatec.chat.db.entity.ChatPresence;
import ru.jaltatec.chat.db.entity.Contact;

/**
 * Room data access for the `contacts` table.
 */
@SuppressWarnings("unchecked")
public final class ContactDao_Impl implements ContactDao {
    /**
     * Thirteen placeholders in the order bindContact binds them, from jid at 1 to isClassTeacher
     * at 13. Unlike chats, contacts store their unread count and class-teacher flag.
     */
    private static final String COLUMNS = "(`jid`,`name`,`shortName`,`avatar`,`avatarBackground`,`irrelevant`,`classTeacher`,`type`,`sex`,`isCloseContact`,`isKicked`,`unreadMessagesCount`,`isClassTeacher`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

    private final RoomDatabase __db;

    /**
     * Used by store: replaces stored rows.
     */
    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

    /**
     * Used by storeMissing: keeps stored rows.
     */
    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact_1;

    public ContactDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `contacts` " + COLUMNS;
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Contact entity) {
                bindContact(stmt, entity);
            }
        };
        this.__insertionAdapterOfContact_1 = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `contacts` " + COLUMNS;
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Contact entity) {
                bindContact(stmt, entity);
            }
        };
    }

    /**
     * The jid uses the statement's own bindString, so it must be non-null. Nullable columns go
     * through ChatDao_Impl's helpers, which bind NULL.
     */
    private static void bindContact(SupportSQLiteStatement stmt, Contact entity) {
        stmt.bindString(1, entity.getJid());
        ChatDao_Impl.bindString(stmt, 2, entity.getName());
        ChatDao_Impl.bindString(stmt, 3, entity.getShortName());
        ChatDao_Impl.bindString(stmt, 4, entity.getAvatar());
        ChatDao_Impl.bindString(stmt, 5, entity.getAvatarBackground());
        ChatDao_Impl.bindBoolean(stmt, 6, entity.getIrrelevant());
        ChatDao_Impl.bindString(stmt, 7, entity.getClassTeacher());
        ChatDao_Impl.bindString(stmt, 8, entity.getType());
        ChatDao_Impl.bindString(stmt, 9, entity.getSex());
        ChatDao_Impl.bindBoolean(stmt, 10, entity.isCloseContact());
        ChatDao_Impl.bindBoolean(stmt, 11, entity.isKicked());
        // The unread count and isClassTeacher are primitives and are always bound, the flag as 1
        // or 0.
        stmt.bindLong(12, entity.getUnreadMessagesCount());
        stmt.bindLong(13, entity.isClassTeacher() ? 1 : 0);
    }

    /**
     * Stores all contacts in one transaction. A stored jid's row is replaced, so its close-contact
     * mark becomes whatever the passed contact carries.
     */
    @Override
    public List<Long> store(final List<Contact> contacts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfContact.insertAndReturnIdsList(contacts);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs in one transaction like store, but a conflicting row stays untouched and its entry in
     * the result is -1.
     */
    @Override
    public List<Long> storeMissing(final List<Contact> contacts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfContact_1.insertAndReturnIdsList(contacts);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Shared by getAll and getClose. The Flowable watches only contacts and re-reads the full
     * result after each write to that table.
     */
    private Flowable<List<Contact>> __contactsFlowable(final RoomSQLiteQuery _statement) {
        return RxRoom.createFlowable(__db, false, new String[] {"contacts"}, new Callable<List<Contact>>() {
            @Override
            public List<Contact> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(ChatDbCursors.contact(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released when the callable is garbage-collected, because each re-run reuses the
            // statement.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Contact>> getAll() {
        return __contactsFlowable(RoomSQLiteQuery.acquire("SELECT * FROM contacts", 0));
    }

    @Override
    public Flowable<List<Contact>> getClose() {
        return __contactsFlowable(RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE isCloseContact = 1", 0));
    }

    /**
     * A missing jid makes the callable return null, which RxRoom does not emit.
     */
    @Override
    public Flowable<Contact> getByJid(final String jid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE jid = ?", 1);
        _statement.bindString(1, jid);
        return RxRoom.createFlowable(__db, false, new String[] {"contacts"}, new Callable<Contact>() {
            @Override
            public Contact call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? ChatDbCursors.contact(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Builds one placeholder per jid, so two jids give `IN (?,?)`. An empty list gives `IN ()`,
     * which matches no row, so the result is empty. Each jid is bound with bindString, so none may
     * be null.
     */
    @Override
    public List<Contact> findByJids(final List<String> jids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM contacts WHERE jid IN (");
        final int _inputSize = jids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (String _item : jids) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(ChatDbCursors.contact(_cursor));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Membership is a string test: the chat's members, wrapped in commas, must contain ",jid,".
     * For example, members "a,b" gives ",a,b,", which matches "%,a,%" but not a contact "ab". When
     * the chat is not stored, the subquery is NULL, the LIKE is NULL and no contact is returned.
     */
    @Override
    public Flowable<List<ContactWithPresence>> getChatMembersWithPresence(final String chatJid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM contacts WHERE ',' || (SELECT members FROM chats WHERE jid = ?) || ',' LIKE '%,' || jid || ',%'", 1);
        _statement.bindString(1, chatJid);
        // Re-runs after writes to contacts, chats or presence, since membership and presence both
        // feed the result.
        return RxRoom.createFlowable(__db, true, new String[] {"contacts", "chats", "presence"}, new Callable<List<ContactWithPresence>>() {
            @Override
            public List<ContactWithPresence> call() throws Exception {
                // The contact scan and each per-contact presence query run in one transaction, so
                // the list matches one database state.
                __db.beginTransaction();
                try {
                    final List<ContactWithPresence> _result = new ArrayList<ContactWithPresence>();
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        while (_cursor.moveToNext()) {
                            final Contact _contact = ChatDbCursors.contact(_cursor);
                            final ArrayList<ChatPresence> _presences = new ArrayList<ChatPresence>();
                            // Each contact gets a fresh pooled statement, released in the finally
                            // below. The list keeps every presence row, and ContactWithPresence
                            // uses the first.
                            final RoomSQLiteQuery _presenceStmt = RoomSQLiteQuery.acquire("SELECT * FROM presence WHERE `from` = ?", 1);
                            _presenceStmt.bindString(1, _contact.getJid());
                            final Cursor _presenceCursor = DBUtil.query(__db, _presenceStmt, false, null);
                            try {
                                while (_presenceCursor.moveToNext()) {
                                    _presences.add(ChatDbCursors.presence(_presenceCursor));
                                }
                            } finally {
                                _presenceCursor.close();
                                _presenceStmt.release();
                            }
                            _result.add(new ContactWithPresence(_contact, _presences));
                        }
                    } finally {
                        _cursor.close();
                    }
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Contact rows use no type converter, so none is required.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
