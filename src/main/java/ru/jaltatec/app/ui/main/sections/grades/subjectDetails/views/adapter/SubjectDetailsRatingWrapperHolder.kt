/*
 * ViewHolder that shows a short ranking excerpt for a subject. On construction it injects its
 * dependencies, attaches a RankingPlaceAdapter to the nested RecyclerView and passes show-more
 * taps to the outer click listener. applyData scales each place's averageMark to a percent of the
 * highest mark and sorts by that percent, highest first. preparePlaces then picks three rows
 * around the context user, and showPlaces submits them with the current payment state.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.rating.view.adapter.RankingPlaceAdapter
import ru.jaltatec.app.ui.main.rating.view.adapter.RankingPlaceItem
import ru.jaltatec.app.ui.main.rating.view.adapter.RatingItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.data.SubjectDetailsRatingWrapper

class SubjectDetailsRatingWrapperHolder(
    val view: View,
    val clickListener: SubjectDetailsAdapter.ClickListener
) : FeedItemHolder<SubjectDetailsRatingWrapper>(view), RankingPlaceAdapter.ClickListener {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var subscriptionStateProvider: ISubscriptionStateProvider

    var adapter: RankingPlaceAdapter

    init {
        // Injection must run first, because the adapter below reads subscriptionStateProvider,
        // which is a lateinit field.
        DnevnikApp.appComponent.inject(this)

        adapter = RankingPlaceAdapter(this, subscriptionStateProvider.getPaymentState(), true)

        view.findViewById<RecyclerView>(R.id.ratingRecyclerView).adapter = adapter
        view.findViewById<TextView>(R.id.showMoreRating).setOnClickListener {
            clickListener.openAllPlacesClick(it)
        }

    }

    override fun applyData(data: SubjectDetailsRatingWrapper?, paid: Boolean) {
        preparePlaces(calculatePercentRankingPlaces(data?.rating?.rankingPlaces ?: emptyList())
        .sortedByDescending { it.percent })
    }

    private fun calculatePercentRankingPlaces(places: List<RankingPlace>): List<RankingPlace> {
        val result = mutableListOf<RankingPlace>()
        // Example: marks 4.0, 5.0 and null give maxMark 5.0 and percents 80, 100 and 0. With no
        // places maxMark is null and the divisor falls back to 1.0. percent is written onto the
        // given RankingPlace objects themselves.
        val maxMark = places.maxByOrNull { it.averageMark?.toDouble() ?: 0.0 }?.averageMark?.toDouble()
        places.forEach { place ->
            place.percent = (100 * ((place.averageMark?.toDouble() ?: 0.0) / (maxMark ?: 1.0))).toInt()
            result.add(place)
        }
        return result
    }

    private fun preparePlaces(places: List<RankingPlace>) {
        // newPlaces holds everyone ranked above the context user, with the user appended after
        // them.
        val newPlaces = places.takeWhile { place -> !place.isContextUser }.toMutableList()
        places.firstOrNull { it.isContextUser }?.let { newPlaces.add(it) }
        // If the user is 5th, rows 3 to 5 are shown. If the user is absent, or under three entries
        // result, the top three are shown.
        val sortedRankingPlaces = (if (newPlaces.size < 3 || places.none { it.isContextUser }) places.take(3) else newPlaces.takeLast(3))
            .map { rankingPlace -> RankingPlaceItem(rankingPlace) }
        showPlaces(sortedRankingPlaces, subscriptionStateProvider.getPaymentState())
        // The show-more link is hidden only when there are at most three places and the user has
        // paid; otherwise it stays visible.
        view.findViewById<TextView>(R.id.showMoreRating).setVisibility(!(places.size <=3 &&
                subscriptionStateProvider.getPaymentState()))
    }

    private fun showPlaces(data: List<RatingItem>, isPaid: Boolean){
        adapter.paid = isPaid
        adapter.submitList(data)
    }
}
