/*
 * Declares the remote attachment calls: uploading a multipart part for a nullable user id,
 * fetching task state and container info by token and task id, and a synchronous list of trusted
 * hosts.
 */
package ru.jaltatec.chat.ui.chats.repository

import io.reactivex.Single

import okhttp3.MultipartBody

import ru.jaltatec.chat.data.responses.ContainerInfoResponse
import ru.jaltatec.chat.data.responses.TaskStateResponse

interface AttachmentRepository {
    fun uploadMessengerAttachment(token: String, userId: Long?, body: MultipartBody.Part): Single<TaskStateResponse>
    fun getTaskState(token: String, taskId: String): Single<TaskStateResponse>
    fun getTrustedHosts(): List<String>
    fun getContainerInfo(token: String, taskId: String): Single<ContainerInfoResponse>
}
