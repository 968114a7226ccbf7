/*
 * Backs the linked-users screen: on creation it reads the user list and current user from the
 * saved state and, when the list is present, moves the state from Loading to Success. Screen
 * events become view actions: a user choice is packaged with the region, task id and status read
 * from the same saved state, while ActionInvoked clears the pending action.
 */
package ru.jaltatec.esia.esiaLinkedUsers.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.esia.esiaLinkedUsers.data.UsersWrapper
import ru.jaltatec.esia.esiaLinkedUsers.view.Content
import ru.jaltatec.esia.esiaLinkedUsers.view.EsiaLinkedUsersScreenAction
import ru.jaltatec.esia.esiaLinkedUsers.view.EsiaLinkedUsersScreenEvent
import ru.jaltatec.esia.esiaLinkedUsers.view.EsiaLinkedUsersScreenState

internal class EsiaLinkedUsersViewModel @AssistedInject constructor(
    @Assisted val savedStateHandle: SavedStateHandle,
) : SharedViewModel<EsiaLinkedUsersScreenState, EsiaLinkedUsersScreenEvent, EsiaLinkedUsersScreenAction?>(
    EsiaLinkedUsersScreenState.Loading(null)
) {

    init {
        fetchUsers()
    }

    /**
     * Runs once from init. If the wrapper or its list is absent, the state stays Loading with null
     * content. A missing current user still gives Success, with a null user.
     */
    private fun fetchUsers() {
        val wrapper = savedStateHandle.get<UsersWrapper>(USER_WRAPPER_EXTRA)
        val currentUser = savedStateHandle.get<EsiaUser>(USER_EXTRA)
        wrapper?.users?.let {
            viewState = EsiaLinkedUsersScreenState.Success(Content(currentUser, it))
        }
    }


    override fun onNewEvent(event: EsiaLinkedUsersScreenEvent) {
        when (event) {
            EsiaLinkedUsersScreenEvent.ActionInvoked -> setViewAction(null)
            is EsiaLinkedUsersScreenEvent.UserSelected -> setViewAction(
                EsiaLinkedUsersScreenAction.LinkedUserSelectedAction(
                    savedStateHandle.get<EsiaRegion?>(REGION_ID_EXTRA),
                    savedStateHandle.get<TaskId?>(TASK_ID_EXTRA), savedStateHandle.get<TaskStatus?>(TASK_STATUS_EXTRA),
                    event.user
                )
            )
        }

    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<EsiaLinkedUsersViewModel>

    /**
     * Keys under which the caller must store the arguments; a key that is absent reads back as
     * null.
     */
    companion object {
        internal const val USER_WRAPPER_EXTRA = "userWrapper"
        internal const val USER_EXTRA = "user"
        internal const val REGION_ID_EXTRA = "regionId"
        internal const val TASK_ID_EXTRA = "taskId"
        internal const val TASK_STATUS_EXTRA = "taskStatus"
    }
}
