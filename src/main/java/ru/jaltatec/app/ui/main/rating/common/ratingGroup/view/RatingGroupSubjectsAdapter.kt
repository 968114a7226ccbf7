package ru.jaltatec.app.ui.main.rating.common.ratingGroup.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemGroupRatingBySubjectBinding
import ru.jaltatec.core.networking.ratingCommonScreen.group.RatingSubject
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider

/**
 * One row per subject: the subject, the person's group, its place and its place change. The frame
 * of a held place comes from the frame provider.
 */
class RatingGroupSubjectsAdapter(
    private val rankingPlaceHoldingFrameResProvider: IRankingPlaceHoldingFrameResProvider,
    private val onSubjectClicked: (RatingSubject) -> Unit
) : ListAdapter<RatingSubject, RatingGroupSubjectsAdapter.SubjectViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder =
        SubjectViewHolder(ItemGroupRatingBySubjectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    inner class SubjectViewHolder(
        private val viewBinding: ItemGroupRatingBySubjectBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        // the layout's black is for the feed's fixed pale card; here the rows lie on the window: the theme's text colour
        init {
            with(viewBinding) { MaterialColors.getColor(root, R.attr.colorOnBackground).let { subjectNameTextView.setTextColor(it); placeTextView.setTextColor(it) } }
        }

        fun bindTo(item: RatingSubject) = with(viewBinding) {
            subjectNameTextView.text = item.subject?.name.orEmpty()
            // The person's own group is shown; without one, the first group of the subject.
            val groupPlace = item.groupPlaces?.firstOrNull { it.isContextUserGroup == true }
                ?: item.groupPlaces?.firstOrNull()
            classNameTextView.text = groupPlace?.groupName.orEmpty()
            // the class on its circle in the group's colours (the feed's default blue where they are missing)
            val colors = listOf(groupPlace?.color?.gradientStart, groupPlace?.color?.gradientEnd).map {
                runCatching { Color.parseColor(it) }.getOrElse { root.context.getColor(R.color.dk_default_blue) } }
            classBackgroundImageView.setImageDrawable(
                GradientDrawable(GradientDrawable.Orientation.TL_BR, colors.toIntArray()).apply { shape = GradientDrawable.OVAL })
            val ranking = groupPlace?.ranking
            placeTextView.text = if (ranking?.contentRestricted() == true) "" else ranking?.place?.toString().orEmpty()
            statusTextView.text = groupPlace?.rankingPlaceChange?.value.orEmpty()
            trendStrokeImageView.setImageResource(
                rankingPlaceHoldingFrameResProvider.getFrame(groupPlace?.rankingPlaceHolding) ?: 0
            )
            ratingBySubjectRoot.setOnClickListener { onSubjectClicked(item) }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<RatingSubject>() {
        override fun areItemsTheSame(oldItem: RatingSubject, newItem: RatingSubject): Boolean =
            oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(oldItem: RatingSubject, newItem: RatingSubject): Boolean =
            oldItem == newItem
    }
}
