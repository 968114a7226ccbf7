/*
 * Binds one average-mark-change feed item to its row: subject name, a gradient background picked
 * from the subject mood, the average mark or a lock, a trend badge and trend row, and a
 * knowledge-area image. Every value is read from the AverageMarkChange and written straight into
 * the view binding during applyData. The hideAllMarks flag cuts across several steps: it forces
 * the default background, hides the trend views and replaces the row text with a fixed string.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import ru.jaltatec.app.R
import ru.jaltatec.app.core.context
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.databinding.ItemRatingAvgChangeBySubjectBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.rating.AverageMarkChange
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.Subject

class RatingAvgChangeBySubjectHolder(val viewBinding: ItemRatingAvgChangeBySubjectBinding,
                                     private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<AverageMarkChange>(viewBinding.root) {

    override fun applyData(data: AverageMarkChange) {
        viewBinding.subjectText.text = data.subject?.subjectName
        // When marks are hidden, the default gradient is used whatever the mood. Otherwise the
        // mood name is matched against the Mark.Mood names, so a mood named Bad gives the bad
        // gradient, and a null or unmatched mood falls back to the default.
        val backgroundRes = if (data.hideAllMarks) R.drawable.mark_background_gradient_default_new
        else when (data.subjectMood?.name) {
            Mark.Mood.Good.name -> R.drawable.mark_background_gradient_good_new
            Mark.Mood.Average.name -> R.drawable.mark_background_gradient_normal_new
            Mark.Mood.Bad.name -> R.drawable.mark_background_gradient_bad_new
            else -> R.drawable.mark_background_gradient_default_new
        }
        viewBinding.avgChangeContent.setBackgroundResource(backgroundRes)
        // A restricted average hides the mark text and shows the lock. The text is also cleared so
        // that no value from an earlier bind remains.
        if (data.averageMark?.contentRestricted() == true) {
            viewBinding.averageMark.text = ""
            viewBinding.averageMark.setVisibility(false)
            viewBinding.averageMarkLock.setVisibility(true)
        } else {
            viewBinding.averageMark.text = data.averageMark?.value
            viewBinding.averageMark.setVisibility(true)
            viewBinding.averageMarkLock.setVisibility(false)
        }

        viewBinding.averageLabel.text = data.averageMark?.averageMarkText

        // Trend views keep their place in the layout while marks are hidden
        val itemViews = arrayOf<View>(viewBinding.trendContainer, viewBinding.trendIconRow)
        // Both trend views are shown only when marks are not hidden and a change exists.
        for (itemView in itemViews) itemView.setVisibility(!data.hideAllMarks && data.averageMark?.averageMarkChange != null, View.INVISIBLE)

        // Without a change, the run branch below clears the row text. The badge and icons keep
        // their old values but are hidden by the step above.
        data.averageMark?.averageMarkChange?.let {
            // A rising trend turns the icons by 180 degrees, and the same angle is applied to the
            // row icon further down.
            val rotateState = if (it.isUp) 180f else 0f
            viewBinding.trendIcon.rotation = rotateState
            viewBinding.trendText.text = it.value

            // Rises are tinted green. Falls are scarlet when the subject mood name equals the name
            // of Subject.Mood.Average, and dusty orange otherwise.
            val tintColorId = if (it.isUp) R.color.dk_bright_grass else {
                if (data.subjectMood?.name == Subject.Mood.Average.name) R.color.dk_scarlet else R.color.dk_dusty_orange
            }

            viewBinding.trendContainer.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(viewBinding.root.context, tintColorId))

            viewBinding.trendIconRow.rotation = rotateState
            // With marks hidden, the row text becomes a fixed string even though the row icon is
            // invisible.
            viewBinding.trendTextRow.text = if (data.hideAllMarks) ContextCompat.getString(viewBinding.context, R.string.know_how_to_changed)
            else it.trendText
        } ?: run { viewBinding.trendTextRow.text = null }

        val knowledgeAreaRes = KnowledgeAreaImageFactory.getKnowledgeAreaRes(data.subject?.knowledgeArea)
        viewBinding.knowledgeAreaImage.setImageResource(knowledgeAreaRes)

        // The listener is set again on each bind so that it captures the current item.
        viewBinding.root.setOnClickListener { feedItemClickListener.feedItemClick(data) }
    }
}
