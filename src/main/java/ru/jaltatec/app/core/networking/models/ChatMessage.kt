/*
 * Models one chat message as a feed item, with its author looked up in a separate user list.
 * equals and hashCode include author, which is not a constructor property, and itemId comes from
 * hashCode.
 */
package ru.jaltatec.app.core.networking.models

import java.io.Serializable

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class ChatMessage(
    var id: Long? = null,
    var authorId: Long? = null,
    var createdDateTime: Long? = null,
    var isViewed: Boolean?,
    var text: String? = null,
) : FeedItem(), Serializable {

    fun setMessageAuthor(authors: Collection<ChatMessageUser>) {
        // Takes the first user whose id equals authorId, or null if none matches; a null authorId
        // matches a user whose id is null.
        author = authors.firstOrNull { it.id == authorId }
    }

    var author: ChatMessageUser? = null
    /**
     * Changes whenever a hashed field changes, author included, so call setMessageAuthor before
     * relying on this as a list key.
     */
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.CHAT_MESSAGE

    /**
     * Compares the five constructor fields and author.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ChatMessage) {
            other.id == id &&
                    other.authorId == authorId &&
                    other.createdDateTime == createdDateTime &&
                    other.isViewed == isViewed &&
                    other.text == text &&
                    other.author == author
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, so a message with every field null hashes to 0.
        var result = id.hashCode()
        result = 31 * result + authorId.hashCode()
        result = 31 * result + createdDateTime.hashCode()
        result = 31 * result + isViewed.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + author.hashCode()
        return result
    }
}
