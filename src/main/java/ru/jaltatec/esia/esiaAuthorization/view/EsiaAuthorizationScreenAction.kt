/*
 * The closed set of actions the ESIA authorization screen can emit. Each action carries the task,
 * region and status data its handler needs. Because the class is sealed, a `when` over these
 * subclasses can be exhaustive.
 */
package ru.jaltatec.esia.esiaAuthorization.view

import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.linkedUsers.LinkedUsersResponse
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.networking.task.TaskStatus

sealed class EsiaAuthorizationScreenAction {
    /**
     * Carries a linked-users response, together with a non-null task, region and status.
     */
    data class RunSelectLinkedUsersAction(
        val response: LinkedUsersResponse,
        val task: TaskId,
        val region: EsiaRegion,
        val taskStatus: TaskStatus
    ) : EsiaAuthorizationScreenAction()

    /**
     * Unlike the linked-users action, the region and ticket here may be null.
     */
    data class RunManualAccountLinkAction(
        val task: TaskId,
        val region: EsiaRegion?,
        val taskStatus: TaskStatus,
        val esiaTicket: String?
    ) : EsiaAuthorizationScreenAction()

    /**
     * Every field defaults to null, so callers can pass only an error, only a user and login
     * response, or nothing.
     */
    data class RunFinishAuthorizationAction(
        val task: TaskId? = null,
        val region: EsiaRegion? = null,
        val throwable: Throwable? = null,
        val user: EsiaUser? = null,
        val loginResponse: LoginResponse? = null
    ) : EsiaAuthorizationScreenAction()
}
