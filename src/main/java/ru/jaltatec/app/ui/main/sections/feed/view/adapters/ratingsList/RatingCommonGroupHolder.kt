/*
 * Binds a group rating feed card with three parts: a trend line with its colour and icon, the
 * user's place (or a lock when the ranking is restricted), and a vertical list of ranking places.
 * The list is animated from the user's previous position to the current one. applyData first
 * submits a reordered copy built by revertRankingPlaces. Once that copy is committed, animate
 * starts a 1.5 second timer that submits the real order, so the adapter shows the move. The timer
 * is held in compositeDisposable, which is replaced on each bind so that a timer from an earlier
 * bind never reaches the reused adapter.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemRatingCommonGroupBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.widgetAdapterVertical.RankingPlaceVerticalWidgetAdapter
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedCommonGroupRatingEvent
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedRanking
import ru.jaltatec.core.networking.feedScreen.rating.events.common.FeedRankingPlace
import ru.jaltatec.core.networking.globalModels.RatingTrend
import ru.jaltatec.core.networking.globalModels.Trend

@SuppressLint("SetTextI18n")
class RatingCommonGroupHolder(
    val viewBinding: ItemRatingCommonGroupBinding,
    private val feedItemClickListener: FeedItemClickListener
) :
    FeedItemHolder<FeedCommonGroupRatingEvent>(viewBinding.root) {

    /**
     * Holds the pending animation timer of the current bind. It is a var because a disposed
     * CompositeDisposable disposes anything added to it later, so applyData swaps in a fresh one.
     */
    var compositeDisposable = CompositeDisposable()
    /**
     * One adapter per holder, reattached to the recycler view on each bind that has ranking
     * places.
     */
    val adapter = RankingPlaceVerticalWidgetAdapter()

    override fun applyData(data: FeedCommonGroupRatingEvent) {
        // Cancels a timer still pending from a previous bind, which would otherwise submit that
        // item's list into this item's adapter.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()
        showTrend(data.trend)
        showClassPlace(data.groupRanking)
        // When rankingPlaces is null the list is not resubmitted, so the recycler keeps what it
        // showed before. A missing trend counts as Equal, which leaves the order untouched.
        data.rankingPlaces?.let { list ->
            showRankingPlaces(list, data.trend?.value ?: Trend.Equal)
        }
        viewBinding.ratingCommonGroupRoot.setOnClickListener {
            feedItemClickListener.feedItemClick(data, viewBinding.root)
        }
        // The mask over the list forwards taps to the root, so tapping the list opens the same
        // item as tapping the card.
        viewBinding.ratingRecyclerViewMask.setOnClickListener {
            viewBinding.ratingCommonGroupRoot.callOnClick()
        }
    }

    private fun showTrend(trend: RatingTrend?) {
        viewBinding.apply {
            val statusIcon = when (trend?.value) {
                Trend.Up -> R.drawable.ic_trend_up
                Trend.Down -> R.drawable.ic_trend_down
                else -> null
            }

            // Up is green and Down is red; anything else, including a null trend, is blue with no
            // icon, and a null trend also clears the text.
            val statusTextColor = when (trend?.value) {
                Trend.Up -> R.color.dk_bright_grass
                Trend.Down -> R.color.dk_default_red
                else -> R.color.dk_default_blue
            }

            statusTextView.apply {
                text = trend?.description
                setTextColor(ContextCompat.getColor(context, statusTextColor))
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    statusIcon?.let { ContextCompat.getDrawable(context, it) },
                    null
                )
            }
        }
    }

    private fun showClassPlace(rankingPosition: FeedRanking?) {
        // Only an explicit true hides the place; a null ranking or metadata falls to the paid
        // branch and shows empty text.
        val isRestricted = rankingPosition?.metadata?.isRestricted == true
        if (isRestricted) {
            bindClassFreePlace()
        } else {
            bindClassPaidPlace(rankingPosition)
        }
    }

    private fun bindClassPaidPlace(rankingPosition: FeedRanking?) {
        viewBinding.place.apply {
            setVisibility(true)
            text = rankingPosition?.place?.toString()
        }
        viewBinding.placeLock.setVisibility(false)
    }

    private fun bindClassFreePlace() {
        viewBinding.place.setVisibility(false)
        viewBinding.placeLock.setVisibility(true)
    }

    private fun showRankingPlaces(rankingPlaces: List<FeedRankingPlace>, trend: Trend) {
        val list = revertRankingPlaces(rankingPlaces, trend)
        viewBinding.ratingRecyclerView.adapter = adapter
        // The commit callback runs once the swapped list is in place, so the timer starts only
        // after the previous position is on screen.
        adapter.submitList(list) {
            animate(rankingPlaces)
        }
    }

    // Swaps the context user with its neighbour so the list first shows the previous position
    private fun revertRankingPlaces(
        rankingPlaces: List<FeedRankingPlace>,
        trend: Trend
    ): List<FeedRankingPlace> {
        val userRanking = rankingPlaces.firstOrNull { it.isContextUser }
        val userIndex = rankingPlaces.indexOfFirst { it == userRanking }

        // Example: places A, B, U, C with U as the context user and trend Up give userIndex 2 and
        // swapIndex 3, so the first list is A, B, C, U and the later real list moves U up one
        // step. Down would give swapIndex 1 and the list A, U, B, C.
        val swapIndex = when (trend) {
            Trend.Up -> userIndex + 1
            Trend.Down -> userIndex - 1
            else -> userIndex
        }

        return rankingPlaces.toMutableList().apply {
            // No swap happens without a context user (userIndex -1) or when the neighbour is out
            // of range, e.g. Up with the user last, where swapIndex equals the size. Equal swaps
            // the user with itself.
            if (userIndex >= 0 && this.size >= (swapIndex + 1) && swapIndex >= 0) {
                val swapElement = this[swapIndex]
                this[userIndex] = swapElement
                if (userRanking != null) {
                    this[swapIndex] = userRanking
                }
            }
        }
    }

    fun animate(rankingPlaces: List<FeedRankingPlace>) {
        // The delay runs on the io scheduler and the result is observed on the main thread, where
        // the adapter may be touched; errors are ignored.
        val flowable = Flowable.timer(1500, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(flowable.subscribe(
            { adapter.submitList(rankingPlaces) },
            { }
        )
        )
    }
}
