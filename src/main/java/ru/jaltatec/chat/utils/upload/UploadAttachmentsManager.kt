/*
 * Uploads a picked file as a messenger attachment, then polls the server task until it finishes
 * and turns its container into a link. uploadMessengerAttachment starts the upload and stores an
 * UploadDescriptor in uploadTaskPool under a fresh UUID. A successful upload starts a
 * once-a-second state poll, and a completed state triggers a container-info request. The first
 * file's link, tagged with the container id, goes to the listener in a Completed TaskState bundle.
 * Each stage replaces the descriptor's disposable, also joins compositeDisposable, and delivers
 * results on the main thread.
 */
package ru.jaltatec.chat.utils.upload

import android.content.Context
import android.net.Uri
import android.os.Bundle

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

import java.util.UUID
import java.util.concurrent.TimeUnit

import ru.jaltatec.chat.Storage
import ru.jaltatec.chat.data.responses.ContainerInfoResponse
import ru.jaltatec.chat.data.responses.Task
import ru.jaltatec.chat.data.responses.TaskStateResponse
import ru.jaltatec.chat.ui.chats.repository.AttachmentRepository

class UploadAttachmentsManager(
    appContext: Context,
    private val attachmentRepository: AttachmentRepository,
    private val storage: Storage
) : UploadQueueManager(appContext) {

    /**
     * Returns the UUID carried by every later TaskState for this upload, or null when
     * getBodyFromUri yields no body and nothing is started.
     */
    fun uploadMessengerAttachment(
        uri: Uri,
        userId: Long?,
        listener: StateListener? = null
    ): UUID? {
        val body = getBodyFromUri(uri, applicationContext)
        if (body != null) {
            val uid = UUID.randomUUID()
            // The token is read inside fromCallable, so it is fetched on subscription on the IO
            // scheduler rather than at call time.
            val disposable = Single.fromCallable { storage.accessToken }
                .flatMap { accessToken ->
                    attachmentRepository.uploadMessengerAttachment(accessToken, userId, body)
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // Sitting below subscribeOn, this runs during subscribe() itself, so the
                    // descriptor and its Disposable are in the pool before any result handler
                    // looks the uid up.
                    uploadTaskPool[uid] =
                        UploadDescriptor(uri, it, listener)
                    notifyListener(TaskState(uid, TaskState.State.InProgress))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { handleAttachmentUploadSuccess(it, uid) },
                    { handleAttachmentUploadError(it, uid) }
                )
            // Added to the composite so clearing it cancels outstanding uploads.
            compositeDisposable.add(disposable)
            return uid
        }
        return null
    }

    private fun runTaskStateChecker(
        taskId: String,
        uid: UUID,
        doOnSuccess: Consumer<TaskStateResponse>,
        doOnError: Consumer<Throwable>
    ) {
        // May be null if the uid was already removed; the poll then runs, tracked only by the
        // composite.
        val taskDescriptor = uploadTaskPool[uid]
        // Polls the task state once a second until the task is completed
        val disposable = attachmentRepository.getTaskState(storage.accessToken.orEmpty(), taskId)
            .delay(1, TimeUnit.SECONDS, Schedulers.io())
            .repeatWhen { completions -> completions }
            .takeUntil(Predicate { areTaskCompleted(it) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                doOnSuccess,
                doOnError
            )
        // The previous subscription for this uid is disposed before being replaced, so only one
        // stage is live per descriptor.
        if (taskDescriptor?.disposable != null && taskDescriptor.disposable?.isDisposed == false) {
            taskDescriptor.disposable?.dispose()
        }
        taskDescriptor?.disposable = disposable
        compositeDisposable.add(disposable)
    }

    private fun handleAttachmentUploadSuccess(response: TaskStateResponse, uid: UUID) {
        // Called for every polled item: non-final states report Checking, Completed moves on to
        // the container lookup.
        val onSuccess = Consumer<TaskStateResponse> {
            if (it.uploadTask.state == TaskState.State.Completed.name) {
                getContainerIdAndFinish(it, uid)
            } else {
                notifyListener(TaskState(uid, TaskState.State.Checking))
            }
        }
        val onError = Consumer<Throwable> {
            notifyListenerAndRemove(TaskState(uid, TaskState.State.Error))
        }

        // An upload response carrying an error ends the upload without polling.
        if (response.hasError()) {
            notifyListenerAndRemove(TaskState(uid, TaskState.State.Error))
        } else {
            runTaskStateChecker(response.uploadTask.id ?: "", uid, onSuccess, onError)
        }
    }

    /**
     * Reports Error to this upload's own listener, then drops the descriptor.
     */
    private fun handleAttachmentUploadError(throwable: Throwable, uid: UUID) {
        throwable.printStackTrace()
        uploadTaskPool[uid]?.listener?.stateChanged(TaskState(uid, TaskState.State.Error))
        uploadTaskPool.remove(uid)
    }

    /**
     * Failed and NotSet are thrown so the poll stream errors out and onError reports Error; any
     * other unfinished state returns false and polling continues.
     */
    private fun areTaskCompleted(task: TaskStateResponse): Boolean {
        when (task.uploadTask.state) {
            Task.State.Failed.name -> throw Exception(Task.State.Failed.name)
            Task.State.NotSet.name -> throw Exception(Task.State.NotSet.name)
            Task.State.Completed.name -> return true
            else -> return false
        }
    }

    private fun getContainerIdAndFinish(response: TaskStateResponse, uid: UUID) {
        val task = uploadTaskPool[uid]
        // Stops the poll if it is still live before swapping in the container request.
        if (task?.disposable?.isDisposed == false) {
            task.disposable?.dispose()
        }
        // With a null descriptor the safe-call assignment is skipped and the right side is never
        // evaluated, so no container request is made.
        task?.disposable = attachmentRepository
            .getContainerInfo(storage.accessToken.orEmpty(), response.uploadTask.containerId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { finishUpload(uid, it) },
                { notifyListenerAndRemove(TaskState(uid, TaskState.State.Error)) }
            )
        if (task != null && task.disposable != null) {
            compositeDisposable.add(task.disposable!!)
        }
    }

    private fun finishUpload(uid: UUID, response: ContainerInfoResponse) {
        // Only the first file is used; with no files nothing is reported and the descriptor stays
        // in the pool.
        val attachment = response.files?.firstOrNull()

        if (attachment != null) {
            val bundle = Bundle()
            bundle.putString(LINK_EXTRA, buildLink(attachment.fileLink ?: "", response.containerId ?: ""))
            notifyListenerAndRemove(
                TaskState(
                    uid,
                    TaskState.State.Completed,
                    bundle
                )
            )
        }
    }

    /**
     * Appends the container id as an encoded query parameter, for example "/files/a.png" and "c1"
     * give "/files/a.png?container=c1".
     */
    private fun buildLink(fileLink: String, containerId: String): String {
        val builder = Uri.parse(fileLink).buildUpon()
        builder.appendQueryParameter("container", containerId)

        return builder.build().toString()
    }

    companion object {
        /**
         * Bundle key under which listeners find the finished link.
         */
        const val LINK_EXTRA = "link"
    }
}
