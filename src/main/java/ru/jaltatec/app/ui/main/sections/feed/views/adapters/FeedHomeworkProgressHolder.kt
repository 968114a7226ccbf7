/*
 * Fills a daily homework progress card from DayHomeWorksProgress: a rotating motivational phrase,
 * a completed-of-total count, a progress bar, a reward image and a rounded background loaded with
 * Glide. The percentage in precentageComplete drives the phrase, the bar, whether the reward shows
 * and which background is used. Null data falls back to 0 for the bar and visibility checks, and
 * no click handler is set for it. For non-null data, tapping the card passes the data object to
 * the listener and logs the view action.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.util.Calendar

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.DayHomeWorksProgress
import ru.jaltatec.app.core.utils.HomeworkProgressBackgroundFactory
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.utils.RewardImageFactory
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedHomeworkProgressHolder(
        val view: View,
        val feedItemClickListener: FeedItemClickListener
): FeedItemHolder<DayHomeWorksProgress>(view) {

    override fun applyData(data: DayHomeWorksProgress?, paid: Boolean) {
        view.findViewById<TextView>(R.id.motivator).text = makeMotivator(data, view.context)
        view.findViewById<TextView>(R.id.tasksCompleted).text = view.context.getString(R.string.tasks_completed, data?.completedLessonsWithHomeworksCount, data?.totalLessonsWithHomeworksCount)
        view.findViewById<ProgressBar>(R.id.dayHomeWorkProgressBar).progress = data?.precentageComplete ?:0
        // Scales the percentage to the bar's max, e.g. max 1000 and 40 percent gives 400.0, and
        // max 100 gives 40.0; a null percentage uses 1 here, unlike the 0 used for the bar.
        val progressPercent = (view.findViewById<ProgressBar>(R.id.dayHomeWorkProgressBar).max.toDouble() * (data?.precentageComplete?:1)) / 100

        // The reward shows only for percentages outside 0..99, e.g. 100 is visible, 50 is hidden,
        // and null counts as 0 and is hidden.
        view.findViewById<ImageView>(R.id.reward).visibility = if((data?.precentageComplete?:0) in 0..99) View.GONE else View.VISIBLE

        view.findViewById<ImageView>(R.id.reward).setImageDrawable(RewardImageFactory.getRewadByProgress(itemView.context, progressPercent.toDouble()))


        // Percentages outside 0..99 use the fixed progress_background drawable; anything in range
        // asks the factory, which takes no progress argument.
        val progressBackground = if((data?.precentageComplete?:0) !in 0..99) {
            R.drawable.progress_background
        } else {
            HomeworkProgressBackgroundFactory.getResByProgress()
        }

        // Converts 10 dp to pixels using the system display metrics, e.g. density 3.0 gives 30 px;
        // toInt truncates fractional pixels.
        val CORNER_DOOM = Resources.getSystem()
        val CORNER_RADIUS: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f, CORNER_DOOM.displayMetrics
        )

        val requestOptions = RequestOptions ()
        requestOptions.transforms(RoundedCorners(CORNER_RADIUS.toInt()))

        //Загружаем изображение в качестве заднего фона
        Glide.with(view.findViewById<ImageView>(R.id.background_image).context).load(progressBackground).apply(requestOptions).into(view.findViewById<ImageView>(R.id.background_image))

        if (data != null) {
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    feedItemClickListener.feedItemClick(data)
                    Log.logViewAction(this@FeedHomeworkProgressHolder.javaClass, v)

                }
            })
        }
    }

    /**
     * Chooses a phrase array by percentage: 0 picks start phrases, 1..99 picks middle phrases, and
     * everything else, including 100, negative values and null, picks finish phrases. The index is
     * the day of the year modulo the array size, so the phrase stays the same all day and rotates
     * daily, e.g. day 45 with 7 phrases gives index 3. The result is null when resources are
     * unavailable.
     */
    private fun makeMotivator (dayHomeworksProgress: DayHomeWorksProgress?, context: Context) : String? {
        val startPhrases = context.resources?.getStringArray(R.array.start_phrase)
        val middlePhrases = context.resources?.getStringArray(R.array.middle_phrase)
        val finishPhrases = context.resources?.getStringArray(R.array.finish_phrase)

        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)


        val donePercent = dayHomeworksProgress?.precentageComplete

        return when (donePercent) {
            in 0..0 -> startPhrases?.get(currentDay % startPhrases.size)
            in 1..99 -> middlePhrases?.get(currentDay % middlePhrases.size)
            else -> finishPhrases?.get(currentDay % finishPhrases.size)
        }
    }
}
