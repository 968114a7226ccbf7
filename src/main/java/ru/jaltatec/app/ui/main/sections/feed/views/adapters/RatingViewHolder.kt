/*
 * Renders a rating widget with the user's trend text and icon and their place, which is shown only
 * when paid and replaced by a lock otherwise. It also shows a short ranking list that first
 * appears in a swapped order and moves to the real order after 1.5 seconds. applyData drives
 * showTrend, showPlace and showRankingPlaces, sets a container click handler and logs a view
 * event. compositeDisposable holds the pending animation timer; each bind disposes it and starts a
 * fresh one, so a recycled holder does not animate stale data.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.networking.models.RankingPosition
import ru.jaltatec.app.core.networking.models.Rating
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.views.GenericDiffCallback
import ru.jaltatec.app.ui.main.rating.view.widgetAdapter.RankingPlaceWidgetAdapter
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class RatingViewHolder(
        val view: View,
        val clickListener: ClickListener
) : FeedItemHolder<Rating>(view) {

    /**
     * This is a var because a disposed CompositeDisposable disposes anything added later, so each
     * bind needs a new instance.
     */
    var compositeDisposable = CompositeDisposable()
    /**
     * One adapter per holder is reused across binds; only its list is swapped through setPlaces.
     */
    val adapter = RankingPlaceWidgetAdapter(emptyList(), false)

    companion object {

        // These trend strings are used only as log values in sendLogRatingWidget.
        const val TREND_UP = "up"
        const val TREND_DOWN = "down"
        const val TREND_STABLE = "noTrend"

        // ACTION_VIEW is logged on every bind and ACTION_CLICK on a container tap.
        const val ACTION_CLICK = "click"
        const val ACTION_VIEW = "view"
    }

    interface ClickListener : FeedItemClickListener {
        fun onDetailsClick(view: View, data: Rating?)
    }

    override fun applyData(data: Rating?, paid: Boolean) {
        if (compositeDisposable.isDisposed.not()) compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()
        showTrend(data?.rankingPosition)
        showPlace(data?.rankingPosition, paid)
        // The list is shown only when rankingPlaces is non-null; a missing trend counts as Equal,
        // which means no swap.
        data?.rankingPlaces?.let { showRankingPlaces(it, data.rankingPosition?.placeTrend ?: RankingPlace.Trend.Equal) }
        view
                .findViewById<ConstraintLayout>(R.id.ratingContainer)
                .setOnClickListener {
                    clickListener.onDetailsClick(view, data)
                    sendLogRatingWidget(data, ACTION_CLICK)
                }
        sendLogRatingWidget(data, ACTION_VIEW)
    }

    fun showTrend(rankingPosition: RankingPosition?) {
        // Only Up and Down get an icon and a coloured text; anything else gets no icon and blue
        // text.
        val trendIconRes = when (rankingPosition?.placeTrend) {
            RankingPlace.Trend.Up -> R.drawable.ic_trend_up
            RankingPlace.Trend.Down -> R.drawable.ic_trend_down
            else -> null
        }
        val trendTextColor = when (rankingPosition?.placeTrend) {
            RankingPlace.Trend.Up -> R.color.grass
            RankingPlace.Trend.Down -> R.color.scarlet
            else -> R.color.bright_blue
        }
        view.findViewById<TextView>(R.id.statusTextView).apply {
            text = rankingPosition?.trendDescription
            setTextColor(ContextCompat.getColor(context, trendTextColor))
            // The icon sits in the end slot; a null drawable clears an icon left from an earlier
            // bind.
            setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    trendIconRes?.let { ContextCompat.getDrawable(context, it) },
                    null
            )
        }
    }

    fun showPlace(rankingPosition: RankingPosition?, paid: Boolean) {
        if (paid) {
            bindPaidPlace(rankingPosition)
        } else {
            bindFreePlace()
        }
    }

    private fun bindPaidPlace(rankingPosition: RankingPosition?) {
        view.findViewById<TextView>(R.id.place).setVisibility(true)
        // Place 1 gets olive drab; any other place, including null, gets dusk.
        val placeTextColorRes = if (rankingPosition?.place == 1) R.color.olive_drab else R.color.dusk
        view.context?.let {
            view.findViewById<TextView>(R.id.place).setTextColor(ContextCompat.getColor(it, placeTextColorRes))
        }
        view.findViewById<TextView>(R.id.place).text = rankingPosition?.place?.toString().orEmpty()
        view.findViewById<ImageView>(R.id.placeLock).setVisibility(false)
        // Places 1 to 3 get the yellow background; any other place, including null, gets white.
        val placeBackgroundRes = when (rankingPosition?.place) {
            in 1..3 ->  R.drawable.place_bg_widget_yellow
            else -> R.drawable.place_bg_widget_white
        }
        view.findViewById<ImageView>(R.id.placeBackground).setImageResource(placeBackgroundRes)
    }

    private fun bindFreePlace(){
        view.findViewById<TextView>(R.id.place).setVisibility(false)
        view.findViewById<ImageView>(R.id.placeLock).setVisibility(true)
        view.findViewById<ImageView>(R.id.placeBackground).setImageResource(R.drawable.place_bg_widget_white)
    }

    fun showRankingPlaces(rankingPlaces: List<RankingPlace>, trend: RankingPlace.Trend) {
        // The percentages are written into the shared RankingPlace objects, so both the real order
        // and the swapped order carry them.
        calculatePercent(rankingPlaces)
        val rankingPlacesChanged = revertRankingPlaces(rankingPlaces, trend)
        view.findViewById<RecyclerView>(R.id.ratingRecyclerView).adapter = adapter
        adapter.setPlaces(rankingPlacesChanged)
        adapter.notifyDataSetChanged()

        // Show the previous order first, then animate to the actual one
        animate(rankingPlaces, rankingPlacesChanged)
    }

    private fun revertRankingPlaces(rankingPlaceList: List<RankingPlace>, trend: RankingPlace.Trend): List<RankingPlace> {
        // If no entry is the context user, indexOf(null) returns -1 and the bounds check below
        // skips the swap.
        val myPlace = rankingPlaceList.firstOrNull { it.isContextUser }
        val placeIndex = rankingPlaceList.indexOf(myPlace)
        // An Up trend puts the user one slot lower in the shown "previous" order and Down puts
        // them one slot higher. For example, [A,U,B] with Up gives reverseIndex 2 and becomes
        // [A,B,U].
        val reverseIndex = when (trend) {
            RankingPlace.Trend.Up -> placeIndex + 1
            RankingPlace.Trend.Down -> placeIndex - 1
            else -> placeIndex
        }
        return rankingPlaceList
                .toMutableList()
                .apply {
                    // The swap happens only when both indices are in range: Up with the user at
                    // index 2 of 3 gives reverseIndex 3, so the list is unchanged.
                    if (placeIndex >= 0 && size >= reverseIndex + 1 && reverseIndex >= 0) {
                        val placeBelow = rankingPlaceList[reverseIndex]
                        // The neighbour is read from the original list so the swap does not see
                        // its own write.
                        this[placeIndex] = placeBelow
                        myPlace?.let { this[reverseIndex] = it }
                    }
                }
    }

    fun animate(rankingPlaces: List<RankingPlace>, rankingPlacesChanged: List<RankingPlace>) {
        // The timer waits on the io scheduler and the result is observed on the main thread, where
        // the adapter may be updated; errors go to an empty handler.
        compositeDisposable.add(
                Flowable.timer(1500, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The diff goes from the swapped list (old) to the real list (new).
                            // The new list is set before the updates are dispatched, so the
                            // adapter already holds it and the move is animated.
                            val diffCallback = GenericDiffCallback(rankingPlacesChanged, rankingPlaces)
                            val diffResult = DiffUtil.calculateDiff(diffCallback)
                            adapter.setPlaces(rankingPlaces)
                            diffResult.dispatchUpdatesTo(adapter)
                        }, {})
        )
    }

    /**
     * With 2 or more entries the first two get 100 and 75, and exactly 3 entries give the third
     * 50. Entries past the third, or a single entry, keep whatever percent they had.
     */
    private fun calculatePercent(places: List<RankingPlace>) {
        if (places.size >= 2) {
            places[0].percent = 100
            places[1].percent = 75
        }
        if (places.size == 3) {
            places[2].percent = 50
        }
    }

    private fun sendLogRatingWidget(data: Rating?, action: String){
        // Kotlin's toString on a null place gives the string "null".
        val place = data?.rankingPosition?.place.toString()
        val trend = when(data?.rankingPosition?.placeTrend){
            RankingPlace.Trend.Up -> TREND_UP
            RankingPlace.Trend.Down -> TREND_DOWN
            else -> TREND_STABLE
        }
        Log.logRatingWidget(view.context, javaClass, place, trend, action)
    }

}
