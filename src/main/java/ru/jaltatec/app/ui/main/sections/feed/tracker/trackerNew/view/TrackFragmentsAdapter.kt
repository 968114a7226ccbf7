/*
 * Feeds track fragment items into a RecyclerView and groups them under sticky day headers.
 * ListAdapter diffs each submitted list with TrackFragmentItemCallback. getItemViewType turns each
 * item into its view type's ordinal, and onCreateViewHolder turns that ordinal back into a layout
 * and a holder class. Every holder that takes the address provider or the click listener gets the
 * same instance. Header ids and header text both come from the item's fragment date, so adjacent
 * rows on the same day of the year sit under one header.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import ru.jaltatec.app.core.utils.IAddressProvider
import ru.jaltatec.app.databinding.ItemCpHeaderBinding
import ru.jaltatec.app.databinding.ItemMoveTrackFragmentBinding
import ru.jaltatec.app.databinding.ItemOfflineMoveTrackFragmentBinding
import ru.jaltatec.app.databinding.ItemOfflineStopTrackFragmentBinding
import ru.jaltatec.app.databinding.ItemProMoveTrackFragmentBinding
import ru.jaltatec.app.databinding.ItemProTrackFragmentBinding
import ru.jaltatec.app.databinding.ItemStopTrackFragmentBinding

class TrackFragmentsAdapter(
    private val addressProvider: IAddressProvider,
    private val clickListener: LocationFragmentClickListener
): ListAdapter<TrackFragmentItem, TrackFragmentHolder<TrackFragmentItem>>(TrackFragmentItemCallback()),
    StickyRecyclerHeadersAdapter<ChildPositionFeedHeaderHolder> {

    /**
     * Callbacks handed to the row holders: one for a tap on a row and one for a tap on its
     * add-zone button.
     */
    interface LocationFragmentClickListener {
        fun onFragmentClick()
        fun onAddZoneClicked()
    }

    /**
     * Each entry's ordinal is the Int view type that RecyclerView passes back to
     * onCreateViewHolder, so that method and getItemViewType must agree on this enum.
     */
    enum class TrackFragmentViewType {
        MoveTrackFragment,
        StopTrackFragment,
        OfflineMoveTrackFragment,
        OfflineStopTrackFragment,
        OneLocationTrackFragment,
        ProTrackFragment,
        ProMoveTrackFragment
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrackFragmentHolder<TrackFragmentItem> {
        val inflater = LayoutInflater.from(parent.context)

        // Declared with an out-projection because each branch builds a holder for a narrower item
        // type.
        val holder: TrackFragmentHolder<out TrackFragmentItem>
        // Example: a StopTrackFragmentItem reports StopTrackFragment, ordinal 1, so the second
        // branch inflates the stop layout and builds a StopTrackFragmentHolder.
        if (viewType == TrackFragmentViewType.MoveTrackFragment.ordinal) {
            // Inflated without attaching to the parent, because RecyclerView attaches each row
            // itself.
            val binding = ItemMoveTrackFragmentBinding.inflate(
                inflater,
                parent,
                false
            )
            holder = MoveTrackFragmentHolder(binding, addressProvider, clickListener)
        }
        else if (viewType == TrackFragmentViewType.StopTrackFragment.ordinal) {
            val binding = ItemStopTrackFragmentBinding.inflate(
                inflater,
                parent,
                false
            )
            holder = StopTrackFragmentHolder(binding, addressProvider, clickListener)
        }
        else if (viewType == TrackFragmentViewType.OfflineMoveTrackFragment.ordinal) {
            val binding = ItemOfflineMoveTrackFragmentBinding.inflate(
                inflater,
                parent,
                false
            )
            holder = OfflineMoveTrackFragmentHolder(binding, addressProvider, clickListener)
        }
        else if (viewType == TrackFragmentViewType.OfflineStopTrackFragment.ordinal) {
            val binding = ItemOfflineStopTrackFragmentBinding.inflate(
                inflater,
                parent,
                false
            )
            holder = OfflineStopTrackFragmentHolder(binding, addressProvider, clickListener)
        }
        else if (viewType == TrackFragmentViewType.ProTrackFragment.ordinal) {
            val binding = ItemProTrackFragmentBinding.inflate(
                inflater,
                parent,
                false
            )
            // The pro holders are built without the address provider.
            holder = ProTrackFragmentHolder(binding, clickListener)
        }
        else if (viewType == TrackFragmentViewType.ProMoveTrackFragment.ordinal) {
            val binding = ItemProMoveTrackFragmentBinding.inflate(
                inflater,
                parent,
                false
            )
            holder = ProMoveTrackFragmentHolder(binding, clickListener)
        }
        else throw Exception("Unknown LocationFragment.ViewType")
        // The unchecked cast holds only while each holder is bound to items of the type it was
        // created for, which follows from the view type being taken from the same item position.
        @Suppress("UNCHECKED_CAST")
        return holder as TrackFragmentHolder<TrackFragmentItem>
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: TrackFragmentHolder<TrackFragmentItem>, position: Int) {
        holder.bindTo(currentList[position])
    }

    override fun getHeaderId(position: Int): Long {
        // The day of the year is the header id, so a fragment dated 1 February gives 32. A missing
        // date gives 0, which puts undated rows under one shared header.
        return currentList[position].fragmentDateTime?.dayOfYear?.toLong() ?: 0L
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): ChildPositionFeedHeaderHolder {
        val binding = ItemCpHeaderBinding.inflate(
            LayoutInflater.from(parent?.context),
            parent,
            false
        )

        return ChildPositionFeedHeaderHolder(binding)
    }

    override fun onBindHeaderViewHolder(holder: ChildPositionFeedHeaderHolder, position: Int) {
        // The header holder receives the full date of the row at this position, which may be null.
        holder.bindTo(currentList[position].fragmentDateTime)
    }
}
