package ru.jaltatec.app.core.networking

import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import ru.jaltatec.chat.data.responses.ContainerInfoResponse
import ru.jaltatec.chat.data.responses.TaskStateResponse

/**
 * The chat attachments service: an upload starts a task, the task is polled until it names the
 * container that holds the uploaded files.
 */
interface DnevnikAttachmentApi {

    @Multipart
    @POST("/attachments/v1/users/{userId}/upload")
    fun uploadMessengerAttachment(
        @Header("Access-Token") token: String,
        @Path("userId") userId: Long?,
        @Part file: MultipartBody.Part
    ): Single<TaskStateResponse>

    @GET("/attachments/v1/tasks/{taskId}")
    fun getTaskState(
        @Header("Access-Token") token: String,
        @Path("taskId") taskId: String
    ): Single<TaskStateResponse>

    @GET("/attachments/v1/containers/{containerId}")
    fun getContainerInfo(
        @Header("Access-Token") token: String,
        @Path("containerId") containerId: String
    ): Single<ContainerInfoResponse>
}
