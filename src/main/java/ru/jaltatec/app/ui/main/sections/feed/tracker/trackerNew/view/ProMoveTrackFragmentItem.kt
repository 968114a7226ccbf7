/*
 * Item for a pro movement fragment that carries only its date-time and the matching adapter view
 * type.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import java.time.LocalDateTime

data class ProMoveTrackFragmentItem(override val fragmentDateTime: LocalDateTime?) : TrackFragmentItem {
    override val viewType: TrackFragmentsAdapter.TrackFragmentViewType
        get() = TrackFragmentsAdapter.TrackFragmentViewType.ProMoveTrackFragment
}
