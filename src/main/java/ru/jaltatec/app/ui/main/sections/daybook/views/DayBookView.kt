/*
 * Contract, extending CoreView, for a day-book screen. Its driver pushes the day's lessons, week
 * data, dates, motivator text, rewards and homework progress into it, and can switch it to an
 * empty state or raise review, payment and attachment prompts. The interface itself imposes no
 * call order.
 */
package ru.jaltatec.app.ui.main.sections.daybook.views

import android.content.Context

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.DayBookResponse
import ru.jaltatec.app.core.networking.responses.DayHomeWorksProgress
import ru.jaltatec.app.core.networking.responses.Lesson

interface DayBookView : CoreView
{
    fun displayDaySchedule(daySchedule: List<Lesson>)
    fun setWeeklyViewData(response: DayBookResponse)
    fun setDate(date: Long)
    fun setNextDateTimestamp(nextDateTimestamp: Long)
    fun showMotivator(makeMotivator: String)
    fun showNeedAttachmentDialog(action: (context: Context) -> Unit)
    fun displayReward(reward: Double)
    fun showEmptyView()
    fun showDayHomeWorkProgress(dayHomeWorkProgress: DayHomeWorksProgress)
    fun hideHomeWorkProgress()
    fun dataChanged()
    fun askForReview()
    fun hidePayContainer()
}
