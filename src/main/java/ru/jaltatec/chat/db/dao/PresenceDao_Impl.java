/*
 * Implements the presence DAO on a RoomDatabase. An insertion adapter binds a ChatPresence to an
 * INSERT OR REPLACE, and two shared statements carry the bulk update and the bulk delete. store
 * runs synchronously inside a transaction. getByJid returns a Flowable that reruns its query
 * whenever the presence table changes. The two bulk calls go through __update, which defers the
 * work until the Single is subscribed.
 */
package ru.jaltatec.chat.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.jaltatec.chat.db.entity.ChatPresence;

/**
 * Room data access for the `presence` table.
 */
@SuppressWarnings("unchecked")
public final class PresenceDao_Impl implements PresenceDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ChatPresence> __insertionAdapterOfChatPresence;

    private final SharedSQLiteStatement __preparedStmtOfSetAllPresencesUnavailable;

    private final SharedSQLiteStatement __preparedStmtOfClearPresence;

    public PresenceDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChatPresence = new EntityInsertionAdapter<ChatPresence>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `presence` (`from`,`status`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, ChatPresence entity) {
                // Columns bind by position: 1 is the sender jid and 2 the status text. A row with
                // the same from is replaced.
                stmt.bindString(1, entity.getFrom());
                stmt.bindString(2, entity.getStatus());
            }
        };
        // Shared statements are compiled once and reused across calls; __update hands them out
        // with acquire and takes them back with release.
        this.__preparedStmtOfSetAllPresencesUnavailable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE presence SET status = 'unavailable'";
            }
        };
        this.__preparedStmtOfClearPresence = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM presence";
            }
        };
    }

    @Override
    public long store(final ChatPresence presence) {
        // Runs on the calling thread. The transaction commits only if setTransactionSuccessful is
        // reached, so a failing insert leaves the table unchanged.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfChatPresence.insertAndReturnId(presence);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<ChatPresence> getByJid(final String jid) {
        // The query is acquired once per getByJid call and bound here, and every rerun of the
        // Flowable reuses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM presence WHERE `from` = ?", 1);
        _statement.bindString(1, jid);
        // false means the query runs outside a transaction. The presence table is the one whose
        // changes rerun it.
        return RxRoom.createFlowable(__db, false, new String[] {"presence"}, new Callable<ChatPresence>() {
            @Override
            public ChatPresence call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Returns the first row or null. from is the primary key, so at most one row
                    // matches.
                    return _cursor.moveToFirst() ? ChatDbCursors.presence(_cursor) : null;
                } finally {
                    _cursor.close();
                }
            }

            // The statement serves every rerun, so it goes back to the pool only when the callable
            // itself is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Shared by the two bulk calls. Nothing runs until subscription, and each subscription
     * executes the statement once more.
     */
    private Single<Integer> __update(final SharedSQLiteStatement statement) {
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The acquired statement is released in the outer finally, so it goes back even
                // when the transaction fails.
                final SupportSQLiteStatement _stmt = statement.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // Number of rows changed: with 4 stored presences, both bulk calls return
                        // 4.
                        final Integer _result = _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    statement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<Integer> setAllPresencesUnavailable() {
        return __update(__preparedStmtOfSetAllPresencesUnavailable);
    }

    @Override
    public Single<Integer> clearPresence() {
        return __update(__preparedStmtOfClearPresence);
    }

    /**
     * No type converters are needed because both columns are plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
