/*
 * Binds a feed card for a user's overall rating: a trend line, parallel and class places, and a
 * vertical ranking list. On each bind, applyData first cancels any timer left from an earlier
 * bind, then fills the trend, both place widgets and the list. The list is submitted twice, first
 * with the context user shifted one step against the trend and then, 1500 ms later on the main
 * thread, in the real order, so the list's change animation shows the move. Taps on the card or on
 * its list mask both reach the feed click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList

import androidx.core.content.ContextCompat
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.feedScreen.rating.events.common.FeedCommonRatingEvent
import ru.jaltatec.app.core.networking.feedScreen.rating.events.common.FeedRanking
import ru.jaltatec.app.core.networking.feedScreen.rating.events.common.FeedRankingPlace
import ru.jaltatec.app.core.networking.globalModels.RatingTrend
import ru.jaltatec.app.core.networking.globalModels.Trend
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemRatingCommonBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.ratingsList.widgetAdapterVertical.RankingPlaceVerticalWidgetAdapter

class RatingCommonHolder(
    val viewBinding: ItemRatingCommonBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedCommonRatingEvent>(viewBinding.root) {

    /**
     * This is replaced on every bind because a disposed CompositeDisposable disposes anything
     * added to it at once, so the delayed list update would never run.
     */
    var compositeDisposable = CompositeDisposable()

    /**
     * One adapter per holder is reattached on each bind and receives both the shifted list and the
     * real list.
     */
    val adapter = RankingPlaceVerticalWidgetAdapter()

    override fun applyData(data: FeedCommonRatingEvent) {
        // Disposing stops a pending timer from an earlier bind, which would otherwise push the
        // previous event's list into this adapter.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        compositeDisposable = CompositeDisposable()

        showTrend(data.trend)
        showParallelPlace(data.parallelRanking)
        showClassPlace(data.groupRanking)

        data.rankingPlaces?.let {
            // A missing trend counts as Equal, which leaves the first list in its real order.
            showRankingPlaces(it, data.trend?.value ?: Trend.Equal)
        }

        viewBinding.ratingCommonRoot.setOnClickListener {
            feedItemClickListener.feedItemClick(
                data,
                viewBinding.root
            )
        }
        // The mask covers the list, so taps on it are forwarded to the root to fire the same feed
        // click.
        viewBinding.ratingRecyclerViewMask.setOnClickListener {
            viewBinding.ratingCommonRoot.callOnClick()
        }
    }

    /**
     * Up gives the up icon in green, Down gives the down icon in red, and any other or missing
     * trend gives blue text with no icon; a null end drawable clears any icon left from an earlier
     * bind.
     */
    private fun showTrend(trend: RatingTrend?) = with(viewBinding) {

        val value = trend?.value
        val icon = when (value) {
            Trend.Up -> R.drawable.ic_trend_up
            Trend.Down -> R.drawable.ic_trend_down
            else -> null
        }

        val colorRes = when (value) {
            Trend.Up -> R.color.dk_bright_grass
            Trend.Down -> R.color.dk_default_red
            else -> R.color.dk_default_blue
        }

        statusTextView.text = trend?.description
        statusTextView.setTextColor(ContextCompat.getColor(statusTextView.context, colorRes))
        statusTextView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            icon?.let { ContextCompat.getDrawable(statusTextView.context, icon) },
            null
        )
    }

    private fun showParallelPlace(rankingPosition: FeedRanking?) = with(viewBinding) {
        // Only an explicit true shows the lock; a null ranking or null metadata takes the number
        // branch, and a null place shows empty text.
        if (rankingPosition?.metadata?.isRestricted == true) {
            bindParallelFreePlace()
        } else {
            bindParallelPaidPlace(rankingPosition)
        }
    }

    private fun bindParallelPaidPlace(rankingPosition: FeedRanking?): Unit = with(viewBinding) {
        place.setVisibility(true)
        place.text = rankingPosition?.place?.toString().orEmpty()
        placeLock.setVisibility(false)
    }

    private fun bindParallelFreePlace(): Unit = with(viewBinding) {
        place.setVisibility(false)
        placeLock.setVisibility(true)
        placeBackground.setImageResource(R.drawable.place_widget_white)
    }

    private fun showClassPlace(rankingPosition: FeedRanking?) =
        with(viewBinding) {
            if (rankingPosition?.metadata?.isRestricted == true) {
                bindClassFreePlace()
            } else {
                bindClassPaidPlace(rankingPosition)
            }
        }

    private fun bindClassPaidPlace(rankingPosition: FeedRanking?): Unit = with(viewBinding) {
        placeClass.setVisibility(true)
        placeClass.text = rankingPosition?.place?.toString().orEmpty()
        placeClassLock.setVisibility(false)
    }

    private fun bindClassFreePlace(): Unit = with(viewBinding) {
        placeClass.setVisibility(false)
        placeClassLock.setVisibility(true)
    }


    private fun showRankingPlaces(rankingPlaces: List<FeedRankingPlace>, trend: Trend) {

            val revertedRanking = rankingPlaces.revertRankingPlaces(trend)

            viewBinding.ratingRecyclerView.adapter = this.adapter
            // The callback runs after this shifted list has been submitted, so the timer starts
            // only then.
            adapter.submitList(revertedRanking) {
                animate(rankingPlaces)
            }
        }

        // Swaps the context user with its neighbour in the trend direction, so the list can animate back to the actual order
        private fun List<FeedRankingPlace>.revertRankingPlaces(trend: Trend): List<FeedRankingPlace> {
            val rankingPlace = this.firstOrNull { it.isContextUser }
            val index = indexOf(rankingPlace)
            val newIndex = when (trend) {
                Trend.Up -> index + 1
                Trend.Down -> index - 1
                else -> index
            }
            return toMutableList().also {
                // With no context user, index is -1 and an unchanged copy is returned. For
                // example, [A, B, U, C] with Up gives newIndex 3 and [A, B, C, U], and with Down
                // it gives newIndex 1 and [A, U, B, C]. If the user is last under Up or first
                // under Down, newIndex falls outside the list and nothing moves.
                if (index >= 0 && it.size >= newIndex + 1 && newIndex >= 0) {
                    it[index] = it[newIndex]
                    rankingPlace?.let { approvedPlace ->
                        it[newIndex] = approvedPlace
                    }
                }
            }
        }

        fun animate(rankingPlaces: List<FeedRankingPlace>) {
            // Because the timer sits in the current disposable set, the next bind cancels it.
            compositeDisposable.add(
                Flowable.timer(1500, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        adapter.submitList(rankingPlaces)
                    }, {
                    })
            )
        }
    }
