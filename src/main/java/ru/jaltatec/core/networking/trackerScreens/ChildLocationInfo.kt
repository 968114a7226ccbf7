/*
 * Holds a code, context, tracker problem, update status and story fragment, all nullable and null
 * by default, and derives two read-only properties from them without storing anything extra.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.Context
import ru.jaltatec.core.networking.models.TrackerProblem

@Serializable
data class ChildLocationInfo(
    val code: Long? = null,
    val context: Context? = null,
    val trackerProblem: TrackerProblem? = null,
    val updatingStatus: UpdatingStatus? = null,
    val trackerStoryFragment: TrackerStoryFragment? = null
) : java.io.Serializable {

    /**
     * Computed on each read, so it is null whenever no story fragment is set.
     */
    val trackFragment: TrackFragment?
        get() = trackerStoryFragment?.trackFragment

    // привязка есть, когда известны и код, и контекст
    val isLinked: Boolean
        get() = code != null && context != null
}
