/*
 * Binds a grades rating widget into a feed row: a coloured trend label, the parallel and class
 * places (a number or a lock), and a horizontal list of ranking places. applyData runs every step
 * and first disposes any timer left from an earlier bind, because the holder and its adapter are
 * reused across items. The list is first submitted with the context user moved one slot away from
 * where the trend says it went, and 1.5 seconds later the real order is submitted, so the change
 * shows as movement.
 */
package ru.jaltatec.app.ui.main.sections.grades.rating

import android.view.View

import androidx.core.content.ContextCompat

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.networking.globalModels.RatingTrend
import ru.jaltatec.app.core.networking.globalModels.Trend
import ru.jaltatec.app.core.networking.gradesScreen.GradesRanking
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingRankingPlace
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingWidget
import ru.jaltatec.app.databinding.ItemRatingWidgetGradesBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.grades.rating.widgetAdapterHorizontal.RankingPlaceHorizontalWidgetAdapter

class RatingWidgetGradesViewHolder(
    val viewBinding: ItemRatingWidgetGradesBinding,
    val clickListener: ClickListener
) : FeedItemHolder<GradesRatingWidget>(viewBinding.root) {

    /**
     * Replaced on each bind rather than cleared, because RxJava disposes anything added to an
     * already disposed CompositeDisposable straight away.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()

    val adapter = RankingPlaceHorizontalWidgetAdapter()

    override fun applyData(data: GradesRatingWidget) {
        // Cancels a pending timer from the previous item, which would otherwise submit that item's
        // places into this reused row.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()

        showTrend(data.trend)
        showParallelPlace(data.parallelRanking)
        showClassPlace(data.groupRanking)
        // With no ranking places nothing is submitted and no timer starts; a missing trend counts
        // as Equal, which leaves the order unswapped.
        data.rankingPlaces?.let { showRankingPlaces(it, data.trend?.value ?: Trend.Equal) }
        viewBinding.ratingCommonRoot.setOnClickListener { clickListener.onDetailsClick(viewBinding.root, data) }
    }

    private fun showTrend(trend: RatingTrend?) {
        // Only Up and Down get an icon; any other or null trend clears the end drawable.
        val icon = when (trend?.value) {
            Trend.Up -> R.drawable.ic_trend_up
            Trend.Down -> R.drawable.ic_trend_down
            else -> null
        }
        val color = when (trend?.value) {
            Trend.Up -> R.color.dk_bright_grass
            Trend.Down -> R.color.dk_default_red
            else -> R.color.dk_default_blue
        }
        viewBinding.statusTextView.apply {
            text = trend?.description
            setTextColor(ContextCompat.getColor(context, color))
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon?.let { ContextCompat.getDrawable(context, icon) }, null)
        }
    }

    private fun showParallelPlace(rankingPosition: GradesRanking?) {
        // Only an explicit true shows the lock; false, null metadata or a null ranking all take
        // the numbered branch.
        when (rankingPosition?.metadata?.isRestricted) {
            true -> bindParallelFreePlace()
            else -> bindParallelPaidPlace(rankingPosition)
        }
    }

    private fun bindParallelPaidPlace(rankingPosition: GradesRanking?) {
        viewBinding.place.setVisibility(true)
        viewBinding.place.text = rankingPosition?.place.toString()
        viewBinding.placeLock.setVisibility(false)
    }

    private fun bindParallelFreePlace() {
        viewBinding.place.setVisibility(false)
        viewBinding.placeLock.setVisibility(true)
        viewBinding.placeBackground.setImageResource(R.drawable.place_widget_white)
    }

    private fun showClassPlace(rankingPosition: GradesRanking?) {
        when (rankingPosition?.metadata?.isRestricted) {
            true -> bindClassFreePlace()
            else -> bindClassPaidPlace(rankingPosition)
        }
    }

    private fun bindClassPaidPlace(rankingPosition: GradesRanking?) {
        viewBinding.placeClass.setVisibility(true)
        viewBinding.placeClass.text = rankingPosition?.place.toString()
        viewBinding.placeClassLock.setVisibility(false)
    }

    private fun bindClassFreePlace() {
        viewBinding.placeClass.setVisibility(false)
        viewBinding.placeClassLock.setVisibility(true)
    }

    private fun showRankingPlaces(rankingPlaces: List<GradesRatingRankingPlace>, trend: Trend) {
        val placesToShow = revertRankingPlaces(rankingPlaces, trend)
        viewBinding.ratingRecyclerView.adapter = adapter
        // The commit callback fires once the shifted list is applied, so the 1.5 second delay
        // counts from when the starting order is in place.
        adapter.submitList(placesToShow) {
            animate(rankingPlaces)
        }
    }

    // Shows the context user at the previous position so the trend can be animated afterwards
    private fun revertRankingPlaces(
        rankingPlaces: List<GradesRatingRankingPlace>,
        trend: Trend
    ): List<GradesRatingRankingPlace> {
        // Example: places [A, U, B] with U as the context user at index 1. Up trades with index 2,
        // giving [A, B, U], and the later real list shows U rising one place. Down trades with
        // index 0, giving [U, A, B].
        val current = rankingPlaces.firstOrNull { it.isContextUser }
        val currentPosition = rankingPlaces.indexOf(current)
        val placeToTrade = when (trend) {
            Trend.Up -> currentPosition + 1
            Trend.Down -> currentPosition - 1
            else -> currentPosition
        }
        return rankingPlaces.toMutableList().apply {
            // If there is no context user (index -1), or the trade index falls off either end, the
            // copy is returned in its original order.
            if (currentPosition >= 0 && size >= placeToTrade + 1 && placeToTrade >= 0)  {
                val placeToTradeItem = this[placeToTrade]
                this[currentPosition] = placeToTradeItem
                current?.let { this[placeToTrade] = current }
            }
        }
    }

    /**
     * The delay runs on the io scheduler and the submit on the main thread; errors are dropped.
     * The subscription joins the current compositeDisposable, so the next applyData cancels it.
     */
    fun animate(rankingPlaces: List<GradesRatingRankingPlace>) {
        compositeDisposable.add(
            Flowable
                .timer(1500, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { adapter.submitList(rankingPlaces) },
                    { /* ignore */ }
                )
        )
    }

    /**
     * The host implements this to get taps on the whole widget, with the row's root view and the
     * bound data.
     */
    interface ClickListener : FeedItemClickListener {
        fun onDetailsClick(view: View, data: GradesRatingWidget)
    }

    companion object {
        const val TREND_UP = "up"
        const val TREND_DOWN = "down"
        const val TREND_STABLE = "noTrend"

        const val ACTION_VIEW = "view"
        const val ACTION_CLICK = "click"
    }
}
