package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

/**
 * Weeks are the same item when their dates match. When only the groups changed, the new groups go
 * as a "groupsExtra" payload, so the holder rebinds the groups without a full bind.
 */
class ParallelRatingItemCallback : DiffUtil.ItemCallback<ParallelWeeklyRating>() {

    override fun areItemsTheSame(oldItem: ParallelWeeklyRating, newItem: ParallelWeeklyRating): Boolean =
        oldItem.date == newItem.date

    override fun areContentsTheSame(oldItem: ParallelWeeklyRating, newItem: ParallelWeeklyRating): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ParallelWeeklyRating, newItem: ParallelWeeklyRating): Any? {
        if (oldItem.groupSelectableRating == newItem.groupSelectableRating) return null
        return Bundle().apply {
            putSerializable(GROUPS_EXTRA, GroupSelectableRatingWrapper(newItem.groupSelectableRating))
        }
    }

    data class GroupSelectableRatingWrapper(
        val groupSelectableRating: List<GroupSelectableRating>
    ) : Serializable

    companion object {
        const val GROUPS_EXTRA = "groupsExtra"
    }
}
