/*
 * Binds one group cell of a week's horizontal list and handles its tap. bindTo sets each shown
 * value on every call and falls back to empty text, the circle drawable, or no tint or frame, so a
 * reused holder does not keep its previous group's look. A tap notifies the click listener first,
 * then the selection handler when the group is known, then the details monitor.
 */
package ru.jaltatec.app.ui.main.rating.bySubject.view.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemRatingGroupBinding
import ru.jaltatec.core.networking.ratingBySubjectScreen.Reward
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider

/**
 * One group of a week: its name on the group's gradient, its place, the holding frame and a "you"
 * mark for the context user's group. A tap selects the group.
 */
class GroupRatingViewHolder(
    private val viewBinding: ItemRatingGroupBinding,
    private val monitor: GroupRatingDetailsMonitor,
    private val clickListener: ClickListener,
    private val selector: GroupSelectHandler,
    private val rankingPlaceHoldingFrameResProvider: IRankingPlaceHoldingFrameResProvider,
) : RecyclerView.ViewHolder(viewBinding.root) {

    interface ClickListener {
        fun onGroupClicked()
        fun onRewardClicked(reward: Reward)
    }

    fun bindTo(item: GroupSelectableRating) = with(viewBinding) {
        val group = item.groupWeeklyRating.group
        classNameTextView.text = group?.name.orEmpty()
        val place = group?.ranking?.place
        // Empty when the ranking is content-restricted or has no place; place 3 shows "3".
        placeChangeTextView.text = if (group?.ranking?.contentRestricted() == true || place == null) "" else place.toString()
        youTextView.setVisibility(group?.isContextUserGroup == true)
        val start = group?.color?.gradientStartColor.toColorOrNull()
        val end = group?.color?.gradientEndColor.toColorOrNull()
        // Both gradient ends must parse; if either colour is missing or malformed, the circle
        // drawable is used instead.
        if (start != null && end != null) {
            classBackgroundImageView.setImageDrawable(
                GradientDrawable(GradientDrawable.Orientation.TL_BR, intArrayOf(start, end))
            )
        } else {
            classBackgroundImageView.setImageResource(R.drawable.circle)
        }
        group?.color?.borderColor.toColorOrNull()?.let {
            classBackgroundImageView.imageTintList = null
            groupFrameImageview.backgroundTintList = ColorStateList.valueOf(it)
        } ?: run { groupFrameImageview.backgroundTintList = null }
        val frame = rankingPlaceHoldingFrameResProvider.getFrame(group?.rankingPlaceHolding)
        // When the provider has no frame for the holding, resource 0 is set, which leaves the
        // frame image empty.
        groupFrameImageview.setImageResource(frame ?: 0)
        root.isSelected = item.isSelected == true
        itemGroupRoot.setOnClickListener {
            clickListener.onGroupClicked()
            if (group != null) selector.onGroupSelected(group)
            monitor.showRatingDetails(item.groupWeeklyRating)
        }
    }

    /**
     * A null or unparsable string gives null instead of the exception that parseColor throws.
     */
    private fun String?.toColorOrNull(): Int? = this?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
