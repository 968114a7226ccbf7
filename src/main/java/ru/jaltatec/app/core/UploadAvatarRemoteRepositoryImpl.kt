/*
 * Implements the repository by passing each call, with its arguments unchanged, to the matching
 * DnevnikApi method. It adds no caching, mapping or error handling of its own.
 */
package ru.jaltatec.app.core

import io.reactivex.Single
import okhttp3.MultipartBody
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.UploadAvatarResponse
import ru.jaltatec.app.core.networking.responses.UserAvatarResponse
import ru.jaltatec.esiaauthorizator.data.TaskStatus

class UploadAvatarRemoteRepositoryImpl(val api: DnevnikApi) : UploadAvatarRemoteRepository {
    override fun getUserAvatar(token: String, userId: Long): Single<UserAvatarResponse> {
        return api.getUserAvatar(token, userId)
    }

    override fun upload(token: String, userId: Long, body: MultipartBody.Part): Single<UploadAvatarResponse> {
        return api.uploadAvatar(token, userId, body)
    }

    override fun getTaskState(taskId: String): Single<TaskStatus> {
        // Unlike the other two calls, polling the task state sends no access token, only the task
        // id.
        return api.getEsiaTaskStaus(taskId)
    }
}
