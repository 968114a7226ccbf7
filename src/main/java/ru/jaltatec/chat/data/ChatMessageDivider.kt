/*
 * Divider row identified only by its text, so two dividers with the same text are equal.
 */
package ru.jaltatec.chat.data

/**
 * Разделитель сообщений время разделения
 */
class ChatMessageDivider(val text: String) : ChatItem {

    override fun hashCode(): Int {
        return text.hashCode()
    }

    /**
     * Any other type, including null, is unequal; hashCode also uses only text, so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ChatMessageDivider -> other.text == text
            else -> false
        }
    }
}
