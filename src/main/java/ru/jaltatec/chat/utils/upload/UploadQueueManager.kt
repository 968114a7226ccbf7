/*
 * Tracks upload tasks in a map keyed by UUID, where each entry holds the source Uri, its Rx
 * subscription and an optional listener. Callers add descriptors to uploadTaskPool themselves. The
 * notify and terminate methods look up the uid and send a TaskState to that task's listener; the
 * terminate and remove variants then drop the entry. terminateAllTasks disposes the shared
 * CompositeDisposable, reports Cancelled for every pooled task and empties the pool. The companion
 * turns a Uri into a multipart file part.
 */
package ru.jaltatec.chat.utils.upload

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.UUID

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

abstract class UploadQueueManager(
        val applicationContext: Context
) {

    /**
     * Lookups of unknown or already removed uids do nothing, because every access below goes
     * through a safe call.
     */
    val uploadTaskPool = mutableMapOf<UUID, UploadDescriptor>()
    val compositeDisposable = CompositeDisposable()

    /**
     * Состояние задачи загрузки, передаваемое слушателю
     */
    class TaskState(
            val uid: UUID,
            val state: State,
            val payload: Bundle? = null
    ) {

        enum class State {
            InProgress,
            Error,
            Cancelled,
            Checking,
            Completed
        }

    }

    fun notifyListener(
            taskState: TaskState
    ) {
        uploadTaskPool[taskState.uid]?.let {
            it.listener?.stateChanged(taskState)
        }
    }

    fun terminateAllTasks() {

        // Once disposed, the composite stays disposed, so any disposable added to it later is
        // disposed right away.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()

        uploadTaskPool.forEach {
            it.value.listener?.stateChanged(TaskState(it.key, TaskState.State.Cancelled))
        }

        uploadTaskPool.clear()

    }

    fun terminateTask(
            uid: UUID
    ) {

        uploadTaskPool[uid]?.let {

            // Disposes only this task's own subscription and leaves the shared composite
            // untouched.
            if (!it.disposable.isDisposed) it.disposable.dispose()

            val state = TaskState(uid, TaskState.State.Cancelled)

            it.listener?.stateChanged(state)

            uploadTaskPool.remove(uid)

        }

    }

    fun notifyListenerAndRemove(
            state: TaskState
    ) {

        uploadTaskPool[state.uid]?.let {
            it.listener?.stateChanged(state)
        }

        // Runs outside the let, so removal also happens when the uid is missing, which is then a
        // no-op.
        uploadTaskPool.remove(state.uid)

    }

    data class UploadDescriptor(
            val uri: Uri,
            var disposable: Disposable,
            val listener: StateListener?
    )

    /**
     * Слушатель смены состояния задачи
     */
    interface StateListener {

        /**
         * Уведомляем слушателя о том, что состояние сменилось
         */
        fun stateChanged(
                state: TaskState
        )

    }

    companion object {

        fun getBodyFromUri(uri: Uri, applicationContext: Context): MultipartBody.Part? {

            return try {

                val file = UriUtils.uri2File(uri, applicationContext)

                val mime = applicationContext.contentResolver.getType(uri)

                val requestBody = RequestBody.create((mime ?: "").toMediaTypeOrNull(), file)

                // The part's form field name is fixed, and its filename comes from the file
                // produced by uri2File.
                MultipartBody.Part.createFormData("fileName", file.name, requestBody)

            } catch (e: Exception) {

                // Any failure in resolving the file or building the body shows a long toast and
                // yields null, so callers must handle a null part.
                Toast.makeText(applicationContext, "error", Toast.LENGTH_LONG).show()

                null

            }


        }

    }

}
