/*
 * Uses a single Calendar as the selected moment and redraws seven day cells from it. Weeks start
 * on Monday, so each cell is that week's Monday plus the cell index. The arrows shift the calendar
 * by whole weeks and report the new week. Tapping a cell moves to that day within the week and
 * reports the date. Setting currentMillis reports a week change only when the Monday differs.
 * Important-work dots are stored by weekday rather than by date, so they stay when the week
 * changes until they are cleared.
 */
package ru.jaltatec.app.core.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.jaltatec.app.core.setBeginDayTime
import ru.jaltatec.app.core.setEndDayTime

/**
 * A week strip: the arrows move to the previous or next week, a tap on a day selects it. Days with
 * important works are marked with a dot.
 */
class WeeklyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnDateChangeListener {
        fun onDateChanged(newTimestamp: Long)
        fun onWeekChanged(startDate: Long, finishDate: Long, currentTimestamp: Long)
    }

    /**
     * With Monday as the first day, set(DAY_OF_WEEK, MONDAY) stays in the current week, so a
     * Sunday goes back six days.
     */
    private val calendar: Calendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }
    private val dayViews = mutableListOf<TextView>()
    /**
     * Holds Calendar.DAY_OF_WEEK values, where Sunday is 1 and Saturday is 7.
     */
    private val importantDays = mutableSetOf<Int>()
    /**
     * Shows the weekday name above the day number; render may add a dot as a third line.
     */
    private val dayFormat = SimpleDateFormat("EE\nd", Locale.getDefault())
    private var listener: OnDateChangeListener? = null

    /**
     * The selected day, in milliseconds.
     */
    var currentMillis: Long
        get() = calendar.timeInMillis
        set(value) {
            // Taken before the change so that the old and new Mondays can be compared.
            val weekBefore = weekStart()
            calendar.timeInMillis = value
            render()
            if (weekStart() != weekBefore) notifyWeekChanged()
        }

    init {
        orientation = HORIZONTAL
        addView(arrow("‹") { moveWeek(-1) })
        repeat(DAYS_IN_WEEK) { index ->
            val day = TextView(context).apply {
                gravity = Gravity.CENTER
                // Zero width with weight 1 splits the space left by the arrows equally among the
                // days.
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                setOnClickListener { selectDay(index) }
            }
            dayViews.add(day)
            addView(day)
        }
        addView(arrow("›") { moveWeek(1) })
        render()
    }

    private fun arrow(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        textSize = ARROW_TEXT_SIZE
        setPadding(ARROW_PADDING, 0, ARROW_PADDING, 0)
        setOnClickListener { onClick() }
    }

    fun setDateChangeListener(listener: OnDateChangeListener) {
        this.listener = listener
    }

    fun clearImportantWorks() {
        importantDays.clear()
        render()
    }

    /**
     * dayOfWeek is a Calendar.DAY_OF_WEEK value.
     */
    fun setImportantWorks(dayOfWeek: Int, hasImportantWork: Boolean) {
        if (hasImportantWork) importantDays.add(dayOfWeek) else importantDays.remove(dayOfWeek)
        render()
    }

    private fun selectDay(index: Int) {
        val day = (calendar.clone() as Calendar).apply {
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            add(Calendar.DATE, index)
        }
        // Copies only the day and year, keeping the time of day. The year is needed because Monday
        // Dec 29 plus 4 is Jan 2 of the next year. The week stays the same, so only onDateChanged
        // fires.
        calendar.set(Calendar.DAY_OF_YEAR, day.get(Calendar.DAY_OF_YEAR))
        calendar.set(Calendar.YEAR, day.get(Calendar.YEAR))
        render()
        listener?.onDateChanged(calendar.timeInMillis)
    }

    private fun moveWeek(weeks: Int) {
        // Keeps the weekday and time, so a Wednesday becomes the following Wednesday.
        calendar.add(Calendar.WEEK_OF_YEAR, weeks)
        render()
        notifyWeekChanged()
    }

    private fun weekStart(): Long = (calendar.clone() as Calendar).apply {
        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        setBeginDayTime()
    }.timeInMillis

    private fun notifyWeekChanged() {
        val end = (calendar.clone() as Calendar).apply {
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            // Monday plus six days is Sunday, the last cell.
            add(Calendar.DATE, DAYS_IN_WEEK - 1)
            setEndDayTime()
        }
        listener?.onWeekChanged(weekStart(), end.timeInMillis, calendar.timeInMillis)
    }

    private fun render() {
        val day = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) }
        dayViews.forEach { view ->
            val selected = day.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
            val mark = if (day.get(Calendar.DAY_OF_WEEK) in importantDays) "\n•" else ""
            view.text = dayFormat.format(day.time) + mark
            view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            day.add(Calendar.DATE, 1)
        }
    }

    companion object {
        private const val DAYS_IN_WEEK = 7
        private const val ARROW_TEXT_SIZE = 24f
        private const val ARROW_PADDING = 16
    }
}
