/*
 * Runs the ESIA web login screen. It reads the region from saved state and turns WebView page
 * start, finish and error events into Loading, Success, Error or SSLError states, keeping the same
 * content across them. When evaluated page HTML holds a task id, it shows a foreground overlay and
 * polls the task status once a second until the task reaches a final state. It then fetches the
 * linked users and emits one navigation action based on them. The checkerRunned flag stops a
 * second poll from starting while one is running, and all subscriptions go into
 * compositeDisposable.
 */
package ru.jaltatec.esia.esiaAuthorization.presentation

import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.linkedUsers.LinkedUsersResponse
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.EsiaTaskWrapper
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.esia.esiaAuthorization.view.Content
import ru.jaltatec.esia.esiaAuthorization.view.EsiaAuthorizationScreenAction
import ru.jaltatec.esia.esiaAuthorization.view.EsiaAuthorizationScreenEvent
import ru.jaltatec.esia.esiaAuthorization.view.EsiaAuthorizationScreenState

/**
 * SavedStateHandle is supplied at creation time through Factory, while the repositories come from
 * the graph. The screen starts in Loading until init replaces that state.
 */
class EsiaAuthorizationViewModel @AssistedInject constructor(
    private val loginRepository: LoginRepository,
    val settingsRepository: SettingsRepository,
    @Assisted val savedStateHandle: SavedStateHandle,

    ) : SharedViewModel<EsiaAuthorizationScreenState, EsiaAuthorizationScreenEvent, EsiaAuthorizationScreenAction?>(EsiaAuthorizationScreenState.Loading()) {

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<EsiaAuthorizationViewModel>

    companion object {
        /**
         * The caller must store an EsiaRegion under this key, or construction fails in init.
         */
        const val REGION_EXTRA = "region"
    }

    val region: EsiaRegion

    init {
        // A missing region throws here, so no ViewModel is created without one.
        region = savedStateHandle[REGION_EXTRA] ?: throw IllegalArgumentException("Required value was null.")

        fetchRegion()
    }


    private fun fetchRegion(){
        // Replaces the initial Loading state at once with the region and the overlay hidden. No
        // network call is made here.
        viewState = EsiaAuthorizationScreenState.Success(Content(region, false))
    }

    override fun onNewEvent(event: EsiaAuthorizationScreenEvent) {
        when (event) {
            is EsiaAuthorizationScreenEvent.ActionInvoked -> {
                // Clears the pending action once the view has handled it, so it is not delivered
                // again.
                setViewAction(null)
            }

            is EsiaAuthorizationScreenEvent.OnWebViewPageStarted -> {
                // Keeps the current content, so the region and the overlay flag survive page
                // loads.
                viewState = EsiaAuthorizationScreenState.Loading(viewState.content)
            }

            is EsiaAuthorizationScreenEvent.OnWebViewPageFinished -> {
                viewState = EsiaAuthorizationScreenState.Success(viewState.content)
            }

            is EsiaAuthorizationScreenEvent.OnWebViewReceivedSslError -> {
                // The SSL handler is kept in state so the view can later proceed or cancel.
                viewState = EsiaAuthorizationScreenState.SSLError(
                    viewState.content,
                    event.handler,
                    event.error
                )
            }

            is EsiaAuthorizationScreenEvent.OnWebViewReceivedError -> {
                // A null error or description gives the Throwable the message "null".
                viewState = EsiaAuthorizationScreenState.Error(
                    viewState.content, Throwable(event.error?.description.toString())
                )
            }

            is EsiaAuthorizationScreenEvent.OnWebViewJSEvaluated -> {
                extractTaskId(event.html)
            }

            else -> Unit
        }
    }

    /**
     * The pattern finds an escaped object such as {\"taskId\":\"42\"}. Because it is lazy, the
     * match stops at the first closing quote and brace. Removing every backslash gives
     * {"taskId":"42"}, which Gson maps to TaskId.
     */
    private fun extractTaskId(html:String) {
        // Matches the escaped {"taskId":"..."} object embedded in the page
        val regex =
            Regex("\\{\\\\\\\"taskId\\\\\":\\\\\".+?\\\\\"\\}")

        if (regex.containsMatchIn(html)){
            val result = regex.find(html)
            val match = result?.value
            val taskId = Gson().fromJson(match?.replace("\\", ""), TaskId::class.java)
            // Polling is still called when parsing gives null, but it returns at once because of
            // its guard.
            if (taskId!=null)  showForeground(true)

            runCheckTaskState(taskId)
        }
    }

    private fun showForeground(visible: Boolean) {
        // Keeps the current state type and changes only the overlay flag. With null content, null
        // is passed to copy.
        viewState = viewState.let {
            it.copy(it.content?.copy(foregroundVisible = visible))
        }
    }

    /**
     * Runs only when no poll is active and the id is non-null. checkerRunned is set on subscribe
     * and cleared in doFinally, including on disposal.
     */
    private fun runCheckTaskState(task: TaskId?) {
        if ((!checkerRunned) && task?.taskId != null) {
            // Polls the task status every second until it reaches a final state
            compositeDisposable.add(
                loginRepository.getEsiaTaskStatus(
                    task.taskId ?: ""
                )
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { checkerRunned = true }
                    .repeatWhen { completed -> completed.delay(1, TimeUnit.SECONDS, Schedulers.io()) }
                    .takeUntil {

                        // Each finished request is repeated after one second. Completed stops the
                        // loop. Undefined, Error and Expired throw, so the chain goes to the error
                        // callback with the state name as the message. Other states return false
                        // and are dropped by the filter, so only Completed reaches onNext.
                        when {
                            it.taskStatus == TaskStatus.TaskState.Undefined.ordinal ->
                                throw Exception(TaskStatus.TaskState.Undefined.name)
                            it.taskStatus == TaskStatus.TaskState.Completed.ordinal -> true
                            it.taskStatus == TaskStatus.TaskState.Error.ordinal ->
                                throw Exception(TaskStatus.TaskState.Error.name)
                            it.taskStatus == TaskStatus.TaskState.Expired.ordinal ->
                                throw Exception(TaskStatus.TaskState.Expired.name)
                            else -> false
                        }
                    }
                    .filter { taskStatus ->
                        taskStatus.taskStatus == TaskStatus.TaskState.Completed.ordinal || taskStatus.taskStatus == TaskStatus.TaskState.Error.ordinal || taskStatus.taskStatus == TaskStatus.TaskState.Expired.ordinal
                    }
                    .doFinally { checkerRunned = false }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Runs on the main thread, once, for the completed status.
                        requestLinkedUsers(task, it)
                    }, {
                        // Any failure, whether a network error or a thrown task state, ends with
                        // the finish action carrying the Throwable and no user.
                        setViewAction(EsiaAuthorizationScreenAction.RunFinishAuthorizationAction(
                            task,
                            region,
                            it,
                            null,
                            null
                        ))
                    })
            )
        }
    }

    private fun requestLinkedUsers(task: TaskId, taskStatus: TaskStatus) {
        // Region id falls back to 0 when null. Loading is shown on subscribe, and failures go to
        // handleError.
        compositeDisposable.add(
            loginRepository.getLinkedUsers(
                EsiaTaskWrapper(
                    task.taskId.orEmpty(),
                    region.regionId ?: 0
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState = EsiaAuthorizationScreenState.Loading(viewState.content) }
                .subscribe({ handleLinkedUsers(it, task, taskStatus) }, { handleError(it) })
        )
    }

    private fun handleLinkedUsers(
        linkedUsersResponse: LinkedUsersResponse,
        task: TaskId,
        taskStatus: TaskStatus
    ) {
        // A null user list counts as empty.
        val users = linkedUsersResponse.users.orEmpty()
        if (users.size > 1) {
            setViewAction(EsiaAuthorizationScreenAction.RunSelectLinkedUsersAction(
                linkedUsersResponse, task, region, taskStatus
            ))
        } else if (users.isEmpty()) {
            // With no users, a non-empty ticket leads to manual linking. Otherwise the finish
            // action runs with user null, because getOrNull(0) on an empty list is null.
            setViewAction(if (!linkedUsersResponse.esiaTicket.isNullOrEmpty()) {
                EsiaAuthorizationScreenAction.RunManualAccountLinkAction(
                    task,
                    region,
                    taskStatus,
                    linkedUsersResponse.esiaTicket
                )
            } else {
                EsiaAuthorizationScreenAction.RunFinishAuthorizationAction(task, region, user = users.getOrNull(0))
            })

        } else {
            // With exactly one user, a linked one finishes authorization. isLinked being false or
            // null leads to manual linking.
            setViewAction(if (users.first().isLinked == true) {
                EsiaAuthorizationScreenAction.RunFinishAuthorizationAction(task, region, user = users.getOrNull(0))
            } else {
                EsiaAuthorizationScreenAction.RunManualAccountLinkAction(
                    task,
                    region,
                    taskStatus,
                    linkedUsersResponse.esiaTicket
                )
            })
        }
    }

    private fun handleError(throwable: Throwable) {
        throwable.printStackTrace()
        // Keeps the content so the screen still has the region after a failure.
        viewState = EsiaAuthorizationScreenState.Error(viewState.content, throwable)
    }

    /**
     * Shared by the polling chain to block parallel polls for the same screen.
     */
    private var checkerRunned = false

}
