/*
 * Response carrying the state of a single upload task.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Task

class TaskStateResponse(val uploadTask: Task) : BaseResponse()
