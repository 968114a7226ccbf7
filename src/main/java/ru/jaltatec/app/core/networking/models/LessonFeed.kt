/*
 * Serializable, all-nullable lesson model with checks for whether it runs at a given time and has
 * a place.
 */
package ru.jaltatec.app.core.networking.models

import java.io.Serializable

data class LessonFeed(
    var id: Long? = null,
    var number: Int? = null,
    var place: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var hours: Hours? = null,
    var subject: Subject? = null,
    var comment: LessonComment? = null,
    var isCanceled: Boolean? = null
): Serializable {

    fun proceedsAtTime(time: Long): Boolean {
        // A lesson with neither bound set never proceeds; a missing bound counts as 0
        startTime ?: endTime ?: return false
        // Both bounds are exclusive: with start 100 and end 200, time 150 gives true, while 100 or
        // 200 gives false.
        return (startTime ?: 0) < time && (endTime ?: 0) > time
    }

    fun hasPlace(): Boolean {
        return place != null
    }

}
