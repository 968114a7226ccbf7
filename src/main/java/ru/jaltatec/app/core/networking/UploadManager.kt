/*
 * Both public methods share one pipeline. fromCallable reads the Uri into a multipart part on
 * subscription, the repository call posts it and returns an UploadResponse, and awaitTask polls
 * the task named there until it reaches a final state, emitting the status only when the task
 * completed.
 */
package ru.jaltatec.app.core.networking

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.jaltatec.app.core.UploadRemoteRepository
import ru.jaltatec.core.networking.responses.UploadResponse
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Uploads a file picked by Uri and follows the server task it starts until the task completes.
 */
class UploadManager(
    private val context: Context,
    private val remoteRepository: UploadRemoteRepository,
    private val settingsRepository: SettingsRepository
) {

    fun uploadAvatar(uri: Uri, userId: Long): Single<TaskStatus> =
        Single.fromCallable { createPart(uri) }
            .flatMap { remoteRepository.uploadAvatar(userId, it) }
            .flatMap(::awaitTask)

    fun uploadAttachment(uri: Uri, personId: Long, groupId: Long, lessonId: Long): Single<TaskStatus> =
        Single.fromCallable { createPart(uri) }
            .flatMap { remoteRepository.uploadAttachment(personId, groupId, lessonId, it) }
            .flatMap(::awaitTask)

    /**
     * A missing task id fails at once with the response's description. Polling runs every second,
     * one request at a time, for at most 120 requests; if none reaches a final state, firstOrError
     * fails with NoSuchElementException.
     */
    private fun awaitTask(response: UploadResponse): Single<TaskStatus> {
        val taskId = response.taskId
            ?: return Single.error(IllegalStateException(response.description ?: "No upload task"))
        return Flowable.interval(0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .take(MAX_POLLS)
            .concatMapSingle { remoteRepository.getTaskState(taskId) }
            .filter { isFinished(it) }
            .firstOrError()
            .flatMap { status ->
                if (status.taskStatus == TaskStatus.TaskState.Completed.ordinal) {
                    Single.just(status)
                } else {
                    // Error or Expired fails with the server's error text, or else with the state
                    // name looked up by number, and a null status reads index 0. For example,
                    // taskStatus equal to Expired.ordinal with no error text gives the message
                    // Expired.
                    Single.error(IllegalStateException(status.error ?: TaskStatus.TaskState.values()[status.taskStatus ?: 0].name))
                }
            }
    }

    /**
     * taskStatus is an Int compared with ordinals, so the order of TaskState must match the
     * numbers the server sends.
     */
    private fun isFinished(status: TaskStatus): Boolean = when (status.taskStatus) {
        TaskStatus.TaskState.Completed.ordinal,
        TaskStatus.TaskState.Error.ordinal,
        TaskStatus.TaskState.Expired.ordinal -> true
        else -> false
    }

    private fun createPart(uri: Uri): MultipartBody.Part {
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot read $uri")
        val type = resolver.getType(uri) ?: "application/octet-stream"
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        // The part is built the same way as the chat uploader's, except that the form field is
        // called fileName.
        return MultipartBody.Part.createFormData("fileName", name, bytes.toRequestBody(type.toMediaTypeOrNull()))
    }

    companion object {
        private const val POLL_INTERVAL_MS = 1000L
        private const val MAX_POLLS = 120L
    }
}
