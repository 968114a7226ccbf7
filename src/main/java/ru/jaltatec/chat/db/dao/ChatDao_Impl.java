/*
 * Implements ChatDao on a RoomDatabase. Each write compiles or reuses a statement, binds its
 * arguments with the null-aware helpers and runs inside its own transaction. Chat rows are read
 * through ChatDbCursors, and the shared ChatConverters instance turns the members column into a
 * list and back. Each observable read wraps its query in an RxRoom Flowable that re-runs it
 * whenever a listed table changes. The chats list builds each ChatWithMessages row by row, running
 * further queries per chat for its last message, that message's relations and its presence.
 */
package ru.jaltatec.chat.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

import ru.jaltatec.chat.data.ChatMessageWithAuthor;
import ru.jaltatec.chat.data.ChatWithMessages;
import ru.jaltatec.chat.db.ChatConverters;
import ru.jaltatec.chat.db.entity.Chat;
import ru.jaltatec.chat.db.entity.ChatMessage;
import ru.jaltatec.chat.db.entity.ChatPresence;
import ru.jaltatec.chat.db.entity.Contact;
import ru.jaltatec.chat.db.entity.StashedMessage;

/**
 * Room data access for the `chats` table. The chats list query reads, inside one transaction,
 * each chat's newest top-level message with its relations and the chat's presence.
 */
@SuppressWarnings("unchecked")
public final class ChatDao_Impl implements ChatDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

    private final EntityDeletionOrUpdateAdapter<Chat> __deletionAdapterOfChat;

    /**
     * One converter instance serves both the binding of members on insert and the reading of chat
     * rows.
     */
    private final ChatConverters __chatConverters = new ChatConverters();

    public ChatDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
            @Override
            protected String createQuery() {
                // An existing row with the same jid is replaced. The column order here fixes the
                // indices 1 to 11 used by bind below. The unread count is not a column of this
                // insert; the chats list read joins it in from unread_messages_count.
                return "INSERT OR REPLACE INTO `chats` (`jid`,`name`,`shortName`,`avatar`,`avatarBackground`,`irrelevant`,`classTeacher`,`type`,`sex`,`members`,`isKicked`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Chat entity) {
                // The jid goes through the plain bindString, so it must be non-null; the other
                // columns may be null and are bound as NULL.
                stmt.bindString(1, entity.getJid());
                bindString(stmt, 2, entity.getName());
                bindString(stmt, 3, entity.getShortName());
                bindString(stmt, 4, entity.getAvatar());
                bindString(stmt, 5, entity.getAvatarBackground());
                bindBoolean(stmt, 6, entity.getIrrelevant());
                bindString(stmt, 7, entity.getClassTeacher());
                bindString(stmt, 8, entity.getType());
                bindString(stmt, 9, entity.getSex());
                // The member list is stored as one comma-joined string, so ["a","b"] becomes
                // "a,b"; a null list binds NULL.
                bindString(stmt, 10, __chatConverters.fromMembers(entity.getMembers()));
                bindBoolean(stmt, 11, entity.isKicked());
            }
        };
        this.__deletionAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `chats` WHERE `jid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Chat entity) {
                stmt.bindString(1, entity.getJid());
            }
        };
    }

    /**
     * Binds NULL for a null value, since the statement's own bindString does not take null.
     */
    static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    /**
     * Booleans are stored as integers: true as 1, false as 0, null as NULL.
     */
    static void bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value ? 1 : 0);
        }
    }

    /**
     * The whole list is inserted in one transaction, so a failure rolls back every row; the
     * returned row ids follow the order of chats.
     */
    @Override
    public List<Long> store(final List<Chat> chats) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfChat.insertAndReturnIdsList(chats);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Each chat is deleted by its jid in one transaction; a jid that is not stored is passed over
     * without error.
     */
    @Override
    public void delete(final List<Chat> chats) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfChat.handleMultiple(chats);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Keeps only the chats whose jid is in jids. The IN list gets one placeholder per jid, so
     * three jids give (?,?,?). With an empty list, SQLite reads `NOT IN ()` as true for every row,
     * so all chats are deleted.
     */
    @Override
    public void deleteOthers(final List<String> jids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM chats WHERE jid NOT IN (");
        final int _inputSize = jids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : jids) {
            bindString(_stmt, _argIndex, _item);
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Emits the chat on subscribe and again after any write to chats. When no row matches, the
     * callable returns null, and RxRoom turns that into no emission rather than a null item.
     */
    @Override
    public Flowable<Chat> getByJid(final String jid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE jid = ?", 1);
        _statement.bindString(1, jid);
        return RxRoom.createFlowable(__db, false, new String[] {"chats"}, new Callable<Chat>() {
            @Override
            public Chat call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? ChatDbCursors.chat(_cursor, __chatConverters) : null;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement stays alive while the callable can still re-run it. It is
            // released only when the callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Chat findByJid(final String jid) {
        __db.assertNotSuspendingTransaction();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chats WHERE jid = ?", 1);
        _statement.bindString(1, jid);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? ChatDbCursors.chat(_cursor, __chatConverters) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Replaces only the members column of one chat, joining the list as store does. Returns the
     * number of changed rows, which is 0 when no chat has that jid.
     */
    @Override
    public int updateMembers(final String jid, final List<String> members) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE chats SET members = ? WHERE jid = ?");
        bindString(_stmt, 1, __chatConverters.fromMembers(members));
        _stmt.bindString(2, jid);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Runs as an in-transaction Flowable that watches every table its per-chat queries read. A new
     * message, contact, stash mark, presence or unread count therefore re-emits the whole list.
     */
    @Override
    public Flowable<List<ChatWithMessages>> getChatsWithMessages() {
        // The LEFT JOIN keeps chats that have no unread_messages_count row, and COALESCE then
        // gives them 0 instead of NULL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT c.*, COALESCE(u.count, 0) AS unreadMessagesCount FROM chats c LEFT JOIN unread_messages_count u ON u.jid = c.jid", 0);
        return RxRoom.createFlowable(__db, true, new String[] {"chats", "unread_messages_count", "messages", "contacts", "stashed_messages", "presence"}, new Callable<List<ChatWithMessages>>() {
            @Override
            public List<ChatWithMessages> call() throws Exception {
                // The outer query and every per-chat query run in one transaction, so the list
                // reflects a single state of all the tables.
                __db.beginTransaction();
                try {
                    final List<ChatWithMessages> _result = new ArrayList<ChatWithMessages>();
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        while (_cursor.moveToNext()) {
                            final Chat _chat = ChatDbCursors.chat(_cursor, __chatConverters);
                            // Each chat adds two further queries, so the cost of an emission grows
                            // with the number of chats.
                            _result.add(new ChatWithMessages(_chat, __lastMessage(_chat.getJid()), __presence(_chat.getJid())));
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
     * The newest top-level message of the conversation: group messages by `group`, personal ones
     * by sender or recipient.
     */
    private ChatMessageWithAuthor __lastMessage(final String jid) {
        // The message belongs to jid when its `group` equals jid, or when it has no group and jid
        // is its sender or recipient. Rows with a destinationMessageId point at another message
        // and are skipped, and the newest by createdDateTime wins. For example, for jid "u1" a
        // message from "u1" with an empty group matches, but a message in group "g1" sent by "u1"
        // does not.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(
                "SELECT * FROM messages WHERE (`group` = ? OR ((`group` = '' OR `group` IS NULL) AND (`from` = ? OR `to` = ?))) AND (`destinationMessageId` = '' OR `destinationMessageId` IS NULL) ORDER BY createdDateTime DESC LIMIT 1", 3);
        _stmt.bindString(1, jid);
        _stmt.bindString(2, jid);
        _stmt.bindString(3, jid);
        final ChatMessage _message;
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            _message = _cursor.moveToFirst() ? ChatDbCursors.message(_cursor) : null;
        } finally {
            _cursor.close();
            _stmt.release();
        }
        // With no message yet, the chat gets a null lastMessage and no relation queries run.
        if (_message == null) {
            return null;
        }
        final ArrayList<Contact> _authors = new ArrayList<Contact>();
        // Authors are the contacts whose jid equals the sender. The list stays empty when the
        // message has no sender or the sender is not a stored contact.
        if (_message.getFrom() != null) {
            final RoomSQLiteQuery _authorStmt = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE jid = ?", 1);
            _authorStmt.bindString(1, _message.getFrom());
            final Cursor _authorCursor = DBUtil.query(__db, _authorStmt, false, null);
            try {
                while (_authorCursor.moveToNext()) {
                    _authors.add(ChatDbCursors.contact(_authorCursor));
                }
            } finally {
                _authorCursor.close();
                _authorStmt.release();
            }
        }
        final ArrayList<StashedMessage> _stashed = new ArrayList<StashedMessage>();
        // Only the two columns read by position below are selected, so column 0 is the id and
        // column 1 is the creation time, which may be NULL.
        final RoomSQLiteQuery _stashStmt = RoomSQLiteQuery.acquire("SELECT `id`,`createdDateTime` FROM stashed_messages WHERE id = ?", 1);
        _stashStmt.bindString(1, _message.getId());
        final Cursor _stashCursor = DBUtil.query(__db, _stashStmt, false, null);
        try {
            while (_stashCursor.moveToNext()) {
                _stashed.add(new StashedMessage(_stashCursor.getString(0), _stashCursor.isNull(1) ? null : _stashCursor.getLong(1)));
            }
        } finally {
            _stashCursor.close();
            _stashStmt.release();
        }
        // Corrections are the messages whose destinationMessageId equals this message's id; the
        // query gives them no set order.
        final ArrayList<ChatMessage> _corrections = new ArrayList<ChatMessage>();
        final RoomSQLiteQuery _corrStmt = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE destinationMessageId = ?", 1);
        _corrStmt.bindString(1, _message.getId());
        final Cursor _corrCursor = DBUtil.query(__db, _corrStmt, false, null);
        try {
            while (_corrCursor.moveToNext()) {
                _corrections.add(ChatDbCursors.message(_corrCursor));
            }
        } finally {
            _corrCursor.close();
            _corrStmt.release();
        }
        return new ChatMessageWithAuthor(_message, _authors, _stashed, _corrections);
    }

    /**
     * Returns the first presence row sent from jid, or null when none is stored. The query has no
     * ORDER BY, so when several rows exist, nothing here fixes which one comes back.
     */
    private ChatPresence __presence(final String jid) {
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire("SELECT * FROM presence WHERE `from` = ?", 1);
        _stmt.bindString(1, jid);
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            return _cursor.moveToFirst() ? ChatDbCursors.presence(_cursor) : null;
        } finally {
            _cursor.close();
            _stmt.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // ChatConverters is not a provided converter: the DAO makes its own instance above.
        return Collections.emptyList();
    }
}
