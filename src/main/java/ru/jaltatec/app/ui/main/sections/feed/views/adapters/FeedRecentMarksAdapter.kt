/*
 * Feeds a RecyclerView with recent marks and, through the sticky-headers library, shows a header
 * per calendar day above them. The adapter reads recentMarks and paid only at bind time, so after
 * reassigning either, the adapter must be notified before rows change. Each row holder keeps its
 * mark and draws a mood-coloured arc from the category percentages. It fills the subject and
 * reason text one way in paid mode and another in free mode. A click sets shared-element
 * transition names before passing the mark and row view to the FeedItemClickListener, and
 * wasViewed lets callers hide the new-mark marker afterwards.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter

import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.item_feed_recent_mark.view.*
import kotlinx.android.synthetic.main.item_recent_mark_header.view.*

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.sumByFloat
import ru.jaltatec.app.core.networking.responses.Mark
import ru.jaltatec.app.core.networking.responses.RecentMark
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener

class FeedRecentMarksAdapter(
    var recentMarks: List<RecentMark>,
    var paid: Boolean,
    private val feedItemClickListener: FeedItemClickListener
) : RecyclerView.Adapter<FeedRecentMarksAdapter.RecentMarkViewHolder>(),
    StickyRecyclerHeadersAdapter<FeedRecentMarksAdapter.StickyHeaderHolder> {
    /**
     * The header id is only the day of the year, taken from date in seconds times 1000 in the
     * device time zone, with a null date treated as epoch 0. Marks from the same day of different
     * years therefore get equal ids and can share one header.
     */
    override fun getHeaderId(position: Int): Long {
        val c = Calendar.getInstance()
        c.timeInMillis = (recentMarks[position].date ?: 0) * 1000
        return c.get(Calendar.DAY_OF_YEAR).toLong()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?): StickyHeaderHolder = StickyHeaderHolder(
        LayoutInflater.from(parent?.context).inflate(
            R.layout.item_recent_mark_header, parent, false
        )
    )

    override fun onBindHeaderViewHolder(holder: StickyHeaderHolder, position: Int) {
        holder.bindTo(recentMarks[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecentMarkViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_feed_recent_mark,
            parent, false
        ), feedItemClickListener
    )


    /**
     * Any exception during binding is printed and swallowed, so the row may keep partly bound
     * views or data from its previous item.
     */
    override fun onBindViewHolder(holder: RecentMarkViewHolder, position: Int) {
        try {
            holder.bindTo(recentMarks[position], paid)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = recentMarks.size

    class StickyHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A null date becomes 0 for all three checks, and the label is upper-cased with
         * Locale.ROOT whether it is today, yesterday or a "d MMMM" date.
         */
        fun bindTo(recentMark: RecentMark) = with(itemView) {
            val context = date_1.context
            date_1.text = when {
                DateFormat.isToday(recentMark.date ?: 0L) -> context.getString(R.string.feed_summary_today)
                DateFormat.isYesterday(recentMark.date ?: 0L) -> context.getString(R.string.feed_summary_yesterday)
                else -> DateFormat.dateFromTimestamp(recentMark.date ?: 0L, "d MMMM")
            }.toUpperCase(Locale.ROOT)
        }
    }

    class RecentMarkViewHolder(itemView: View, private val clickListener: FeedItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Set first in bindTo; bindProgress, bindIndicator and wasViewed read this field, and a
         * lateinit read before the first bind throws.
         */
        private lateinit var recentMark: RecentMark
        fun bindTo(recentMark: RecentMark, paid: Boolean) = with(itemView) {
            this@RecentMarkViewHolder.recentMark = recentMark
            // Names are built at click time from firstMark's id, so a missing firstMark appends
            // the text "null".
            setOnClickListener {
                val transitionName: String =
                    if (recentMark.isDoubleMark) "firstMarkProgress" + recentMark.firstMark?.id else "singleMarkProgress" + recentMark.firstMark?.id
                progress.transitionName = transitionName
                clickListener.feedItemClick(recentMark, this)
            }
            // A null isNew counts as false and hides the marker.
            isViewedMarker.setVisibility(recentMark.isNew == true)
            markView.text = recentMark.value
            markView.setTextColor(
                MarkBackgroundFactory.getMarkMoodColor(
                    context,
                    recentMark.firstMark
                )
            )
            // Must run after the field assignment above, because bindProgress reads recentMark
            // from the holder rather than taking it as a parameter.
            bindProgress(itemView)
            bindIndicator(itemView, recentMark.indicator)
            if (paid) bindPaid(recentMark, itemView) else bindFree(recentMark, itemView)
        }

        /**
         * Only Up and Down get icons; any other value, including null, clears the image.
         */
        private fun bindIndicator(itemView: View, indicator: RecentMark.Indicator?) {
            itemView.trendImageView.setImageDrawable(
                when (indicator) {
                    RecentMark.Indicator.Up -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_up_blue)
                    RecentMark.Indicator.Down -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_down_blue)
                    else -> null
                }
            )
            // Uses the holder's stored mark, so the name matches the one set by the click handler.
            itemView.trendImageView.transitionName = "Indicator" + recentMark.firstMark?.id
        }

        private fun bindProgress(itemView: View) {
            // Percent sums per mood over the categories with mark number 0
            val createdOnMoodRelation =
                recentMark.categories
                    ?.groupBy { it.markNumber }?.get(0)
                    ?.groupBy { it.mood }
            val goodPercent =
                createdOnMoodRelation
                    ?.get(Mark.Mood.Good.name)
                    ?.sumByFloat { it.percent ?: 0f }
            val averagePercent =
                createdOnMoodRelation
                    ?.get(Mark.Mood.Average.name)
                    ?.sumByFloat { it.percent ?: 0f }
            val badPercent =
                createdOnMoodRelation
                    ?.get(Mark.Mood.Bad.name)
                    ?.sumByFloat { it.percent ?: 0f }
            // The arc of the mark's mood starts after the arcs of the better moods
            val startPercent =
                when (recentMark.firstMark?.mood) {
                    Mark.Mood.Good.name -> 0f
                    Mark.Mood.Average.name -> goodPercent ?: 0f
                    Mark.Mood.Bad.name -> (goodPercent ?: 0f) + (averagePercent
                        ?: 0f)
                    else -> 0f
                }
            // Worked case: if the mark-0 categories give Good 40, Average 35 and Bad 25, then a
            // Bad first mark draws from 75 with a sweep of 25, and an Average one from 40 with 35.
            // An unknown or missing mood draws nothing.
            val percent =
                when (recentMark.firstMark?.mood) {
                    Mark.Mood.Good.name -> goodPercent ?: 0f
                    Mark.Mood.Average.name -> averagePercent ?: 0f
                    Mark.Mood.Bad.name -> badPercent ?: 0f
                    else -> 0f
                }
            val markMoodColor =
                MarkBackgroundFactory.getMarkMoodColor(
                    itemView.context,
                    recentMark.firstMark
                )
            // Both ends get the same colour, so the arc has no gradient.
            itemView.progress.firstWayColorStart = markMoodColor
            itemView.progress.firstWayColorEnd = markMoodColor
            itemView.progress?.firstWayStartPercent = startPercent
            itemView.progress.firstWayPercent = percent
        }

        private fun bindFree(
            recentMark: RecentMark,
            itemView: View
        ) {
            // Free mode shows a category label (final, important or current) instead of the
            // subject name.
            itemView.subjectName.text = itemView.context.getString(
                when {
                    recentMark.isFinal -> R.string.by_subject
                    recentMark.isImportant -> R.string.important_1
                    else -> R.string.current
                }
            )
            // Final marks show their type text. Other marks show the lesson date as "d MMM" inside
            // the by_s string.
            itemView.reason.text =
                (if (recentMark.isFinal)
                    recentMark.markTypeText
                else {
                    val dateFromTimestamp =
                        DateFormat.dateFromTimestamp(recentMark.lesson?.date, "d MMM")
                    itemView.context.getString(R.string.by_s, dateFromTimestamp)
                })
        }

        private fun bindPaid(
            recentMark: RecentMark,
            itemView: View
        ) {
            // Paid mode shows the subject name, which stays null when the subject or its name is
            // missing.
            itemView.subjectName.text =
                recentMark.subject?.name
            itemView.reason.text =
                (if (recentMark.isFinal)
                    recentMark.markTypeText
                else {
                    val dateFromTimestamp =
                        DateFormat.dateFromTimestamp(recentMark.lesson?.date, "d MMM")
                    // Paid mode puts the short mark type before the lesson date in one formatted
                    // string.
                    itemView.context.getString(
                        R.string.s_by_s,
                        recentMark.shortMarkTypeText,
                        dateFromTimestamp
                    )
                })
        }

        fun wasViewed(mark: RecentMark?) {
            // Rows are matched only by timestamp, so every bound row with an equal date is
            // cleared. A null mark gives a null date, which matches a row whose mark has no date.
            if (mark?.date == recentMark.date) {
                itemView.isViewedMarker.setVisibility(false)
            }
        }

    }
}
