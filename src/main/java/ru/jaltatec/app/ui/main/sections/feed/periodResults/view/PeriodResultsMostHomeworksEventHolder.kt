/*
 * Binds a most-homeworks feed event into its card by wiring the all-homeworks and share buttons to
 * the shared click listener, setting the title and filling four fixed homework slots from the
 * event's list. Each shown slot repeats the event's single subject name beside its own homework
 * description.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view

import android.graphics.Paint

import ru.jaltatec.app.core.networking.periodResultsScreen.Homeworks
import ru.jaltatec.app.core.networking.periodResultsScreen.MostHomeworksEvent
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemPeriodResultHomewowrkBinding
import ru.jaltatec.app.databinding.ItemPeriodResultMostHomeworksBinding

class PeriodResultsMostHomeworksEventHolder(
    val viewBinding: ItemPeriodResultMostHomeworksBinding,
    val clickListener: PeriodResultItemHolder.ClickListener
) : PeriodResultItemHolder<MostHomeworksEvent>(viewBinding.root) {


    override fun applyData(data: MostHomeworksEvent) {
        viewBinding.allHomeworksButton.setOnClickListener { clickListener.onActionButtonClick(data) }
        viewBinding.shareButton.setOnClickListener { clickListener.onShareButtonClick(data, viewBinding.root) }
        viewBinding.titleTextView.text = data.title

        // Slot at index i shows homeworks[i], so three homeworks fill the first three slots and
        // hide the fourth, while a null list hides all four; inside the lambda, viewBinding is the
        // slot binding, shadowing the holder's property.
        listOf(
            viewBinding.firstHomeworkLayout,
            viewBinding.secondHomeworkLayout,
            viewBinding.thirdHomeworkLayout,
            viewBinding.fourthHomeworkLayout
        ).forEachIndexed { index, viewBinding ->
            viewBinding.bindData(data.homeworks?.getOrNull(index), data.subjectName)
        }
    }

    /**
     * Text is set even on hidden slots, and the strike-through flag is OR-ed in, so rebinding a
     * recycled slot keeps it struck through without toggling it off.
     */
    private fun ItemPeriodResultHomewowrkBinding.bindData(homework: Homeworks?, subjectName: String?) {
        this.root.setVisibility(homework != null)
        this.subjectNameTextView.text = subjectName
        this.homeworkTextView.text = homework?.description
        this.homeworkTextView.paintFlags = this.homeworkTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
