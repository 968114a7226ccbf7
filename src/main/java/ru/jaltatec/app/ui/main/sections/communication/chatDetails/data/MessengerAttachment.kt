package ru.jaltatec.app.ui.main.sections.communication.chatDetails.data

/**
 * One attachment link of a chat message, split into its file name, path (the link itself),
 * extension and the id of the container that holds the file.
 */
data class MessengerAttachment(
    val name: String,
    val link: String,
    val extension: String,
    val containerId: String,
    @get:JvmName("getIsImage")
    val isImage: Boolean
) : java.io.Serializable {
    fun isImage(): Boolean = isImage
}
