package ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository

import io.reactivex.Single

import okhttp3.MultipartBody

import ru.jaltatec.chat.data.responses.ContainerInfoResponse
import ru.jaltatec.chat.data.responses.TaskStateResponse

/**
 * The chat attachments service. Upload, task-state and container calls take the auth token;
 * trustedHosts are the hosts whose links count as chat attachments.
 */
interface AttachmentRepository {
    val trustedHosts: List<String>
    fun uploadMessengerAttachment(token: String, userId: Long?, body: MultipartBody.Part): Single<TaskStateResponse>
    fun getTaskState(token: String, taskId: String): Single<TaskStateResponse>
    fun getContainerInfo(token: String, containerId: String): Single<ContainerInfoResponse>
}
