/*
 * Persists and reads chat messages in the `messages` table through Room, on one shared
 * RoomDatabase. Writes go through two insertion adapters that bind the same thirteen columns but
 * differ in conflict handling. They also go through five prepared UPDATE statements, each
 * acquired, run inside a transaction and then released. Plain readers map each cursor row into a
 * ChatMessage, either once as a List or repeatedly as an RxJava Flowable that re-queries when the
 * tables it watches change. The with-author readers walk their cursor twice: the first pass
 * collects sender and message-id keys, three batched IN lookups fill per-key lists from contacts,
 * stashed_messages and messages, and the second pass pairs each row with its lists into a
 * ChatMessageWithAuthor.
 */
package ru.jaltatec.chat.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.jaltatec.chat.data.ChatMessageWithAuthor;
import ru.jaltatec.chat.db.entity.ChatMessage;
import ru.jaltatec.chat.db.entity.Contact;
import ru.jaltatec.chat.db.entity.StashedMessage;

/**
 * Implements ChatMessageDao against a single RoomDatabase. The constructor builds every adapter
 * and statement up front and all methods share them, so one instance serves repeated calls without
 * compiling the same UPDATE or INSERT again each time.
 */
@SuppressWarnings("unchecked")
public final class ChatMessageDao_Impl implements ChatMessageDao {
    /**
     * Source of every query, write and transaction below. The with-author readers also open
     * transactions on it, so their main query and the three relation lookups read one consistent
     * state of the database.
     */
    private final RoomDatabase __db;

    /**
     * Adapter using INSERT OR REPLACE. Only storeForced uses it, so a stored message overwrites
     * any row it clashes with on a uniqueness constraint.
     */
    private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

    /**
     * Adapter using INSERT OR IGNORE. Only store uses it, so a clashing row already in the table
     * is kept as it is and the new entity is dropped. The _1 suffix is the only thing that
     * separates it from the REPLACE adapter.
     */
    private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage_1;

    /**
     * Each of the five SharedSQLiteStatement fields compiles its UPDATE once and hands the
     * compiled statement out through acquire, and release in a finally block hands it back. If a
     * call skipped the release, the cached statement would stay marked as in use and every later
     * acquire would compile a fresh one. This field serves markChatMessagesAsUnViewed.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkChatMessagesAsUnViewed;

    /**
     * Marks unviewed incoming personal messages of one peer as viewed; used by
     * markChatMessagesAsViewed.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkChatMessagesAsViewed;

    /**
     * Resets isViewed to 0 on the newest N messages of a group; used by
     * markGroupMessagesAsUnViewed.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkGroupMessagesAsUnViewed;

    /**
     * Sets isViewed to 1 on every unviewed message of a group; used by markGroupMessageAsViewed.
     */
    private final SharedSQLiteStatement __preparedStmtOfMarkGroupMessageAsViewed;

    /**
     * Updates sentState on outgoing personal messages up to a given message's creation time; used
     * by setOlderChatMessagesSentState.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetOlderChatMessagesSentState;

    /**
     * Only wires the objects to the database, and no SQL runs here. Each createQuery is called by
     * its adapter or statement when the SQL is first needed. An error in a query string therefore
     * shows up on the first call of the method that uses it, not at construction.
     */
    public ChatMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // REPLACE adapter. When the new row violates a uniqueness constraint, SQLite deletes the
        // old row and inserts the new one. Columns changed in place by the UPDATE methods below,
        // such as isViewed and sentState, then take the entity's values again.
        this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
            @Override
            protected String createQuery() {
                // The column list fixes the placeholder order: position 1 is id and position 13 is
                // sentState. The bind method below must use exactly these positions.
                return "INSERT OR REPLACE INTO `messages` (`id`,`extId`,`group`,`from`,`to`,`createdDateTime`,`isViewed`,`text`,`isSystem`,`updatedDateTime`,`destinationMessageId`,`isOutgoing`,`sentState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds one entity into the statement for one row. Nullable strings and Longs become
            // SQL NULL when absent, and nullable Booleans are stored as 1, 0 or NULL.
            protected void bind(SupportSQLiteStatement stmt, ChatMessage entity) {
                // The id is bound without a null check, so every entity passed in must carry an
                // id. The statement rejects a null string here, the exception leaves the
                // surrounding transaction unmarked, and the batch is rolled back.
                stmt.bindString(1, entity.getId());
                if (entity.getExtId() == null) {
                    stmt.bindNull(2);
                }
                else {
                    stmt.bindString(2, entity.getExtId());
                }
                if (entity.getGroup() == null) {
                    stmt.bindNull(3);
                }
                else {
                    stmt.bindString(3, entity.getGroup());
                }
                if (entity.getFrom() == null) {
                    stmt.bindNull(4);
                }
                else {
                    stmt.bindString(4, entity.getFrom());
                }
                if (entity.getTo() == null) {
                    stmt.bindNull(5);
                }
                else {
                    stmt.bindString(5, entity.getTo());
                }
                // Timestamps are stored as the raw long the entity holds. No unit conversion
                // happens here, or when they are read back with getLong.
                if (entity.getCreatedDateTime() == null) {
                    stmt.bindNull(6);
                }
                else {
                    stmt.bindLong(6, entity.getCreatedDateTime());
                }
                // Maps a three-state Boolean to an integer: null stays NULL, true becomes 1 and
                // false becomes 0. For example, an incoming message stored with isViewed false
                // gets 0, which is the value the isViewed == 0 filters in the UPDATE statements
                // look for. A NULL there never matches them.
                final Integer _tmp;
                if (entity.isViewed() == null) {
                    _tmp = null;
                }
                else {
                    _tmp = entity.isViewed() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(7);
                }
                else {
                    stmt.bindLong(7, _tmp);
                }
                if (entity.getText() == null) {
                    stmt.bindNull(8);
                }
                else {
                    stmt.bindString(8, entity.getText());
                }
                final Integer _tmp_1;
                if (entity.isSystem() == null) {
                    _tmp_1 = null;
                }
                else {
                    _tmp_1 = entity.isSystem() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                }
                else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (entity.getUpdatedDateTime() == null) {
                    stmt.bindNull(10);
                }
                else {
                    stmt.bindLong(10, entity.getUpdatedDateTime());
                }
                if (entity.getDestinationMessageId() == null) {
                    stmt.bindNull(11);
                }
                else {
                    stmt.bindString(11, entity.getDestinationMessageId());
                }
                // isOutgoing follows the same mapping. A NULL here means the row is matched
                // neither by isOutgoing == 0 in markChatMessagesAsViewed nor by isOutgoing = 1 in
                // setOlderChatMessagesSentState.
                final Integer _tmp_2;
                if (entity.isOutgoing() == null) {
                    _tmp_2 = null;
                }
                else {
                    _tmp_2 = entity.isOutgoing() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(12);
                }
                else {
                    stmt.bindLong(12, _tmp_2);
                }
                // sentState is plain text. setOlderChatMessagesSentState later overwrites it in
                // place without going through this adapter.
                if (entity.getSentState() == null) {
                    stmt.bindNull(13);
                }
                else {
                    stmt.bindString(13, entity.getSentState());
                }
            }
        };
        // IGNORE adapter. When the new row violates a uniqueness constraint the statement changes
        // nothing, so the stored row survives, including any isViewed or sentState updates.
        this.__insertionAdapterOfChatMessage_1 = new EntityInsertionAdapter<ChatMessage>(__db) {
            @Override
            protected String createQuery() {
                // Same column list and order as the REPLACE query; only the conflict clause
                // differs.
                return "INSERT OR IGNORE INTO `messages` (`id`,`extId`,`group`,`from`,`to`,`createdDateTime`,`isViewed`,`text`,`isSystem`,`updatedDateTime`,`destinationMessageId`,`isOutgoing`,`sentState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binding is identical to the REPLACE adapter's. A column added to or removed from one
            // adapter must be changed in the query and the bind code of both, since they share the
            // placeholder positions.
            protected void bind(SupportSQLiteStatement stmt, ChatMessage entity) {
                stmt.bindString(1, entity.getId());
                if (entity.getExtId() == null) {
                    stmt.bindNull(2);
                }
                else {
                    stmt.bindString(2, entity.getExtId());
                }
                if (entity.getGroup() == null) {
                    stmt.bindNull(3);
                }
                else {
                    stmt.bindString(3, entity.getGroup());
                }
                if (entity.getFrom() == null) {
                    stmt.bindNull(4);
                }
                else {
                    stmt.bindString(4, entity.getFrom());
                }
                if (entity.getTo() == null) {
                    stmt.bindNull(5);
                }
                else {
                    stmt.bindString(5, entity.getTo());
                }
                if (entity.getCreatedDateTime() == null) {
                    stmt.bindNull(6);
                }
                else {
                    stmt.bindLong(6, entity.getCreatedDateTime());
                }
                final Integer _tmp;
                if (entity.isViewed() == null) {
                    _tmp = null;
                }
                else {
                    _tmp = entity.isViewed() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(7);
                }
                else {
                    stmt.bindLong(7, _tmp);
                }
                if (entity.getText() == null) {
                    stmt.bindNull(8);
                }
                else {
                    stmt.bindString(8, entity.getText());
                }
                final Integer _tmp_1;
                if (entity.isSystem() == null) {
                    _tmp_1 = null;
                }
                else {
                    _tmp_1 = entity.isSystem() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                }
                else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (entity.getUpdatedDateTime() == null) {
                    stmt.bindNull(10);
                }
                else {
                    stmt.bindLong(10, entity.getUpdatedDateTime());
                }
                if (entity.getDestinationMessageId() == null) {
                    stmt.bindNull(11);
                }
                else {
                    stmt.bindString(11, entity.getDestinationMessageId());
                }
                final Integer _tmp_2;
                if (entity.isOutgoing() == null) {
                    _tmp_2 = null;
                }
                else {
                    _tmp_2 = entity.isOutgoing() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(12);
                }
                else {
                    stmt.bindLong(12, _tmp_2);
                }
                if (entity.getSentState() == null) {
                    stmt.bindNull(13);
                }
                else {
                    stmt.bindString(13, entity.getSentState());
                }
            }
        };
        // Statement for markChatMessagesAsUnViewed.
        this.__preparedStmtOfMarkChatMessagesAsUnViewed = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // The subquery picks the ids of the newest N messages exchanged with one peer, as
                // sender or recipient, whose group is empty; the outer UPDATE sets isViewed to 0
                // on exactly those ids. Example: with 10 such messages and N = 3, the three with
                // the largest createdDateTime become unviewed and the other seven keep their flag.
                // N = 0 changes nothing, and a negative N removes SQLite's row limit, so every
                // matching message is reset.
                final String _query = "UPDATE messages SET isViewed = 0 WHERE id in( SELECT id FROM messages WHERE  (`from` = ? OR `to` = ?)  AND `group` = \"\" ORDER BY createdDateTime DESC LIMIT ? )";
                return _query;
            }
        };
        // Statement for markChatMessagesAsViewed.
        this.__preparedStmtOfMarkChatMessagesAsViewed = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Sets isViewed to 1 only on incoming (isOutgoing == 0) personal messages whose
                // group is exactly '' and whose flag is currently 0. Rows whose group or
                // isOutgoing is NULL fail these comparisons and are left alone. The isViewed == 0
                // filter limits the changed-row count to messages that actually flip.
                final String _query = "UPDATE messages SET isViewed = 1 WHERE isViewed == 0 AND (`from` = ? OR `to` = ?) AND `group` = '' AND isOutgoing == 0";
                return _query;
            }
        };
        // Statement for markGroupMessagesAsUnViewed.
        this.__preparedStmtOfMarkGroupMessagesAsUnViewed = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Same newest-N pattern as the personal variant, but selected only by group, with
                // no sender, recipient or direction filter, so outgoing group messages can be
                // reset to unviewed too. The first placeholder is the group and the second is the
                // limit.
                final String _query = "UPDATE messages SET isViewed = 0 WHERE id in( SELECT id FROM messages WHERE `group` = ? ORDER BY createdDateTime DESC LIMIT ? )";
                return _query;
            }
        };
        // Statement for markGroupMessageAsViewed.
        this.__preparedStmtOfMarkGroupMessageAsViewed = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Unlike the personal variant there is no isOutgoing filter: every message of the
                // group still at 0 becomes 1, whoever sent it.
                final String _query = "UPDATE messages SET isViewed = 1 WHERE isViewed == 0 AND `group` = ?";
                return _query;
            }
        };
        // Statement for setOlderChatMessagesSentState.
        this.__preparedStmtOfSetOlderChatMessagesSentState = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Sets sentState on outgoing personal messages to one recipient (group '' or NULL)
                // whose createdDateTime is not later than that of the message with the given id.
                // Example: if that message was created at 1000, outgoing messages to the same
                // recipient at 900 and 1000 are updated and one at 1100 is not. If no message has
                // the given id, the subquery yields NULL, the comparison is never true and no row
                // changes. Placeholders are sentState, recipient, then message id.
                final String _query = "UPDATE messages SET sentState = ?  WHERE  (`to` = ?) AND (`group` = '' OR `group` IS NULL) AND isOutgoing = 1 AND createdDateTime <= ( SELECT createdDateTime FROM messages WHERE id = ?) ";
                return _query;
            }
        };
    }

    /**
     * Inserts or overwrites all messages in one transaction and returns one row id per input
     * entity, in input order. An exception on any entity skips setTransactionSuccessful, so
     * endTransaction rolls back the rows already written and none of the batch is kept.
     */
    @Override
    public List<Long> storeForced(final List<ChatMessage> chatMessages) {
        // Room's check that this blocking call is not made from within a suspending transaction.
        // It runs before the transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // insertAndReturnIdsList binds and executes the REPLACE statement once per entity and
            // collects each resulting row id.
            java.util.List<java.lang.Long> _result = __insertionAdapterOfChatMessage.insertAndReturnIdsList(chatMessages);
            // Reached only when every insert succeeded; without this flag endTransaction would
            // roll the batch back.
            __db.setTransactionSuccessful();
            return _result;
        }
        finally {
            // Always runs: it commits if the flag was set and rolls back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Inserts, in one transaction, the messages that do not clash with stored rows. An entity
     * skipped by OR IGNORE reports -1 as its id, so a list like [new, existing] yields [some row
     * id, -1]. Counting the -1 entries tells how many were already present.
     */
    @Override
    public List<Long> store(final List<ChatMessage> chatMessages) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same call on the IGNORE adapter; an entity that was not inserted is reported as -1.
            java.util.List<java.lang.Long> _result = __insertionAdapterOfChatMessage_1.insertAndReturnIdsList(chatMessages);
            __db.setTransactionSuccessful();
            return _result;
        }
        finally {
            __db.endTransaction();
        }
    }

    /**
     * Resets the viewed flag on the newest unreadMessagesCount personal messages with jId and
     * returns how many rows the UPDATE wrote.
     */
    @Override
    public int markChatMessagesAsUnViewed(final int unreadMessagesCount, final String jId) {
        __db.assertNotSuspendingTransaction();
        // Acquired before the try, so the finally below only releases a statement that was
        // actually obtained.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkChatMessagesAsUnViewed.acquire();
        // jId fills both the from and the to placeholder, and the count goes to the LIMIT
        // placeholder. The positions follow the order of the ? marks in the SQL.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, jId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, jId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, unreadMessagesCount);
        // The outer try makes sure the statement is handed back even if beginning, running or
        // ending the transaction throws.
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows the UPDATE matched, which becomes
                // the method's result. Rows among the newest N that were already 0 still count,
                // because the UPDATE writes them.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            }
            finally {
                __db.endTransaction();
            }
        }
        finally {
            // Hands the compiled statement back for the next call.
            __preparedStmtOfMarkChatMessagesAsUnViewed.release(_stmt);
        }
    }

    /**
     * Marks unviewed incoming personal messages with jId as viewed and returns the number of rows
     * flipped from 0 to 1.
     */
    @Override
    public int markChatMessagesAsViewed(final String jId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkChatMessagesAsViewed.acquire();
        // Both placeholders receive jId, one for `from` and one for `to`.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, jId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, jId);
        try {
            __db.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            }
            finally {
                __db.endTransaction();
            }
        }
        finally {
            __preparedStmtOfMarkChatMessagesAsViewed.release(_stmt);
        }
    }

    /**
     * Resets the viewed flag on the newest unreadMessagesCount messages of groupJId and returns
     * how many rows were written.
     */
    @Override
    public int markGroupMessagesAsUnViewed(final int unreadMessagesCount, final String groupJId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkGroupMessagesAsUnViewed.acquire();
        // The group id goes to the subquery's WHERE placeholder and the count goes to its LIMIT
        // placeholder.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, groupJId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, unreadMessagesCount);
        try {
            __db.beginTransaction();
            try {
                // Counts every row among the newest N, including ones already at 0.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            }
            finally {
                __db.endTransaction();
            }
        }
        finally {
            __preparedStmtOfMarkGroupMessagesAsUnViewed.release(_stmt);
        }
    }

    /**
     * Marks every unviewed message of groupJId as viewed, incoming and outgoing alike, and returns
     * the number of rows changed. A result of 0 means the group had no message left at 0.
     */
    @Override
    public int markGroupMessageAsViewed(final String groupJId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkGroupMessageAsViewed.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, groupJId);
        try {
            __db.beginTransaction();
            try {
                // Rows already at 1 are not matched, so only real changes are counted.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            }
            finally {
                __db.endTransaction();
            }
        }
        finally {
            __preparedStmtOfMarkGroupMessageAsViewed.release(_stmt);
        }
    }

    /**
     * Sets sentState on outgoing personal messages to jId created no later than messageId's
     * message, including that message itself if it is outgoing to jId. Returns the count of rows
     * written.
     */
    @Override
    public int setOlderChatMessagesSentState(final String jId, final String sentState,
            final String messageId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetOlderChatMessagesSentState.acquire();
        // sentState is bound first because its placeholder sits in the SET clause, ahead of the
        // recipient and message-id placeholders in the WHERE clause. Swapping these bindings would
        // store the recipient as the state.
        int _argIndex = 1;
        _stmt.bindString(_argIndex, sentState);
        _argIndex = 2;
        _stmt.bindString(_argIndex, jId);
        _argIndex = 3;
        _stmt.bindString(_argIndex, messageId);
        try {
            __db.beginTransaction();
            try {
                // Counts every row the WHERE clause matched, even those already holding this
                // sentState.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            }
            finally {
                __db.endTransaction();
            }
        }
        finally {
            __preparedStmtOfSetOlderChatMessagesSentState.release(_stmt);
        }
    }

    /**
     * Returns a Flowable of every message with jID as sender or recipient, newest first, emitted
     * again whenever the messages table changes. There is no group filter, so group messages whose
     * `from` or `to` equals jID are included too.
     */
    @Override
    public Flowable<List<ChatMessage>> getByJId(final String jID) {
        final String _sql = "SELECT * FROM messages WHERE `from` = ? OR `to` = ? ORDER BY createdDateTime DESC ";
        // The statement is acquired and bound once here; every re-run of the query below reuses
        // these bindings.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, jID);
        _argIndex = 2;
        _statement.bindString(_argIndex, jID);
        // RxRoom runs the callable on subscription and again after each invalidation of the
        // messages table. false means the callable is not run as a transaction, which a single
        // SELECT does not need.
        return RxRoom.createFlowable(__db, false, new String[] {"messages"}, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                // false: the cursor is read in a single forward pass, so no copy is needed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
                    final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                    final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
                    final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
                    final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
                    final int _cursorIndexOfDestinationMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationMessageId");
                    final int _cursorIndexOfIsOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutgoing");
                    final int _cursorIndexOfSentState = CursorUtil.getColumnIndexOrThrow(_cursor, "sentState");
                    // Sized from the row count so the list does not grow while it is filled.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ChatMessage _item;
                        final String _tmpId;
                        // id is read without a null check, matching how it is bound with
                        // bindString on insert.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpExtId;
                        if (_cursor.isNull(_cursorIndexOfExtId)) {
                            _tmpExtId = null;
                        }
                        else {
                            _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                        }
                        final String _tmpGroup;
                        if (_cursor.isNull(_cursorIndexOfGroup)) {
                            _tmpGroup = null;
                        }
                        else {
                            _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                        }
                        final String _tmpFrom;
                        if (_cursor.isNull(_cursorIndexOfFrom)) {
                            _tmpFrom = null;
                        }
                        else {
                            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        }
                        final String _tmpTo;
                        if (_cursor.isNull(_cursorIndexOfTo)) {
                            _tmpTo = null;
                        }
                        else {
                            _tmpTo = _cursor.getString(_cursorIndexOfTo);
                        }
                        final Long _tmpCreatedDateTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
                            _tmpCreatedDateTime = null;
                        }
                        else {
                            _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                        }
                        // Stored integers map back to a Boolean: NULL to null, 0 to false and any
                        // other value to true, so a stray 2 reads as true.
                        final Boolean _tmpIsViewed;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfIsViewed)) {
                            _tmp = null;
                        }
                        else {
                            _tmp = _cursor.getInt(_cursorIndexOfIsViewed);
                        }
                        if (_tmp == null) {
                            _tmpIsViewed = null;
                        }
                        else {
                            _tmpIsViewed = _tmp != 0;
                        }
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        }
                        else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final Boolean _tmpIsSystem;
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfIsSystem)) {
                            _tmp_1 = null;
                        }
                        else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
                        }
                        if (_tmp_1 == null) {
                            _tmpIsSystem = null;
                        }
                        else {
                            _tmpIsSystem = _tmp_1 != 0;
                        }
                        final Long _tmpUpdatedDateTime;
                        if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
                            _tmpUpdatedDateTime = null;
                        }
                        else {
                            _tmpUpdatedDateTime = _cursor.getLong(_cursorIndexOfUpdatedDateTime);
                        }
                        final String _tmpDestinationMessageId;
                        if (_cursor.isNull(_cursorIndexOfDestinationMessageId)) {
                            _tmpDestinationMessageId = null;
                        }
                        else {
                            _tmpDestinationMessageId = _cursor.getString(_cursorIndexOfDestinationMessageId);
                        }
                        final Boolean _tmpIsOutgoing;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfIsOutgoing)) {
                            _tmp_2 = null;
                        }
                        else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutgoing);
                        }
                        if (_tmp_2 == null) {
                            _tmpIsOutgoing = null;
                        }
                        else {
                            _tmpIsOutgoing = _tmp_2 != 0;
                        }
                        final String _tmpSentState;
                        if (_cursor.isNull(_cursorIndexOfSentState)) {
                            _tmpSentState = null;
                        }
                        else {
                            _tmpSentState = _cursor.getString(_cursorIndexOfSentState);
                        }
                        // The argument order must follow the ChatMessage constructor, which
                        // matches the column order used by the insertion adapters.
                        _item = new ChatMessage(_tmpId,_tmpExtId,_tmpGroup,_tmpFrom,_tmpTo,_tmpCreatedDateTime,_tmpIsViewed,_tmpText,_tmpIsSystem,_tmpUpdatedDateTime,_tmpDestinationMessageId,_tmpIsOutgoing,_tmpSentState);
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    // Closed on every run, including when mapping throws.
                    _cursor.close();
                }
            }

            // The statement outlives each run because the Flowable may re-query many times. It is
            // released only when the callable itself is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a Flowable of the top-level messages of one group, newest first. Each message is
     * paired with its author contacts, its stashed_messages entries and the messages that point at
     * it through destinationMessageId.
     */
    @Override
    public Flowable<List<ChatMessageWithAuthor>> getGroupMessagesWithAuthor(final String groupJId) {
        // The LEFT JOIN against m1 can repeat a message once per message pointing at it, but only
        // m.* is selected and GROUP BY m.id folds the repeats back into one row. Example: message
        // A referenced by B and C gives two joined rows for A and one output row. Messages with a
        // non-empty destinationMessageId are left out of the top level and appear only in their
        // target's messages list when that target is in the result.
        String _result = "SELECT m.* FROM messages m LEFT JOIN messages m1  ON m.id = m1.destinationMessageId WHERE (m.`group`= ? ) AND (m.`destinationMessageId` = '' OR m.`destinationMessageId` IS NULL)GROUP BY m.id ORDER BY m.createdDateTime DESC";
        final String _sql = _result;
        // One placeholder: the group id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, groupJId);
        // All three tables are watched because each feeds the result: a change to contacts or
        // stashed_messages re-runs the query just as a new message does. true makes RxRoom run the
        // callable on the database's transaction executor.
        return RxRoom.createFlowable(__db, true, new String[] {"contacts","stashed_messages","messages"}, new Callable<List<ChatMessageWithAuthor>>() {
            @Override
            public List<ChatMessageWithAuthor> call() throws Exception {
                // Opened by the callable so the main query and the three relation lookups see the
                // same data. Without it, a write between them could pair a message with lists read
                // from a later state.
                __db.beginTransaction();
                try {
                    // true lets Room copy the result when the cursor window cannot hold it all,
                    // since the rows are walked twice.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
                        final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                        final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                        final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                        final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
                        final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
                        final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
                        final int _cursorIndexOfDestinationMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationMessageId");
                        final int _cursorIndexOfIsOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutgoing");
                        final int _cursorIndexOfSentState = CursorUtil.getColumnIndexOrThrow(_cursor, "sentState");
                        // Three maps from key to the list that will be handed to each message:
                        // authors are keyed by `from`, while stashed entries and referring
                        // messages are both keyed by message id. They start with empty lists,
                        // which the fetch helpers fill in place.
                        final ArrayMap<String, ArrayList<Contact>> _collectionAuthor = new ArrayMap<String, ArrayList<Contact>>();
                        final ArrayMap<String, ArrayList<StashedMessage>> _collectionStashedMessages = new ArrayMap<String, ArrayList<StashedMessage>>();
                        final ArrayMap<String, ArrayList<ChatMessage>> _collectionMessages = new ArrayMap<String, ArrayList<ChatMessage>>();
                        // First pass: it only collects keys and builds no ChatMessage yet.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfFrom);
                            }
                            // A NULL sender adds no author key, so that message causes no contacts
                            // lookup.
                            if (_tmpKey != null) {
                                if (!_collectionAuthor.containsKey(_tmpKey)) {
                                    _collectionAuthor.put(_tmpKey, new ArrayList<Contact>());
                                }
                            }
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            // Every message id gets an entry even if nothing will match, so the
                            // lookups in the second pass never return null for these two maps.
                            if (!_collectionStashedMessages.containsKey(_tmpKey_1)) {
                                _collectionStashedMessages.put(_tmpKey_1, new ArrayList<StashedMessage>());
                            }
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            if (!_collectionMessages.containsKey(_tmpKey_2)) {
                                _collectionMessages.put(_tmpKey_2, new ArrayList<ChatMessage>());
                            }
                        }
                        // Rewinds to before the first row so the second while loop starts at row
                        // 0. Without it the loop would see no rows and the result would be empty.
                        _cursor.moveToPosition(-1);
                        // The three helpers are independent and each issues its own IN query. All
                        // three must run before the second pass reads the lists.
                        __fetchRelationshipcontactsAsruDnevnikChatDbEntityContact(_collectionAuthor);
                        __fetchRelationshipstashedMessagesAsruDnevnikChatDbEntityStashedMessage(_collectionStashedMessages);
                        __fetchRelationshipmessagesAsruDnevnikChatDbEntityChatMessage(_collectionMessages);
                        // Capacity equals the row count: one result item per row.
                        final List<ChatMessageWithAuthor> _result_1 = new ArrayList<ChatMessageWithAuthor>(_cursor.getCount());
                        // Second pass: rebuilds each ChatMessage from the same row and attaches
                        // the now-filled lists.
                        while(_cursor.moveToNext()) {
                            final ChatMessageWithAuthor _item;
                            final ChatMessage _tmpChatMessage;
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                            final String _tmpExtId;
                            if (_cursor.isNull(_cursorIndexOfExtId)) {
                                _tmpExtId = null;
                            }
                            else {
                                _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                            }
                            final String _tmpGroup;
                            if (_cursor.isNull(_cursorIndexOfGroup)) {
                                _tmpGroup = null;
                            }
                            else {
                                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                            }
                            final String _tmpFrom;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmpFrom = null;
                            }
                            else {
                                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                            }
                            final String _tmpTo;
                            if (_cursor.isNull(_cursorIndexOfTo)) {
                                _tmpTo = null;
                            }
                            else {
                                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                            }
                            final Long _tmpCreatedDateTime;
                            if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
                                _tmpCreatedDateTime = null;
                            }
                            else {
                                _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                            }
                            final Boolean _tmpIsViewed;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfIsViewed)) {
                                _tmp = null;
                            }
                            else {
                                _tmp = _cursor.getInt(_cursorIndexOfIsViewed);
                            }
                            if (_tmp == null) {
                                _tmpIsViewed = null;
                            }
                            else {
                                _tmpIsViewed = _tmp != 0;
                            }
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            }
                            else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final Boolean _tmpIsSystem;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsSystem)) {
                                _tmp_1 = null;
                            }
                            else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
                            }
                            if (_tmp_1 == null) {
                                _tmpIsSystem = null;
                            }
                            else {
                                _tmpIsSystem = _tmp_1 != 0;
                            }
                            final Long _tmpUpdatedDateTime;
                            if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
                                _tmpUpdatedDateTime = null;
                            }
                            else {
                                _tmpUpdatedDateTime = _cursor.getLong(_cursorIndexOfUpdatedDateTime);
                            }
                            final String _tmpDestinationMessageId;
                            if (_cursor.isNull(_cursorIndexOfDestinationMessageId)) {
                                _tmpDestinationMessageId = null;
                            }
                            else {
                                _tmpDestinationMessageId = _cursor.getString(_cursorIndexOfDestinationMessageId);
                            }
                            final Boolean _tmpIsOutgoing;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfIsOutgoing)) {
                                _tmp_2 = null;
                            }
                            else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutgoing);
                            }
                            if (_tmp_2 == null) {
                                _tmpIsOutgoing = null;
                            }
                            else {
                                _tmpIsOutgoing = _tmp_2 != 0;
                            }
                            final String _tmpSentState;
                            if (_cursor.isNull(_cursorIndexOfSentState)) {
                                _tmpSentState = null;
                            }
                            else {
                                _tmpSentState = _cursor.getString(_cursorIndexOfSentState);
                            }
                            _tmpChatMessage = new ChatMessage(_tmpId_1,_tmpExtId,_tmpGroup,_tmpFrom,_tmpTo,_tmpCreatedDateTime,_tmpIsViewed,_tmpText,_tmpIsSystem,_tmpUpdatedDateTime,_tmpDestinationMessageId,_tmpIsOutgoing,_tmpSentState);
                            final ArrayList<Contact> _tmpAuthorCollection;
                            final String _tmpKey_3;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfFrom);
                            }
                            // The author list is never null. A non-null sender always has a map
                            // entry from the first pass, which is empty if no contact has that
                            // jid, and a NULL sender gets a fresh empty list.
                            if (_tmpKey_3 != null) {
                                // Messages from the same sender receive the same ArrayList
                                // instance, so changing one message's author list changes it for
                                // all of them.
                                _tmpAuthorCollection = _collectionAuthor.get(_tmpKey_3);
                            } else {
                                _tmpAuthorCollection = new ArrayList<Contact>();
                            }
                            final ArrayList<StashedMessage> _tmpStashedMessagesCollection;
                            final String _tmpKey_4;
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                            // Holds every stashed_messages row whose id equals this message id;
                            // empty when there is none.
                            _tmpStashedMessagesCollection = _collectionStashedMessages.get(_tmpKey_4);
                            final ArrayList<ChatMessage> _tmpMessagesCollection;
                            final String _tmpKey_5;
                            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                            // Holds the messages whose destinationMessageId equals this message
                            // id. Their order is not defined, because that lookup has no ORDER BY.
                            _tmpMessagesCollection = _collectionMessages.get(_tmpKey_5);
                            // Constructor order: message, authors, stashed entries, referring
                            // messages.
                            _item = new ChatMessageWithAuthor(_tmpChatMessage,_tmpAuthorCollection,_tmpStashedMessagesCollection,_tmpMessagesCollection);
                            _result_1.add(_item);
                        }
                        // Nothing was written, so this only lets endTransaction commit an empty
                        // transaction rather than roll it back. It comes after the list is
                        // complete, so an exception during mapping skips it.
                        __db.setTransactionSuccessful();
                        return _result_1;
                    }
                    finally {
                        // The cursor is closed before the transaction ends, inner finally first.
                        _cursor.close();
                    }
                }
                finally {
                    __db.endTransaction();
                }
            }

            // Releases the statement only when the callable is collected, as in getByJId.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same shape as getGroupMessagesWithAuthor, but for one personal chat: top-level messages with
     * `from` as sender or recipient and group exactly ''. Each comes with its authors, stashed
     * entries and referring messages.
     */
    @Override
    public Flowable<List<ChatMessageWithAuthor>> getMessagesWithAuthor(final String from) {
        // group = '' excludes rows whose group is NULL, unlike getLastPersonalMessages, which
        // accepts both '' and NULL. The LEFT JOIN and GROUP BY play the same role as in the group
        // query: the join adds no columns and the grouping keeps one row per message.
        String _result = "SELECT m.* FROM messages m LEFT JOIN messages m1  ON m.id = m1.destinationMessageId WHERE (m.`from` = ? OR m.`to` = ? ) AND (m.`destinationMessageId` = '' OR m.`destinationMessageId` IS NULL) AND m.`group`= '' GROUP BY m.id ORDER BY m.createdDateTime DESC";
        final String _sql = _result;
        // Two placeholders, both bound to the same peer id below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, from);
        _argIndex = 2;
        _statement.bindString(_argIndex, from);
        // Watches the same three tables, so changes to contacts or stashed_messages re-emit the
        // personal list too.
        return RxRoom.createFlowable(__db, true, new String[] {"contacts","stashed_messages","messages"}, new Callable<List<ChatMessageWithAuthor>>() {
            @Override
            public List<ChatMessageWithAuthor> call() throws Exception {
                // One transaction spans the query and the relation lookups, as in the group
                // variant.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
                        final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                        final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                        final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                        final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
                        final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
                        final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
                        final int _cursorIndexOfDestinationMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationMessageId");
                        final int _cursorIndexOfIsOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutgoing");
                        final int _cursorIndexOfSentState = CursorUtil.getColumnIndexOrThrow(_cursor, "sentState");
                        final ArrayMap<String, ArrayList<Contact>> _collectionAuthor = new ArrayMap<String, ArrayList<Contact>>();
                        final ArrayMap<String, ArrayList<StashedMessage>> _collectionStashedMessages = new ArrayMap<String, ArrayList<StashedMessage>>();
                        final ArrayMap<String, ArrayList<ChatMessage>> _collectionMessages = new ArrayMap<String, ArrayList<ChatMessage>>();
                        // Key collection pass: sender keys feed the contacts lookup, and message
                        // ids feed the stashed and referring-message lookups.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfFrom);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionAuthor.containsKey(_tmpKey)) {
                                    _collectionAuthor.put(_tmpKey, new ArrayList<Contact>());
                                }
                            }
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            if (!_collectionStashedMessages.containsKey(_tmpKey_1)) {
                                _collectionStashedMessages.put(_tmpKey_1, new ArrayList<StashedMessage>());
                            }
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            if (!_collectionMessages.containsKey(_tmpKey_2)) {
                                _collectionMessages.put(_tmpKey_2, new ArrayList<ChatMessage>());
                            }
                        }
                        // The rewind is required before the second pass, which rebuilds rows from
                        // the start.
                        _cursor.moveToPosition(-1);
                        // The lists are filled in place in the three maps. A map with no keys
                        // returns at once without a query.
                        __fetchRelationshipcontactsAsruDnevnikChatDbEntityContact(_collectionAuthor);
                        __fetchRelationshipstashedMessagesAsruDnevnikChatDbEntityStashedMessage(_collectionStashedMessages);
                        __fetchRelationshipmessagesAsruDnevnikChatDbEntityChatMessage(_collectionMessages);
                        final List<ChatMessageWithAuthor> _result_1 = new ArrayList<ChatMessageWithAuthor>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final ChatMessageWithAuthor _item;
                            final ChatMessage _tmpChatMessage;
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                            final String _tmpExtId;
                            if (_cursor.isNull(_cursorIndexOfExtId)) {
                                _tmpExtId = null;
                            }
                            else {
                                _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                            }
                            final String _tmpGroup;
                            if (_cursor.isNull(_cursorIndexOfGroup)) {
                                _tmpGroup = null;
                            }
                            else {
                                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                            }
                            final String _tmpFrom;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmpFrom = null;
                            }
                            else {
                                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                            }
                            final String _tmpTo;
                            if (_cursor.isNull(_cursorIndexOfTo)) {
                                _tmpTo = null;
                            }
                            else {
                                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                            }
                            final Long _tmpCreatedDateTime;
                            if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
                                _tmpCreatedDateTime = null;
                            }
                            else {
                                _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                            }
                            final Boolean _tmpIsViewed;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfIsViewed)) {
                                _tmp = null;
                            }
                            else {
                                _tmp = _cursor.getInt(_cursorIndexOfIsViewed);
                            }
                            if (_tmp == null) {
                                _tmpIsViewed = null;
                            }
                            else {
                                _tmpIsViewed = _tmp != 0;
                            }
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            }
                            else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final Boolean _tmpIsSystem;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsSystem)) {
                                _tmp_1 = null;
                            }
                            else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
                            }
                            if (_tmp_1 == null) {
                                _tmpIsSystem = null;
                            }
                            else {
                                _tmpIsSystem = _tmp_1 != 0;
                            }
                            final Long _tmpUpdatedDateTime;
                            if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
                                _tmpUpdatedDateTime = null;
                            }
                            else {
                                _tmpUpdatedDateTime = _cursor.getLong(_cursorIndexOfUpdatedDateTime);
                            }
                            final String _tmpDestinationMessageId;
                            if (_cursor.isNull(_cursorIndexOfDestinationMessageId)) {
                                _tmpDestinationMessageId = null;
                            }
                            else {
                                _tmpDestinationMessageId = _cursor.getString(_cursorIndexOfDestinationMessageId);
                            }
                            final Boolean _tmpIsOutgoing;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfIsOutgoing)) {
                                _tmp_2 = null;
                            }
                            else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutgoing);
                            }
                            if (_tmp_2 == null) {
                                _tmpIsOutgoing = null;
                            }
                            else {
                                _tmpIsOutgoing = _tmp_2 != 0;
                            }
                            final String _tmpSentState;
                            if (_cursor.isNull(_cursorIndexOfSentState)) {
                                _tmpSentState = null;
                            }
                            else {
                                _tmpSentState = _cursor.getString(_cursorIndexOfSentState);
                            }
                            _tmpChatMessage = new ChatMessage(_tmpId_1,_tmpExtId,_tmpGroup,_tmpFrom,_tmpTo,_tmpCreatedDateTime,_tmpIsViewed,_tmpText,_tmpIsSystem,_tmpUpdatedDateTime,_tmpDestinationMessageId,_tmpIsOutgoing,_tmpSentState);
                            final ArrayList<Contact> _tmpAuthorCollection;
                            final String _tmpKey_3;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfFrom);
                            }
                            // A row with a NULL sender gets its own empty author list; every other
                            // row shares the list of its sender key.
                            if (_tmpKey_3 != null) {
                                _tmpAuthorCollection = _collectionAuthor.get(_tmpKey_3);
                            } else {
                                _tmpAuthorCollection = new ArrayList<Contact>();
                            }
                            final ArrayList<StashedMessage> _tmpStashedMessagesCollection;
                            final String _tmpKey_4;
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                            _tmpStashedMessagesCollection = _collectionStashedMessages.get(_tmpKey_4);
                            final ArrayList<ChatMessage> _tmpMessagesCollection;
                            final String _tmpKey_5;
                            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                            _tmpMessagesCollection = _collectionMessages.get(_tmpKey_5);
                            _item = new ChatMessageWithAuthor(_tmpChatMessage,_tmpAuthorCollection,_tmpStashedMessagesCollection,_tmpMessagesCollection);
                            _result_1.add(_item);
                        }
                        // Commits the read-only transaction once all items are built.
                        __db.setTransactionSuccessful();
                        return _result_1;
                    }
                    finally {
                        _cursor.close();
                    }
                }
                finally {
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
     * Returns a Flowable of messages whose sender matches no contact, re-run when contacts,
     * stashed_messages or messages change. Each message is wrapped with the same three lists as in
     * the other with-author readers.
     */
    @Override
    public Flowable<List<ChatMessageWithAuthor>> getMessagesWithoutAuthor() {
        // Anti-join: a message is kept only when the LEFT JOIN finds no contact, leaving c.jid
        // NULL. The match uses LIKE, so SQLite compares ASCII letters without regard to case and
        // treats % and _ in a jid as wildcards. A NULL sender never matches, so such a message is
        // always kept. Each unmatched message produces exactly one joined row, so no GROUP BY is
        // needed. There is no ORDER BY, so the row order is not defined.
        final String _sql = "SELECT m.* FROM messages m LEFT JOIN contacts c ON (m.`from` LIKE c.jid)  WHERE c.jid IS NULL";
        // No placeholders, so the statement needs no bindings.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, true, new String[] {"contacts","stashed_messages","messages"}, new Callable<List<ChatMessageWithAuthor>>() {
            @Override
            public List<ChatMessageWithAuthor> call() throws Exception {
                __db.beginTransaction();
                try {
                    // The copy is allowed for the two passes, as in the other with-author readers.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
                        final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                        final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                        final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
                        final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
                        final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
                        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                        final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
                        final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
                        final int _cursorIndexOfDestinationMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationMessageId");
                        final int _cursorIndexOfIsOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutgoing");
                        final int _cursorIndexOfSentState = CursorUtil.getColumnIndexOrThrow(_cursor, "sentState");
                        // The author lists are filled by an exact `jid` IN lookup, which is
                        // separate from the LIKE match that chose these rows.
                        final ArrayMap<String, ArrayList<Contact>> _collectionAuthor = new ArrayMap<String, ArrayList<Contact>>();
                        final ArrayMap<String, ArrayList<StashedMessage>> _collectionStashedMessages = new ArrayMap<String, ArrayList<StashedMessage>>();
                        final ArrayMap<String, ArrayList<ChatMessage>> _collectionMessages = new ArrayMap<String, ArrayList<ChatMessage>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfFrom);
                            }
                            if (_tmpKey != null) {
                                if (!_collectionAuthor.containsKey(_tmpKey)) {
                                    _collectionAuthor.put(_tmpKey, new ArrayList<Contact>());
                                }
                            }
                            final String _tmpKey_1;
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            if (!_collectionStashedMessages.containsKey(_tmpKey_1)) {
                                _collectionStashedMessages.put(_tmpKey_1, new ArrayList<StashedMessage>());
                            }
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
                            if (!_collectionMessages.containsKey(_tmpKey_2)) {
                                _collectionMessages.put(_tmpKey_2, new ArrayList<ChatMessage>());
                            }
                        }
                        // Rewinds before the assembling pass.
                        _cursor.moveToPosition(-1);
                        // All three lists are fetched here too, so a message without an author
                        // contact can still carry stashed entries and referring messages.
                        __fetchRelationshipcontactsAsruDnevnikChatDbEntityContact(_collectionAuthor);
                        __fetchRelationshipstashedMessagesAsruDnevnikChatDbEntityStashedMessage(_collectionStashedMessages);
                        __fetchRelationshipmessagesAsruDnevnikChatDbEntityChatMessage(_collectionMessages);
                        final List<ChatMessageWithAuthor> _result = new ArrayList<ChatMessageWithAuthor>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final ChatMessageWithAuthor _item;
                            final ChatMessage _tmpChatMessage;
                            final String _tmpId_1;
                            _tmpId_1 = _cursor.getString(_cursorIndexOfId);
                            final String _tmpExtId;
                            if (_cursor.isNull(_cursorIndexOfExtId)) {
                                _tmpExtId = null;
                            }
                            else {
                                _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                            }
                            final String _tmpGroup;
                            if (_cursor.isNull(_cursorIndexOfGroup)) {
                                _tmpGroup = null;
                            }
                            else {
                                _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                            }
                            final String _tmpFrom;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmpFrom = null;
                            }
                            else {
                                _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                            }
                            final String _tmpTo;
                            if (_cursor.isNull(_cursorIndexOfTo)) {
                                _tmpTo = null;
                            }
                            else {
                                _tmpTo = _cursor.getString(_cursorIndexOfTo);
                            }
                            final Long _tmpCreatedDateTime;
                            if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
                                _tmpCreatedDateTime = null;
                            }
                            else {
                                _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                            }
                            final Boolean _tmpIsViewed;
                            final Integer _tmp;
                            if (_cursor.isNull(_cursorIndexOfIsViewed)) {
                                _tmp = null;
                            }
                            else {
                                _tmp = _cursor.getInt(_cursorIndexOfIsViewed);
                            }
                            if (_tmp == null) {
                                _tmpIsViewed = null;
                            }
                            else {
                                _tmpIsViewed = _tmp != 0;
                            }
                            final String _tmpText;
                            if (_cursor.isNull(_cursorIndexOfText)) {
                                _tmpText = null;
                            }
                            else {
                                _tmpText = _cursor.getString(_cursorIndexOfText);
                            }
                            final Boolean _tmpIsSystem;
                            final Integer _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfIsSystem)) {
                                _tmp_1 = null;
                            }
                            else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
                            }
                            if (_tmp_1 == null) {
                                _tmpIsSystem = null;
                            }
                            else {
                                _tmpIsSystem = _tmp_1 != 0;
                            }
                            final Long _tmpUpdatedDateTime;
                            if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
                                _tmpUpdatedDateTime = null;
                            }
                            else {
                                _tmpUpdatedDateTime = _cursor.getLong(_cursorIndexOfUpdatedDateTime);
                            }
                            final String _tmpDestinationMessageId;
                            if (_cursor.isNull(_cursorIndexOfDestinationMessageId)) {
                                _tmpDestinationMessageId = null;
                            }
                            else {
                                _tmpDestinationMessageId = _cursor.getString(_cursorIndexOfDestinationMessageId);
                            }
                            final Boolean _tmpIsOutgoing;
                            final Integer _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfIsOutgoing)) {
                                _tmp_2 = null;
                            }
                            else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutgoing);
                            }
                            if (_tmp_2 == null) {
                                _tmpIsOutgoing = null;
                            }
                            else {
                                _tmpIsOutgoing = _tmp_2 != 0;
                            }
                            final String _tmpSentState;
                            if (_cursor.isNull(_cursorIndexOfSentState)) {
                                _tmpSentState = null;
                            }
                            else {
                                _tmpSentState = _cursor.getString(_cursorIndexOfSentState);
                            }
                            _tmpChatMessage = new ChatMessage(_tmpId_1,_tmpExtId,_tmpGroup,_tmpFrom,_tmpTo,_tmpCreatedDateTime,_tmpIsViewed,_tmpText,_tmpIsSystem,_tmpUpdatedDateTime,_tmpDestinationMessageId,_tmpIsOutgoing,_tmpSentState);
                            final ArrayList<Contact> _tmpAuthorCollection;
                            final String _tmpKey_3;
                            if (_cursor.isNull(_cursorIndexOfFrom)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfFrom);
                            }
                            // The author list comes from the map for a non-null sender and is a
                            // fresh empty list otherwise.
                            if (_tmpKey_3 != null) {
                                _tmpAuthorCollection = _collectionAuthor.get(_tmpKey_3);
                            } else {
                                _tmpAuthorCollection = new ArrayList<Contact>();
                            }
                            final ArrayList<StashedMessage> _tmpStashedMessagesCollection;
                            final String _tmpKey_4;
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfId);
                            _tmpStashedMessagesCollection = _collectionStashedMessages.get(_tmpKey_4);
                            final ArrayList<ChatMessage> _tmpMessagesCollection;
                            final String _tmpKey_5;
                            _tmpKey_5 = _cursor.getString(_cursorIndexOfId);
                            _tmpMessagesCollection = _collectionMessages.get(_tmpKey_5);
                            _item = new ChatMessageWithAuthor(_tmpChatMessage,_tmpAuthorCollection,_tmpStashedMessagesCollection,_tmpMessagesCollection);
                            _result.add(_item);
                        }
                        // Marked successful only after the whole list is built.
                        __db.setTransactionSuccessful();
                        return _result;
                    }
                    finally {
                        _cursor.close();
                    }
                }
                finally {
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
     * Synchronous read of the newest `limit` personal messages exchanged with jID, where group is
     * '' or NULL, newest first. Example: limit 20 with 50 matching rows returns the 20 with the
     * largest createdDateTime. A negative limit lifts SQLite's row cap and returns all 50.
     */
    @Override
    public List<ChatMessage> getLastPersonalMessages(final String jID, final int limit) {
        final String _sql = "SELECT * FROM messages WHERE (`from` = ? OR `to` = ?) AND (`group` = '' OR  `group` IS NULL ) ORDER BY createdDateTime DESC LIMIT ?";
        // Three placeholders: jID twice, then the limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, jID);
        _argIndex = 2;
        _statement.bindString(_argIndex, jID);
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);
        // Checked after binding and before the query runs. The call blocks the current thread
        // until the cursor has been read.
        __db.assertNotSuspendingTransaction();
        // Single forward pass, so no copy and no transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
            final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
            final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
            final int _cursorIndexOfDestinationMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationMessageId");
            final int _cursorIndexOfIsOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutgoing");
            final int _cursorIndexOfSentState = CursorUtil.getColumnIndexOrThrow(_cursor, "sentState");
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpExtId;
                if (_cursor.isNull(_cursorIndexOfExtId)) {
                    _tmpExtId = null;
                }
                else {
                    _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                }
                final String _tmpGroup;
                if (_cursor.isNull(_cursorIndexOfGroup)) {
                    _tmpGroup = null;
                }
                else {
                    _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                }
                final String _tmpFrom;
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                }
                else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                final String _tmpTo;
                if (_cursor.isNull(_cursorIndexOfTo)) {
                    _tmpTo = null;
                }
                else {
                    _tmpTo = _cursor.getString(_cursorIndexOfTo);
                }
                final Long _tmpCreatedDateTime;
                if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
                    _tmpCreatedDateTime = null;
                }
                else {
                    _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                }
                final Boolean _tmpIsViewed;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsViewed)) {
                    _tmp = null;
                }
                else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsViewed);
                }
                if (_tmp == null) {
                    _tmpIsViewed = null;
                }
                else {
                    _tmpIsViewed = _tmp != 0;
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                }
                else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final Boolean _tmpIsSystem;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSystem)) {
                    _tmp_1 = null;
                }
                else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
                }
                if (_tmp_1 == null) {
                    _tmpIsSystem = null;
                }
                else {
                    _tmpIsSystem = _tmp_1 != 0;
                }
                final Long _tmpUpdatedDateTime;
                if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
                    _tmpUpdatedDateTime = null;
                }
                else {
                    _tmpUpdatedDateTime = _cursor.getLong(_cursorIndexOfUpdatedDateTime);
                }
                final String _tmpDestinationMessageId;
                if (_cursor.isNull(_cursorIndexOfDestinationMessageId)) {
                    _tmpDestinationMessageId = null;
                }
                else {
                    _tmpDestinationMessageId = _cursor.getString(_cursorIndexOfDestinationMessageId);
                }
                final Boolean _tmpIsOutgoing;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsOutgoing)) {
                    _tmp_2 = null;
                }
                else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutgoing);
                }
                if (_tmp_2 == null) {
                    _tmpIsOutgoing = null;
                }
                else {
                    _tmpIsOutgoing = _tmp_2 != 0;
                }
                final String _tmpSentState;
                if (_cursor.isNull(_cursorIndexOfSentState)) {
                    _tmpSentState = null;
                }
                else {
                    _tmpSentState = _cursor.getString(_cursorIndexOfSentState);
                }
                _item = new ChatMessage(_tmpId,_tmpExtId,_tmpGroup,_tmpFrom,_tmpTo,_tmpCreatedDateTime,_tmpIsViewed,_tmpText,_tmpIsSystem,_tmpUpdatedDateTime,_tmpDestinationMessageId,_tmpIsOutgoing,_tmpSentState);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // The cursor is closed first, then the statement. This query is not reused, so its
            // statement is released right away instead of in a finalize as with the Flowable
            // readers.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Synchronous read of the newest `limit` messages of group jID, newest first. Messages with no
     * group or another group are never returned.
     */
    @Override
    public List<ChatMessage> getLastGroupMessages(final String jID, final int limit) {
        final String _sql = "SELECT * FROM messages WHERE `group` = ?  ORDER BY createdDateTime DESC  LIMIT ?";
        // Two placeholders: the group id and the limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, jID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        // Single pass over the cursor, mapped column by column as in getLastPersonalMessages.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfExtId = CursorUtil.getColumnIndexOrThrow(_cursor, "extId");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
            final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
            final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDateTime");
            final int _cursorIndexOfIsViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewed");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfIsSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "isSystem");
            final int _cursorIndexOfUpdatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDateTime");
            final int _cursorIndexOfDestinationMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationMessageId");
            final int _cursorIndexOfIsOutgoing = CursorUtil.getColumnIndexOrThrow(_cursor, "isOutgoing");
            final int _cursorIndexOfSentState = CursorUtil.getColumnIndexOrThrow(_cursor, "sentState");
            final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ChatMessage _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpExtId;
                if (_cursor.isNull(_cursorIndexOfExtId)) {
                    _tmpExtId = null;
                }
                else {
                    _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                }
                final String _tmpGroup;
                if (_cursor.isNull(_cursorIndexOfGroup)) {
                    _tmpGroup = null;
                }
                else {
                    _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                }
                final String _tmpFrom;
                if (_cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                }
                else {
                    _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                }
                final String _tmpTo;
                if (_cursor.isNull(_cursorIndexOfTo)) {
                    _tmpTo = null;
                }
                else {
                    _tmpTo = _cursor.getString(_cursorIndexOfTo);
                }
                final Long _tmpCreatedDateTime;
                if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
                    _tmpCreatedDateTime = null;
                }
                else {
                    _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                }
                final Boolean _tmpIsViewed;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsViewed)) {
                    _tmp = null;
                }
                else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsViewed);
                }
                if (_tmp == null) {
                    _tmpIsViewed = null;
                }
                else {
                    _tmpIsViewed = _tmp != 0;
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                }
                else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final Boolean _tmpIsSystem;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfIsSystem)) {
                    _tmp_1 = null;
                }
                else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
                }
                if (_tmp_1 == null) {
                    _tmpIsSystem = null;
                }
                else {
                    _tmpIsSystem = _tmp_1 != 0;
                }
                final Long _tmpUpdatedDateTime;
                if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
                    _tmpUpdatedDateTime = null;
                }
                else {
                    _tmpUpdatedDateTime = _cursor.getLong(_cursorIndexOfUpdatedDateTime);
                }
                final String _tmpDestinationMessageId;
                if (_cursor.isNull(_cursorIndexOfDestinationMessageId)) {
                    _tmpDestinationMessageId = null;
                }
                else {
                    _tmpDestinationMessageId = _cursor.getString(_cursorIndexOfDestinationMessageId);
                }
                final Boolean _tmpIsOutgoing;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfIsOutgoing)) {
                    _tmp_2 = null;
                }
                else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutgoing);
                }
                if (_tmp_2 == null) {
                    _tmpIsOutgoing = null;
                }
                else {
                    _tmpIsOutgoing = _tmp_2 != 0;
                }
                final String _tmpSentState;
                if (_cursor.isNull(_cursorIndexOfSentState)) {
                    _tmpSentState = null;
                }
                else {
                    _tmpSentState = _cursor.getString(_cursorIndexOfSentState);
                }
                _item = new ChatMessage(_tmpId,_tmpExtId,_tmpGroup,_tmpFrom,_tmpTo,_tmpCreatedDateTime,_tmpIsViewed,_tmpText,_tmpIsSystem,_tmpUpdatedDateTime,_tmpDestinationMessageId,_tmpIsOutgoing,_tmpSentState);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            // Released as soon as the cursor is closed, since this statement belongs to this call
            // alone.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empty: no type converter classes are needed, because every column maps directly to a string,
     * an integer or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills each list in _map with the contacts whose jid equals that list's key, using one IN
     * query per batch. The lists are changed in place, and keys with no matching contact keep an
     * empty list.
     */
    private void __fetchRelationshipcontactsAsruDnevnikChatDbEntityContact(
            final ArrayMap<String, ArrayList<Contact>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // No keys means nothing to look up; returning here also avoids an IN clause with zero
        // placeholders.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Above the bind-parameter cap, a single IN query could not bind every key. RelationUtil
        // then splits the map into smaller maps that hold the same list objects and runs this
        // method on each, so the fills still land in _map. Example: a map with twice the cap's
        // keys is handled as several calls that each stay under the cap.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each smaller map comes back through this same method, where it takes the normal path
            // below the cap.
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipcontactsAsruDnevnikChatDbEntityContact(map);
                return Unit.INSTANCE;
            });
            return;
        }
        // Builds the IN list with one placeholder per key: three keys give (?,?,?) and an argument
        // count of three.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `jid`,`name`,`shortName`,`avatar`,`avatarBackground`,`irrelevant`,`classTeacher`,`type`,`sex`,`isCloseContact`,`isKicked`,`unreadMessagesCount`,`isClassTeacher` FROM `contacts` WHERE `jid` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the key set's iteration order. The order does not matter for IN; only
        // the count must match the placeholders.
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex ++;
        }
        // No transaction of its own: when called from the with-author readers, it runs inside
        // their transaction.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the jid column cannot be found, no list is filled and the method returns; the
            // finally still closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "jid");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions matching the SELECT list above, counting from 0. Editing that list
            // requires renumbering these.
            final int _cursorIndexOfJid = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfShortName = 2;
            final int _cursorIndexOfAvatar = 3;
            final int _cursorIndexOfAvatarBackground = 4;
            final int _cursorIndexOfIrrelevant = 5;
            final int _cursorIndexOfClassTeacher = 6;
            final int _cursorIndexOfType = 7;
            final int _cursorIndexOfSex = 8;
            final int _cursorIndexOfIsCloseContact = 9;
            final int _cursorIndexOfIsKicked = 10;
            final int _cursorIndexOfUnreadMessagesCount = 11;
            final int _cursorIndexOfIsClassTeacher = 12;
            while (_cursor.moveToNext()) {
                // jid is the relation key. The map lookup returns null only for a row whose jid is
                // not one of the requested keys, and that row is skipped.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<Contact> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Contact _item_1;
                    final String _tmpJid;
                    _tmpJid = _cursor.getString(_cursorIndexOfJid);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    }
                    else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpShortName;
                    if (_cursor.isNull(_cursorIndexOfShortName)) {
                        _tmpShortName = null;
                    }
                    else {
                        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                    }
                    final String _tmpAvatar;
                    if (_cursor.isNull(_cursorIndexOfAvatar)) {
                        _tmpAvatar = null;
                    }
                    else {
                        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                    }
                    final String _tmpAvatarBackground;
                    if (_cursor.isNull(_cursorIndexOfAvatarBackground)) {
                        _tmpAvatarBackground = null;
                    }
                    else {
                        _tmpAvatarBackground = _cursor.getString(_cursorIndexOfAvatarBackground);
                    }
                    final Boolean _tmpIrrelevant;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfIrrelevant)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getInt(_cursorIndexOfIrrelevant);
                    }
                    if (_tmp == null) {
                        _tmpIrrelevant = null;
                    }
                    else {
                        _tmpIrrelevant = _tmp != 0;
                    }
                    final String _tmpClassTeacher;
                    if (_cursor.isNull(_cursorIndexOfClassTeacher)) {
                        _tmpClassTeacher = null;
                    }
                    else {
                        _tmpClassTeacher = _cursor.getString(_cursorIndexOfClassTeacher);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    }
                    else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpSex;
                    if (_cursor.isNull(_cursorIndexOfSex)) {
                        _tmpSex = null;
                    }
                    else {
                        _tmpSex = _cursor.getString(_cursorIndexOfSex);
                    }
                    final Boolean _tmpIsCloseContact;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfIsCloseContact)) {
                        _tmp_1 = null;
                    }
                    else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCloseContact);
                    }
                    if (_tmp_1 == null) {
                        _tmpIsCloseContact = null;
                    }
                    else {
                        _tmpIsCloseContact = _tmp_1 != 0;
                    }
                    final Boolean _tmpIsKicked;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfIsKicked)) {
                        _tmp_2 = null;
                    }
                    else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsKicked);
                    }
                    if (_tmp_2 == null) {
                        _tmpIsKicked = null;
                    }
                    else {
                        _tmpIsKicked = _tmp_2 != 0;
                    }
                    // The constructor takes eleven values; unreadMessagesCount and isClassTeacher
                    // are set afterwards through setters.
                    _item_1 = new Contact(_tmpJid,_tmpName,_tmpShortName,_tmpAvatar,_tmpAvatarBackground,_tmpIrrelevant,_tmpClassTeacher,_tmpType,_tmpSex,_tmpIsCloseContact,_tmpIsKicked);
                    final Contact _tmpItem_1;
                    _tmpItem_1 = _item_1;
                    // Read with getInt and no null check, so the value is taken as whatever the
                    // cursor returns for that column.
                    _tmpItem_1.setUnreadMessagesCount(_cursor.getInt(_cursorIndexOfUnreadMessagesCount));
                    final Contact _tmpItem_3;
                    final int _tmp_3;
                    // isClassTeacher is an integer column separate from the classTeacher string at
                    // index 6; a non-zero value maps to true.
                    _tmp_3 = _cursor.getInt(_cursorIndexOfIsClassTeacher);
                    _tmpItem_3 = _tmpItem_1;
                    _tmpItem_3.setClassTeacher(_tmp_3 != 0);
                    // Added to the list that every message with this sender shares.
                    _tmpRelation.add(_tmpItem_3);
                }
            }
        }
        finally {
            // Closes the cursor even when the method returns early because the key column is
            // missing.
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map with the stashed_messages rows whose id equals the key, which is a
     * message id. Empty maps, batching and a missing key column are handled as in the contacts
     * helper.
     */
    private void __fetchRelationshipstashedMessagesAsruDnevnikChatDbEntityStashedMessage(
            final ArrayMap<String, ArrayList<StashedMessage>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each smaller map is fetched through this same method, below the cap.
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipstashedMessagesAsruDnevnikChatDbEntityStashedMessage(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only the two columns that StashedMessage holds are selected.
        _stringBuilder.append("SELECT `id`,`createdDateTime` FROM `stashed_messages` WHERE `id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Positions 0 and 1 follow the SELECT list; the key column is id, the same column as
            // position 0.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCreatedDateTime = 1;
            while (_cursor.moveToNext()) {
                // The key is read without a null check and matched against non-null message ids.
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<StashedMessage> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final StashedMessage _item_1;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final Long _tmpCreatedDateTime;
                    if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
                        _tmpCreatedDateTime = null;
                    }
                    else {
                        _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                    }
                    // createdDateTime may be NULL and is passed through as null.
                    _item_1 = new StashedMessage(_tmpId,_tmpCreatedDateTime);
                    _tmpRelation.add(_item_1);
                }
            }
        }
        finally {
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map with the messages whose destinationMessageId equals the key, so each
     * top-level message receives the messages that point at it. Empty maps, batching and a missing
     * key column are handled as in the other two helpers.
     */
    private void __fetchRelationshipmessagesAsruDnevnikChatDbEntityChatMessage(
            final ArrayMap<String, ArrayList<ChatMessage>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each smaller map is fetched through this same method, below the cap.
            RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
                __fetchRelationshipmessagesAsruDnevnikChatDbEntityChatMessage(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects all thirteen message columns, filtered by destinationMessageId instead of by id.
        _stringBuilder.append("SELECT `id`,`extId`,`group`,`from`,`to`,`createdDateTime`,`isViewed`,`text`,`isSystem`,`updatedDateTime`,`destinationMessageId`,`isOutgoing`,`sentState` FROM `messages` WHERE `destinationMessageId` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex ++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The relation key is destinationMessageId, which sits at position 10 of the SELECT
            // list.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "destinationMessageId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Positions follow the SELECT list, counting from 0, and must be renumbered if that
            // list changes.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfExtId = 1;
            final int _cursorIndexOfGroup = 2;
            final int _cursorIndexOfFrom = 3;
            final int _cursorIndexOfTo = 4;
            final int _cursorIndexOfCreatedDateTime = 5;
            final int _cursorIndexOfIsViewed = 6;
            final int _cursorIndexOfText = 7;
            final int _cursorIndexOfIsSystem = 8;
            final int _cursorIndexOfUpdatedDateTime = 9;
            final int _cursorIndexOfDestinationMessageId = 10;
            final int _cursorIndexOfIsOutgoing = 11;
            final int _cursorIndexOfSentState = 12;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                // A NULL destinationMessageId cannot satisfy the IN filter, so every row here has
                // a key; the null check only guards the map lookup.
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                }
                else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    final ArrayList<ChatMessage> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final ChatMessage _item_1;
                    final String _tmpId;
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpExtId;
                    if (_cursor.isNull(_cursorIndexOfExtId)) {
                        _tmpExtId = null;
                    }
                    else {
                        _tmpExtId = _cursor.getString(_cursorIndexOfExtId);
                    }
                    final String _tmpGroup;
                    if (_cursor.isNull(_cursorIndexOfGroup)) {
                        _tmpGroup = null;
                    }
                    else {
                        _tmpGroup = _cursor.getString(_cursorIndexOfGroup);
                    }
                    final String _tmpFrom;
                    if (_cursor.isNull(_cursorIndexOfFrom)) {
                        _tmpFrom = null;
                    }
                    else {
                        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                    }
                    final String _tmpTo;
                    if (_cursor.isNull(_cursorIndexOfTo)) {
                        _tmpTo = null;
                    }
                    else {
                        _tmpTo = _cursor.getString(_cursorIndexOfTo);
                    }
                    final Long _tmpCreatedDateTime;
                    if (_cursor.isNull(_cursorIndexOfCreatedDateTime)) {
                        _tmpCreatedDateTime = null;
                    }
                    else {
                        _tmpCreatedDateTime = _cursor.getLong(_cursorIndexOfCreatedDateTime);
                    }
                    final Boolean _tmpIsViewed;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfIsViewed)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getInt(_cursorIndexOfIsViewed);
                    }
                    if (_tmp == null) {
                        _tmpIsViewed = null;
                    }
                    else {
                        _tmpIsViewed = _tmp != 0;
                    }
                    final String _tmpText;
                    if (_cursor.isNull(_cursorIndexOfText)) {
                        _tmpText = null;
                    }
                    else {
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                    }
                    final Boolean _tmpIsSystem;
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfIsSystem)) {
                        _tmp_1 = null;
                    }
                    else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystem);
                    }
                    if (_tmp_1 == null) {
                        _tmpIsSystem = null;
                    }
                    else {
                        _tmpIsSystem = _tmp_1 != 0;
                    }
                    final Long _tmpUpdatedDateTime;
                    if (_cursor.isNull(_cursorIndexOfUpdatedDateTime)) {
                        _tmpUpdatedDateTime = null;
                    }
                    else {
                        _tmpUpdatedDateTime = _cursor.getLong(_cursorIndexOfUpdatedDateTime);
                    }
                    final String _tmpDestinationMessageId;
                    if (_cursor.isNull(_cursorIndexOfDestinationMessageId)) {
                        _tmpDestinationMessageId = null;
                    }
                    else {
                        _tmpDestinationMessageId = _cursor.getString(_cursorIndexOfDestinationMessageId);
                    }
                    final Boolean _tmpIsOutgoing;
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfIsOutgoing)) {
                        _tmp_2 = null;
                    }
                    else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsOutgoing);
                    }
                    if (_tmp_2 == null) {
                        _tmpIsOutgoing = null;
                    }
                    else {
                        _tmpIsOutgoing = _tmp_2 != 0;
                    }
                    final String _tmpSentState;
                    if (_cursor.isNull(_cursorIndexOfSentState)) {
                        _tmpSentState = null;
                    }
                    else {
                        _tmpSentState = _cursor.getString(_cursorIndexOfSentState);
                    }
                    // Rows are appended in cursor order, which is not defined because the query
                    // has no ORDER BY.
                    _item_1 = new ChatMessage(_tmpId,_tmpExtId,_tmpGroup,_tmpFrom,_tmpTo,_tmpCreatedDateTime,_tmpIsViewed,_tmpText,_tmpIsSystem,_tmpUpdatedDateTime,_tmpDestinationMessageId,_tmpIsOutgoing,_tmpSentState);
                    _tmpRelation.add(_item_1);
                }
                }
            }
        }
        finally {
            // Closes the cursor on every path.
            _cursor.close();
        }
    }
}
