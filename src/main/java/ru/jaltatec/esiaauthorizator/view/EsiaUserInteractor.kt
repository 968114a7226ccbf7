/*
 * Host-side callbacks for choosing a user: userSelected delivers the user with an optional task,
 * status, region and error, selectUser takes a Bundle, and list clicks come through
 * BaseItemClickListener.
 */
package ru.jaltatec.esiaauthorizator.view

import android.os.Bundle
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.data.TaskId
import ru.jaltatec.esiaauthorizator.data.TaskStatus
import ru.jaltatec.esiaauthorizator.data.User
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemClickListener

interface EsiaUserInteractor : BaseItemClickListener {
    fun userSelected(
            user: User, task: TaskId?, taskStatus: TaskStatus?,
            region: EsiaRegion?, throwable: Throwable?
    )
    
    fun selectUser(arguments: Bundle)
}
