/*
 * Converts the cursor's current row into a Chat, Contact, ChatMessage or ChatPresence for the DAO
 * implementations in this package. Columns are found by name on each call, so the same reader
 * serves a plain SELECT * and a join that adds an unreadMessagesCount column.
 */
package ru.jaltatec.chat.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import ru.jaltatec.chat.db.ChatConverters;
import ru.jaltatec.chat.db.entity.Chat;
import ru.jaltatec.chat.db.entity.ChatMessage;
import ru.jaltatec.chat.db.entity.ChatPresence;
import ru.jaltatec.chat.db.entity.Contact;

/**
 * Row readers shared by the chat DAO implementations: each reads one entity from the cursor's
 * current row by column name; a missing column reads as null.
 */
final class ChatDbCursors {
    private ChatDbCursors() {
    }

    private static String string(Cursor c, String column) {
        final int i = CursorUtil.getColumnIndex(c, column);
        return (i == -1 || c.isNull(i)) ? null : c.getString(i);
    }

    private static Long longValue(Cursor c, String column) {
        final int i = CursorUtil.getColumnIndex(c, column);
        return (i == -1 || c.isNull(i)) ? null : c.getLong(i);
    }

    /**
     * A nonzero value reads as true, 0 as false and NULL as null; a stored 1, for example, gives
     * true.
     */
    private static Boolean bool(Cursor c, String column) {
        final Long v = longValue(c, column);
        return v == null ? null : v != 0;
    }

    static ChatMessage message(Cursor c) {
        return new ChatMessage(string(c, "id"), string(c, "extId"), string(c, "group"),
                string(c, "from"), string(c, "to"), longValue(c, "createdDateTime"),
                bool(c, "isViewed"), string(c, "text"), bool(c, "isSystem"),
                longValue(c, "updatedDateTime"), string(c, "destinationMessageId"),
                bool(c, "isOutgoing"), string(c, "sentState"));
    }

    static Contact contact(Cursor c) {
        final Contact contact = new Contact(string(c, "jid"), string(c, "name"),
                string(c, "shortName"), string(c, "avatar"), string(c, "avatarBackground"),
                bool(c, "irrelevant"), string(c, "classTeacher"), string(c, "type"),
                string(c, "sex"), bool(c, "isCloseContact"), bool(c, "isKicked"));
        // The unread count and the class-teacher flag are set after construction; a missing or
        // NULL column gives 0 and false.
        final Long unread = longValue(c, "unreadMessagesCount");
        contact.setUnreadMessagesCount(unread == null ? 0 : unread.intValue());
        final Boolean classTeacher = bool(c, "isClassTeacher");
        contact.setClassTeacher(classTeacher != null && classTeacher);
        return contact;
    }

    static Chat chat(Cursor c, ChatConverters converters) {
        // The members string passes through toMembers, which drops empty pieces: "a,,b" gives [a,
        // b] and "" gives an empty list.
        final Chat chat = new Chat(string(c, "jid"), string(c, "name"), string(c, "shortName"),
                string(c, "avatar"), string(c, "avatarBackground"), bool(c, "irrelevant"),
                string(c, "classTeacher"), string(c, "type"), string(c, "sex"),
                converters.toMembers(string(c, "members")), bool(c, "isKicked"));
        // A plain chats row without the joined count reads an unread count of 0.
        final Long unread = longValue(c, "unreadMessagesCount");
        chat.setUnreadMessagesCount(unread == null ? 0 : unread.intValue());
        return chat;
    }

    static ChatPresence presence(Cursor c) {
        final String from = string(c, "from");
        final String status = string(c, "status");
        // A NULL status is passed on as the empty string.
        return new ChatPresence(from, status == null ? "" : status);
    }
}
