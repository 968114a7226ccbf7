package ru.jaltatec.chat.db

import androidx.room.TypeConverter

/**
 * Room converters of the chat tables: a jid list is stored as one comma-separated string.
 */
class ChatConverters {

    @TypeConverter
    fun fromMembers(members: List<String>?): String? = members?.joinToString(",")

    @TypeConverter
    fun toMembers(members: String?): List<String>? =
        members?.split(",")?.filter { it.isNotEmpty() }
}
