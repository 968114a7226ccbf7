/*
 * Runs chat file uploads as sessions reported to an UploadStateListener. uploadFiles checks every
 * size, then uploads the Uris one at a time in list order on the io scheduler. For each file,
 * uploadFile posts a multipart part, awaitContainer polls the returned task until it completes,
 * and buildLink turns the container info into the reported link. All sessions share one
 * CompositeDisposable, which terminateAllTasks clears.
 */
package ru.jaltatec.app.core.networking

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ru.jaltatec.app.ui.main.sections.communication.chatDetails.repository.AttachmentRepository
import ru.jaltatec.chat.data.responses.ContainerInfoResponse
import ru.jaltatec.chat.data.responses.Task
import ru.jaltatec.chat.data.responses.TaskStateResponse
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Uploads the files a chat message carries, one after another, as one session: each file is
 * uploaded, its server task is polled until the file lands in a container, and the file's link is
 * reported. A file larger than the limit ends the call with "TooLargeFileError" before anything is
 * sent.
 */
class UploadAttachmentsManager(
    private val context: Context,
    val attachmentRepository: AttachmentRepository,
    private val settingsRepository: SettingsRepository
) {

    interface UploadStateListener {
        fun onUploadStateChanged(state: UploadState)
    }

    /**
     * A session sends UploadSessionStarted, one success or error state per Uri in list order, then
     * Finished. Terminated replaces Finished only if the stream itself fails, and a cleared
     * session sends no closing state.
     */
    sealed class UploadState {
        object UploadSessionStarted : UploadState()
        object UploadSessionTerminated : UploadState()
        object UploadSessionFinished : UploadState()
        data class FileUploadSuccess(val uri: Uri, val link: String) : UploadState()
        data class FileUploadError(val uri: Uri, val error: Throwable) : UploadState()
    }

    private val compositeDisposable = CompositeDisposable()

    fun uploadFiles(uris: List<Uri>, userId: Long?, listener: UploadStateListener) {
        // Sizes are checked before any state is sent, and the throw reaches the caller directly. A
        // Uri whose size can't be read counts as 0 and passes. The limit is 20 × 1024 × 1024 =
        // 20,971,520 bytes.
        if (uris.any { fileSize(it) > MAX_FILE_SIZE }) {
            throw IllegalArgumentException(TOO_LARGE_FILE_ERROR)
        }
        listener.onUploadStateChanged(UploadState.UploadSessionStarted)
        // onErrorReturn turns a failed file into FileUploadError, so the later files still upload.
        // There is no observeOn, so every state after UploadSessionStarted reaches the listener on
        // an io thread.
        compositeDisposable.add(
            Observable.fromIterable(uris)
                .concatMapSingle { uri ->
                    uploadFile(uri, userId)
                        .map<UploadState> { link -> UploadState.FileUploadSuccess(uri, link) }
                        .onErrorReturn { error -> UploadState.FileUploadError(uri, error) }
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { listener.onUploadStateChanged(it) },
                    { listener.onUploadStateChanged(UploadState.UploadSessionTerminated) },
                    { listener.onUploadStateChanged(UploadState.UploadSessionFinished) }
                )
        )
    }

    fun terminateAllTasks() {
        compositeDisposable.clear()
    }

    /**
     * The token is read once, as this file's chain is built, and is shared by its three server
     * calls. fromCallable defers reading the file until subscription and turns a read failure into
     * an error of the Single.
     */
    private fun uploadFile(uri: Uri, userId: Long?): Single<String> {
        val token = settingsRepository.accessToken.orEmpty()
        return Single.fromCallable { createPart(uri) }
            .flatMap { attachmentRepository.uploadMessengerAttachment(token, userId, it) }
            .flatMap { awaitContainer(token, it) }
            .flatMap { containerId -> attachmentRepository.getContainerInfo(token, containerId) }
            .map { buildLink(it) }
    }

    private fun awaitContainer(token: String, response: TaskStateResponse): Single<String> {
        // A task without an id fails before any polling. Otherwise it polls at once and then every
        // second, one request at a time, at most 60 times. Failed or NotSet ends with that state's
        // name as the message, and 60 polls without Completed make firstOrError fail with
        // NoSuchElementException.
        val taskId = response.uploadTask.id ?: return Single.error(IllegalStateException(Task.State.NotSet.name))
        return Flowable.interval(0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .take(MAX_POLLS)
            .concatMapSingle { attachmentRepository.getTaskState(token, taskId) }
            .map { it.uploadTask }
            .filter { task ->
                when (task.state) {
                    Task.State.Failed.name, Task.State.NotSet.name -> throw IllegalStateException(task.state.orEmpty())
                    Task.State.Completed.name -> true
                    else -> false
                }
            }
            .firstOrError()
            .map { it.containerId.orEmpty() }
    }

    /**
     * The first file's link with the container id appended, as the chat messages carry it.
     */
    private fun buildLink(response: ContainerInfoResponse): String {
        val fileLink = response.files?.firstOrNull()?.fileLink.orEmpty()
        return Uri.parse(fileLink).buildUpon()
            .appendQueryParameter("container", response.containerId.orEmpty())
            .build()
            .toString()
    }

    /**
     * A null cursor, an empty result or a null SIZE value all give 0.
     */
    private fun fileSize(uri: Uri): Long =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else 0L
        } ?: 0L

    /**
     * Reads the whole file into memory. The form field is file; the filename falls back from
     * DISPLAY_NAME to the Uri's last path segment and then to file, and the type falls back to
     * application/octet-stream.
     */
    private fun createPart(uri: Uri): MultipartBody.Part {
        val resolver = context.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IllegalArgumentException("Cannot read $uri")
        val type = resolver.getType(uri) ?: "application/octet-stream"
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        return MultipartBody.Part.createFormData("file", name, bytes.toRequestBody(type.toMediaTypeOrNull()))
    }

    companion object {
        const val TOO_LARGE_FILE_ERROR = "TooLargeFileError"
        private const val MAX_FILE_SIZE = 20L * 1024 * 1024
        private const val POLL_INTERVAL_MS = 1000L
        private const val MAX_POLLS = 60L
    }
}
