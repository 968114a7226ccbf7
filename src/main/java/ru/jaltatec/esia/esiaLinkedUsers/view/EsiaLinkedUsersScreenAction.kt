/*
 * One-shot actions the view model hands to the screen. The only one carries the chosen user plus
 * the region, task id and status from saved state, each possibly null.
 */
package ru.jaltatec.esia.esiaLinkedUsers.view

import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.networking.task.TaskStatus

internal sealed class EsiaLinkedUsersScreenAction {
    data class LinkedUserSelectedAction(
        val region: EsiaRegion?,
        val taskId: TaskId?,
        val taskStatus: TaskStatus?,
        val user: EsiaUser,
    ) : EsiaLinkedUsersScreenAction()
}
