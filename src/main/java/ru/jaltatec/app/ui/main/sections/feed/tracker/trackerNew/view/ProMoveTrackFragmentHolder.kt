/*
 * Binds a pro movement item to its row by storing it and routing taps on the whole row to the
 * click listener. The stored item lets groupId report the fragment's day of year, or null when
 * nothing is bound or the item has no date.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import ru.jaltatec.app.databinding.ItemProMoveTrackFragmentBinding

class ProMoveTrackFragmentHolder(val viewBinding: ItemProMoveTrackFragmentBinding,
                                 private val clickListener: TrackFragmentsAdapter.LocationFragmentClickListener)
    : TrackFragmentHolder<ProMoveTrackFragmentItem>(viewBinding.root) {
    private var data: ProMoveTrackFragmentItem? = null

    override val groupId: Int? get() {
        return data?.fragmentDateTime?.dayOfYear
    }

    override fun bindTo(data: ProMoveTrackFragmentItem) {
        this.data = data

        viewBinding.root.setOnClickListener { clickListener.onFragmentClick() }

        //TODO: показывать данные переданные в ProMove

    }
}
