package ru.jaltatec.core.networking.responses

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer
import ru.jaltatec.core.networking.models.Attachment
import ru.jaltatec.core.networking.models.Likes
import ru.jaltatec.core.networking.models.MessengerEntryPoint

/**
 * Serialized with kotlinx.serialization, with createdDateTime going through
 * OffsetDateTimeSerializer; type and attachmentFiles have no defaults, so every construction must
 * supply them, while isNew is the only mutable property and starts as true.
 */
@Serializable
data class Post(
    val id: Long? = null,
    val type: NotificationType,
    val eventKey: String? = null,
    val topicEventKey: String? = null,
    val eventSign: String? = null,
    val eventUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val text: String? = null,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val createdDateTime: OffsetDateTime? = null,
    val previewUrl: String? = null,
    var isNew: Boolean? = true,
    val commentsCount: Int? = null,
    val authorImageUrl: String? = null,
    val authorName: String? = null,
    val attachmentFiles: List<Attachment>?,
    val content: String? = null,
    val details: String? = null,
    val invitationId: Long? = null,
    val likes: Likes? = null,
    val unsubscribeIsPossible: Boolean? = null,
    val publicClubId: Long? = null,
    val topicLogoUrl: String? = null,
    val messengerEntryPoint: MessengerEntryPoint? = null,
    val pushesHidden: Boolean? = null
) : FeedItem(), java.io.Serializable {

    override val serializableName: String
        get() = SERIALIZABLE_NAME

    /**
     * A missing id falls back to 0, so all posts without an id report the same itemId.
     */
    override val itemId: Long
        get() = id ?: 0

    override val viewType: ViewType
        get() = ViewType.POST

    // Posts are read by their topic key, notifications by their own key
    val eventKeyForRead: String?
        get() = when (type) {
            // For a Post this returns topicEventKey even when it is null and eventKey is set.
            NotificationType.Post -> topicEventKey
            else -> eventKey
        }

    /**
     * A null count counts as zero, so this is true only for a count of 1 or more.
     */
    fun hasComments() = (commentsCount ?: 0) > 0

    fun getNamedAttachments(): List<Attachment>? {
        // Keeps only attachments whose fileName is neither null nor empty; a null list stays null,
        // and a list with no named files yields an empty list.
        return attachmentFiles?.filter { file -> !file.fileName.isNullOrEmpty() }
    }

    companion object {
        /**
         * Returned by serializableName for every Post instance.
         */
        const val SERIALIZABLE_NAME = "NewPost"
    }

    /**
     * Decides which key eventKeyForRead returns.
     */
    enum class NotificationType {
        Notification,
        Post,
    }
}
