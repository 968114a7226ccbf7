/*
 * Binds a pro track item to its row by storing it and routing taps on the whole row to the click
 * listener. The stored item lets groupId give the day of year, or null when nothing is bound or
 * the item has no date.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import ru.jaltatec.app.databinding.ItemProTrackFragmentBinding

class ProTrackFragmentHolder(val viewBinding: ItemProTrackFragmentBinding,
                             private val clickListener: TrackFragmentsAdapter.LocationFragmentClickListener)
    : TrackFragmentHolder<ProTrackFragmentItem>(viewBinding.root) {
    private var data: ProTrackFragmentItem? = null

    override val groupId: Int? get() {
        return data?.fragmentDateTime?.dayOfYear
    }

    override fun bindTo(data: ProTrackFragmentItem) {
        this.data = data

        viewBinding.root.setOnClickListener { clickListener.onFragmentClick() }

        //TODO: показывать данные переданные в ProTrack

    }
}
