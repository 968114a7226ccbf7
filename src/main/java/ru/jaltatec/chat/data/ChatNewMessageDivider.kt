/*
 * Marker row for new messages; being a data class, its equality follows text.
 */
package ru.jaltatec.chat.data

data class ChatNewMessageDivider(
    val text: String
): ChatItem {


}
