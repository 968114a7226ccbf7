package ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter

import io.reactivex.Single
import ru.jaltatec.chat.data.responses.ContainerInfoResponse

/**
 * Gives the chat history the container of an image attachment, whose content holds the preview
 * urls.
 */
interface AttachmentPreviewProvider {
    fun getContainerInfo(containerId: String): Single<ContainerInfoResponse>
}
