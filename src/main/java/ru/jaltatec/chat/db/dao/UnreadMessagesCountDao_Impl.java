/*
 * Implements the unread count DAO with blocking calls on the caller's thread. store writes the
 * whole list in one transaction through an insertion adapter. getByJid runs a pooled query and
 * builds the entity from the cursor by column name.
 */
package ru.jaltatec.chat.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ru.jaltatec.chat.db.entity.ChatUnreadMessagesCount;

/**
 * Room data access for the `unread_messages_count` table.
 */
@SuppressWarnings("unchecked")
public final class UnreadMessagesCountDao_Impl implements UnreadMessagesCountDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ChatUnreadMessagesCount> __insertionAdapterOfChatUnreadMessagesCount;

    public UnreadMessagesCountDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatUnreadMessagesCount = new EntityInsertionAdapter<ChatUnreadMessagesCount>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `unread_messages_count` (`jid`,`count`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ChatUnreadMessagesCount entity) {
                stmt.bindString(1, entity.getJid());
                // count is bound as a long and read back with getInt.
                stmt.bindLong(2, entity.getCount());
            }
        };
    }

    @Override
    public List<Long> store(final List<ChatUnreadMessagesCount> counts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows commit together or not at all. The result holds one row id per input
            // element, in input order.
            final List<Long> _result = __insertionAdapterOfChatUnreadMessagesCount.insertAndReturnIdsList(counts);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ChatUnreadMessagesCount getByJid(final String jid) {
        __db.assertNotSuspendingTransaction();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM unread_messages_count WHERE jid = ?", 1);
        _statement.bindString(1, jid);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                // Columns are looked up by name, so a missing column throws instead of reading the
                // wrong one. jid is the primary key, so only the first row can exist.
                return new ChatUnreadMessagesCount(_cursor.getString(_cursor.getColumnIndexOrThrow("jid")),
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("count")));
            }
            // No stored row for the jid gives null, which ChatDispatcher reads as a count of zero.
            return null;
        } finally {
            _cursor.close();
            // The pooled statement returns only after the cursor is closed, on both the found and
            // not-found paths.
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
