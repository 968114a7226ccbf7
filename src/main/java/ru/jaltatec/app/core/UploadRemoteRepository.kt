/*
 * Declares the upload calls the app makes to the server, plus an implementation that passes each
 * call unchanged to DnevnikApi and returns the API's Single as it is. No caching, retry, mapping
 * or scheduler is added here, so errors and threading are whatever the API call gives.
 */
package ru.jaltatec.app.core

import io.reactivex.Single
import okhttp3.MultipartBody
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.responses.UploadResponse
import ru.jaltatec.core.networking.responses.UserAvatarResponse
import ru.jaltatec.core.networking.task.TaskStatus

/**
 * The server calls of file uploads: avatars and lesson attachments start a server task that is
 * polled until it ends.
 */
interface UploadRemoteRepository {
    fun uploadAvatar(userId: Long, file: MultipartBody.Part): Single<UploadResponse>
    fun uploadAttachment(personId: Long, groupId: Long, lessonId: Long, file: MultipartBody.Part): Single<UploadResponse>
    fun getTaskState(taskId: String): Single<TaskStatus>
    fun getUserAvatar(userId: Long): Single<UserAvatarResponse>
}

class UploadRemoteRepositoryImpl(private val api: DnevnikApi) : UploadRemoteRepository {
    override fun uploadAvatar(userId: Long, file: MultipartBody.Part): Single<UploadResponse> =
        api.uploadAvatar(userId, file)

    override fun uploadAttachment(personId: Long, groupId: Long, lessonId: Long, file: MultipartBody.Part): Single<UploadResponse> =
        api.uploadAttachment(personId, groupId, lessonId, file)

    /**
     * The task state is read through the API's getEsiaTaskStatus, keyed by the task id string.
     */
    override fun getTaskState(taskId: String): Single<TaskStatus> = api.getEsiaTaskStatus(taskId)

    override fun getUserAvatar(userId: Long): Single<UserAvatarResponse> = api.getUserAvatar(userId)
}
