/*
 * Carries up to four optional track fragment kinds for one story entry, serializable by
 * kotlinx.serialization and java.io.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class TrackerStoryFragment(
    val moveTrackFragment: MoveTrackFragment? = null,
    val stopTrackFragment: StopTrackFragment? = null,
    val offlineMoveTrackFragment: OfflineMoveTrackFragment? = null,
    val offlineStopTrackFragment: OfflineStopTrackFragment? = null
) : java.io.Serializable {

    /**
     * The first non-null field in declared order wins, and the result is null if all four are
     * unset.
     */
    val trackFragment: TrackFragment? get() {
        return moveTrackFragment
            ?: stopTrackFragment
            ?: offlineMoveTrackFragment
            ?: offlineStopTrackFragment
    }
}
