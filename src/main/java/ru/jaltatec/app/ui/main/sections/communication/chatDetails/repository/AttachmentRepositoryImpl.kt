/*
 * Forwards the attachment calls to DnevnikAttachmentApi. Callers that hold a token use the
 * token-taking methods, while preview loading uses the one-argument getContainerInfo. Both
 * container lookups reach the same API method and differ only in where the token comes from.
 */
package ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository

import io.reactivex.Single

import okhttp3.MultipartBody

import ru.jaltatec.app.core.networking.DnevnikAttachmentApi
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.view.adapter.AttachmentPreviewProvider
import ru.jaltatec.chat.data.responses.ContainerInfoResponse
import ru.jaltatec.chat.data.responses.TaskStateResponse
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Pass-through to DnevnikAttachmentApi. As a preview provider it reads containers with the stored
 * access token; the trusted hosts come from the settings.
 */
class AttachmentRepositoryImpl(
    val api: DnevnikAttachmentApi,
    private val settingsRepository: SettingsRepository
) : AttachmentRepository, AttachmentPreviewProvider {

    /**
     * This is a getter, so each read asks the settings again and the next caller sees a changed
     * list.
     */
    override val trustedHosts: List<String>
        get() = settingsRepository.trustedHosts

    override fun uploadMessengerAttachment(token: String, userId: Long?, body: MultipartBody.Part): Single<TaskStateResponse> =
        api.uploadMessengerAttachment(token, userId, body)

    override fun getTaskState(token: String, taskId: String): Single<TaskStateResponse> =
        api.getTaskState(token, taskId)

    override fun getContainerInfo(token: String, containerId: String): Single<ContainerInfoResponse> =
        api.getContainerInfo(token, containerId)

    /**
     * The token is read at call time. When none is stored, an empty string is sent rather than
     * failing before the request.
     */
    override fun getContainerInfo(containerId: String): Single<ContainerInfoResponse> =
        api.getContainerInfo(settingsRepository.accessToken.orEmpty(), containerId)
}
