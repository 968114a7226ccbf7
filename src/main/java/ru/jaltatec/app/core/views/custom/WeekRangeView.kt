/*
 * Shows a Monday-to-Sunday week range with previous and next arrows, and notifies a listener when
 * the shown week changes. The calendar field is the cursor: setCurrentMillis or an arrow click
 * moves it, and setupWeek snaps it to Monday, recomputes both bounds, sets arrow visibility from
 * the offset to the current week, redraws the label and notifies. The layout is inflated in
 * onFinishInflate, and the lookups in setupWeek and onClick rely on it. A click slides the label
 * out, changes the week when that animation ends, then slides the label back.
 */
package ru.jaltatec.app.core.views.custom

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import java.util.Calendar

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setBeginDayTime
import ru.jaltatec.app.core.setEndDayTime
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toMillis
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.toSec

class WeekRangeView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) :
  FrameLayout(context, attrs, defStyleAttr),
  View.OnClickListener {

    private var previousImage: Drawable? = null
    private var nextImage: Drawable? = null
    /**
     * This is null when the attribute is absent, so the default background and elevation stay as
     * they are.
     */
    private var backgroundColor: Int? = null

    private var listener: View.OnClickListener? = null

    private var dateFormatter: WeekRangeDateFormatter? = null

    private var calendar: Calendar = Calendar.getInstance()

    /**
     * Both bounds are in milliseconds. Start is Monday after setBeginDayTime and end is Sunday
     * after setEndDayTime; both are 0 until setupWeek first runs.
     */
    private var weekStartMillis: Long = 0L
    private var weekEndMillis: Long = 0L

    private var weekChangeListener: OnWeekChangeListener = EmptyWeekChangedListener()
    private var weekButtonPressedListener: OnWeekButtonPressedListener? = null

    /**
     * weekIndex counts weeks from the current week. With weekLimit 2, the next arrow's visibility
     * flag turns false at index 2 and the previous arrow's flag turns false at -2.
     */
    private var weekIndex: Int = 0
    private var weekLimit: Int = 2

    init {
        if (attrs != null) {
            handleAttributes(attrs)
        }
    }

    private fun handleAttributes(attrs: AttributeSet) {
        val typedArray =
          context.obtainStyledAttributes(attrs, R.styleable.WeekRangeView)

        previousImage = typedArray.getDrawable(R.styleable.WeekRangeView_previousActionIcon)
        nextImage = typedArray.getDrawable(R.styleable.WeekRangeView_nextActionIcon)
        // hasValue separates a missing attribute from an explicit color 0, so a transparent value
        // still counts as set.
        backgroundColor = if (typedArray.hasValue(R.styleable.WeekRangeView_weekViewBackground)) {
            typedArray.getColor(R.styleable.WeekRangeView_weekViewBackground, 0)
        } else {
            null
        }

        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Inflating without attaching and then calling addView makes the layout root a single
        // child of this view.
        LayoutInflater.from(context)
          .inflate(R.layout.view_week_range, this, false)
          .also { addView(it) }

        findViewById<ImageView>(R.id.nextWeek).setOnClickListener(this)
        findViewById<ImageView>(R.id.previousWeek).setOnClickListener(this)

        previousImage?.let { findViewById<ImageView>(R.id.previousWeek).setImageDrawable(it) }
        nextImage?.let { findViewById<ImageView>(R.id.nextWeek).setImageDrawable(it) }

        // Elevation is applied only together with a custom background color.
        backgroundColor?.let {
            setBackgroundColor(backgroundColor!!)

            elevation = 4.toPx().toFloat()
        }
    }

    /**
     * Only end positions the calendar. The start value is overwritten by setupWeek, so the week
     * shown is the one containing end, or the calendar's current time when end is null.
     */
    fun setCurrentMillis(start: Long?, end: Long?, notifyChanges: Boolean = true) {
        resetCalendar()
        start?.let { weekStartMillis = it.toMillis() }
        end?.let { calendar.timeInMillis = it.toMillis(); weekEndMillis = it.toMillis() }
        setupWeek(notifyChanges)
    }

    /**
     * The result is rounded rather than truncated, so a 23- or 25-hour daylight-saving day still
     * gives a whole week count. For example, a start 1,209,600,000 ms after the current Monday
     * gives 2.
     */
    private fun calculateWeekOffset(weekStartMillis: Long) {
        val checkWeek = Calendar.getInstance()
        checkWeek.timeInMillis = System.currentTimeMillis()
        checkWeek.firstDayOfWeek = Calendar.MONDAY
        // firstDayOfWeek is set before DAY_OF_WEEK so that on a Sunday the calendar moves back to
        // that week's Monday instead of forward.
        checkWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        checkWeek.setBeginDayTime()
        val currentWeekStart = checkWeek.timeInMillis
        val weekMillis = 7L * 24 * 60 * 60 * 1000
        this.weekIndex = Math.round((weekStartMillis - currentWeekStart) / weekMillis.toDouble()).toInt()
    }

    /**
     * The shared calendar gets a Monday week start so that the Monday snap in setupWeek stays
     * within the same week.
     */
    private fun resetCalendar() {
        with(calendar) {
            setBeginDayTime()
            firstDayOfWeek = Calendar.MONDAY
        }
    }

    private fun setupWeek(notifyChanges: Boolean = true) {
        with(calendar) {
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            setBeginDayTime()
            weekStartMillis = timeInMillis
            add(Calendar.DATE, 6)
            setEndDayTime()
            weekEndMillis = timeInMillis
        }
        calculateWeekOffset(weekStartMillis)
        findViewById<ImageView>(R.id.nextWeek).setVisibility(weekIndex < weekLimit)
        findViewById<ImageView>(R.id.previousWeek).setVisibility(weekIndex > -weekLimit)
        showWeekPeriod()
        if (notifyChanges) {
            weekChangeListener.onWeekChanged(weekStartMillis, weekEndMillis)
        }
    }

    /**
     * The label is drawn only once a formatter exists; setDateFormatter triggers this redraw.
     */
    private fun showWeekPeriod() {
        dateFormatter?.let { formatDateRange() }
    }

    private fun formatDateRange() {
        val formattedDate = getColoredDateString()

        findViewById<TextView>(R.id.weekText)?.let {
            it.text = HtmlCompat.fromHtml(formattedDate, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Timestamps go through toSec before formatting. Days 3 and 9 of one month give "3 - 9 month",
     * and a week spanning two months names both months, as in "28 month1 - 3 month2".
     */
    private fun getColoredDateString(): String {
        val formatter = dateFormatter ?: return "date formatter required"

        val startDateDay = formatter.getFormattedDate(weekStartMillis.toSec(), WeekRangeDateFormatter.DATE_FORMAT)
        val endDateDay = formatter.getFormattedDate(weekEndMillis.toSec(), WeekRangeDateFormatter.DATE_FORMAT)
        val startDateMonth = formatter.getFormattedDate(weekStartMillis.toSec(), WeekRangeDateFormatter.MONTH_FORMAT)
        val endDateMonth = formatter.getFormattedDate(weekEndMillis.toSec(), WeekRangeDateFormatter.MONTH_FORMAT)
        val dateColor = getDateColor()

        return  if (startDateMonth == endDateMonth) {
            "<font color='$dateColor'>$startDateDay - $endDateDay $startDateMonth</font>"
        } else {
            "<font color='$dateColor'>$startDateDay $startDateMonth - $endDateDay $endDateMonth</font>"
        }
    }

    /**
     * The highlight color applies when the current time falls in the half-open range from start to
     * end.
     */
    private fun getDateColor(): Int {
        val currentTimeMillis = System.currentTimeMillis()
        return if (weekStartMillis <= currentTimeMillis && currentTimeMillis < weekEndMillis) {
            ContextCompat.getColor(context, R.color.tangerine)
        } else {
            ContextCompat.getColor(context, R.color.black)
        }
    }

    /*************************************
     *                                   *
     *            ON CLICK               *
     *                                   *
     *************************************/

    override fun onClick(view: View?) {
        // The external listener runs first, on every arrow click, before the week moves.
        listener?.onClick(view)

        // For any other id, the translation stays 0; the animation still runs, and setupWeek
        // re-notifies with the week unchanged.
        var translation = 0

        when (view?.id) {
            R.id.previousWeek -> {
                calendar.add(Calendar.DAY_OF_WEEK, -7)
                // The previous week slides the label out to the right and the next week slides it
                // out to the left. The end handler receives the negated offset, so the new label
                // enters from the opposite side.
                translation = width
            }

            R.id.nextWeek -> {
                calendar.add(Calendar.DAY_OF_WEEK, 7)
                translation = -width
            }
        }

        findViewById<TextView>(R.id.weekText)
                .animate()
                .translationX(translation.toFloat())
                .setDuration(200)
                .setListener(WeeklyViewReadyToUpdateListener(-translation))
    }

    /**
     * When notifyChanges is true, the current bounds are reported at once, and they are 0 and 0 if
     * no week has been set up yet.
     */
    fun setWeekChangeListener(listener: OnWeekChangeListener,
                              notifyChanges: Boolean = false) {
        this.weekChangeListener = listener
        if (notifyChanges) {
            listener.onWeekChanged(weekStartMillis, weekEndMillis)
        }
    }

    fun setWeekButtonPressedListener(listener: OnWeekButtonPressedListener) {
        this.weekButtonPressedListener = listener
    }

    fun setDateFormatter(formatter: WeekRangeDateFormatter) {
        this.dateFormatter = formatter
        showWeekPeriod()
    }

    /**
     * The listener is only stored and forwarded from arrow clicks. Because super is not called,
     * taps on the view's body do not invoke it.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        this.listener = listener
    }

    interface OnWeekChangeListener {
        fun onWeekChanged(start: Long, end: Long)
    }

    interface OnWeekButtonPressedListener {
        fun onWeekButtonPressed(action: String)
    }

    /**
     * This no-op default lets setupWeek notify without a null check.
     */
    private class EmptyWeekChangedListener : OnWeekChangeListener {
        override fun onWeekChanged(start: Long, end: Long) {
        }
    }

    private inner class WeeklyViewReadyToUpdateListener(
            private val fromX: Int) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // The label jumps to the opposite side, then the week is recomputed and the listener
            // notified, and then the label slides back to 0. Clearing the listener stops the
            // return animation from re-entering this handler, because the view's animator keeps
            // its listener.
            findViewById<TextView>(R.id.weekText).translationX = fromX.toFloat()
            setupWeek()
            findViewById<TextView>(R.id.weekText)
                    .animate()
                    .setDuration(200)
                    .translationX(0f)
                    .setListener(null)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

}
