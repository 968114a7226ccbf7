/*
 * Sealed row contract: a layout type plus an optional fragment date.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import java.time.LocalDateTime

sealed interface TrackFragmentItem {
    val viewType: TrackFragmentsAdapter.TrackFragmentViewType
    val fragmentDateTime: LocalDateTime?
}
