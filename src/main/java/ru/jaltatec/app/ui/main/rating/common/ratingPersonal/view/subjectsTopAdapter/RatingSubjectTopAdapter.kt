/*
 * Shows a list of RatingSubject rows, each with the subject name, its place, the average mark and
 * the mark's change, and passes row taps to the ClickListener given to the constructor.
 * ListAdapter compares each new list with DiffCallback and matches rows by subject id. The holder
 * sets every view again on each bind because rows are reused.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view.subjectsTopAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemRatingSubjectTopBinding
import ru.jaltatec.app.core.utils.TrendImageFactory
import ru.jaltatec.core.networking.ratingCommonScreen.personal.RatingSubject

/**
 * The personal rating's top of subjects; a tap on a row goes to the click listener.
 */
class RatingSubjectTopAdapter(
    private val clickListener: ClickListener
) : ListAdapter<RatingSubject, RatingSubjectTopAdapter.RatingSubjectTopViewHolder>(DiffCallback()) {

    /**
     * Both the row and its arrow call this with the same row view, so a handler cannot tell which
     * of them was tapped.
     */
    interface ClickListener {
        fun onSubjectClicked(subjectItem: RatingSubject, view: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingSubjectTopViewHolder =
        RatingSubjectTopViewHolder(
            ItemRatingSubjectTopBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            clickListener
        )

    override fun onBindViewHolder(holder: RatingSubjectTopViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class RatingSubjectTopViewHolder(
        private val viewBinding: ItemRatingSubjectTopBinding,
        private val clickListener: ClickListener
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Every view is set in each case because a reused row still carries the previous subject's
         * text and visibility. For example, place 1 that is not restricted shows "1" and the
         * crown, while a restricted place 1 shows empty text, the lock and no crown.
         */
        fun bindTo(subjectItem: RatingSubject) = with(viewBinding) {
            subjectName.text = subjectItem.subject?.name
            // A restricted place shows the lock instead of the number.
            val placeRestricted = subjectItem.ranking?.contentRestricted() == true
            placeTextView.text = if (placeRestricted) "" else subjectItem.ranking?.place?.toString().orEmpty()
            placeLock.setVisibility(placeRestricted)
            // The crown marks first place only when the place itself is shown; a null ranking or
            // place leaves the crown hidden.
            crownImageView.setVisibility(!placeRestricted && subjectItem.ranking?.place == 1)
            // hideAllMarks hides the mark even when averageMark itself is not restricted, and a
            // null averageMark gives empty text.
            val markRestricted = subjectItem.hideAllMarks || subjectItem.averageMark?.contentRestricted() == true
            avgTextView.text = if (markRestricted) "" else subjectItem.averageMark?.mark.orEmpty()
            // The trend is hidden under the same hideAllMarks flag or when there is no change. Its
            // old text is hidden here, not cleared.
            if (subjectItem.hideAllMarks || subjectItem.averageMarkChange == null) {
                trendTextView.setVisibility(false)
            } else {
                trendTextView.setVisibility(true)
                trendTextView.text = subjectItem.averageMarkChange?.value.orEmpty()
                // The trend icon is drawn at the start of the text. A missing trend passes a null
                // name to the factory.
                trendTextView.setCompoundDrawablesWithIntrinsicBounds(
                    TrendImageFactory.getUniversalTrend(root.context, subjectItem.averageMarkChange?.trend?.name),
                    null,
                    null,
                    null
                )
            }
            // The listeners are set again on each bind, so a reused row reports the subject it
            // shows now.
            root.setOnClickListener { clickListener.onSubjectClicked(subjectItem, root) }
            arrowButton.setOnClickListener { clickListener.onSubjectClicked(subjectItem, root) }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<RatingSubject>() {
        /**
         * Two items whose subject or id is missing both compare as null and count as the same row.
         */
        override fun areItemsTheSame(oldItem: RatingSubject, newItem: RatingSubject): Boolean =
            oldItem.subject?.id == newItem.subject?.id

        override fun areContentsTheSame(oldItem: RatingSubject, newItem: RatingSubject): Boolean =
            oldItem == newItem
    }
}
