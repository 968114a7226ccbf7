/*
 * Declares the three server calls the avatar service makes: upload the image, poll a task's state
 * by id, and fetch a user's avatar. Each call returns a single-value Rx stream.
 */
package ru.jaltatec.app.core

import io.reactivex.Single
import okhttp3.MultipartBody
import ru.jaltatec.app.core.networking.responses.UploadAvatarResponse
import ru.jaltatec.app.core.networking.responses.UserAvatarResponse
import ru.jaltatec.esiaauthorizator.data.TaskStatus

interface UploadAvatarRemoteRepository {

    fun getUserAvatar(token: String, userId: Long): Single <UserAvatarResponse>


    fun upload(token: String, userId : Long, body: MultipartBody.Part) : Single<UploadAvatarResponse>

    fun getTaskState(taskId : String) : Single<TaskStatus>
}
