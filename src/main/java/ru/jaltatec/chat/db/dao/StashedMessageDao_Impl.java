/*
 * Implements the stashed message DAO with one insertion adapter and one deletion adapter bound to
 * the database. Each call wraps its adapter in a transaction inside a Callable, and RxRoom turns
 * that into a Single. The write therefore happens once per subscription, and a failure arrives as
 * the Single's error.
 */
package ru.jaltatec.chat.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.jaltatec.chat.db.entity.StashedMessage;

/**
 * Room data access for the `stashed_messages` table. Both calls run when the Single is subscribed.
 */
@SuppressWarnings("unchecked")
public final class StashedMessageDao_Impl implements StashedMessageDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<StashedMessage> __insertionAdapterOfStashedMessage;

    private final EntityDeletionOrUpdateAdapter<StashedMessage> __deletionAdapterOfStashedMessage;

    public StashedMessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfStashedMessage = new EntityInsertionAdapter<StashedMessage>(__db) {
            @Override
            protected String createQuery() {
                // Replaces the row of an existing id; createdDateTime may be null.
                return "INSERT OR REPLACE INTO `stashed_messages` (`id`,`createdDateTime`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, StashedMessage entity) {
                stmt.bindString(1, entity.getId());
                // The nullable creation time is bound through ChatDao_Impl.bindLong rather than
                // stmt.bindLong, which takes a primitive long.
                ChatDao_Impl.bindLong(stmt, 2, entity.getCreatedDateTime());
            }
        };
        this.__deletionAdapterOfStashedMessage = new EntityDeletionOrUpdateAdapter<StashedMessage>(__db) {
            @Override
            protected String createQuery() {
                // Matches by id alone, so only the id of the passed entity matters.
                return "DELETE FROM `stashed_messages` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, StashedMessage entity) {
                stmt.bindString(1, entity.getId());
            }
        };
    }

    @Override
    public Single<Long> store(final StashedMessage stashedMessage) {
        return RxRoom.createSingle(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Commits only when the insert returned. Otherwise endTransaction rolls back and
                // the Single fails.
                __db.beginTransaction();
                try {
                    // The row id of the written row.
                    final Long _result = __insertionAdapterOfStashedMessage.insertAndReturnId(stashedMessage);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> delete(final StashedMessage stashedMessage) {
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows deleted: 1 when the id was stored, 0
                    // otherwise, since id is the primary key.
                    final int _total = __deletionAdapterOfStashedMessage.handle(stashedMessage);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
