/*
 * Calls the rating presenter makes on its screen: the ranking rows with a precomputed diff, the
 * full list for the dialog, the user's rating, the period label and whether the empty state is
 * visible.
 */
package ru.jaltatec.app.ui.main.sections.rating.view

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.AverageMark
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.core.networking.responses.RatingResponse

interface RatingDetailsView : CoreView {
    /**
     * The fragment applies diffResult right after replacing its rows, so it must be computed
     * against the rows it shows now.
     */
    fun showPlaces(rankingPlaces: List<RankingPlace>, diffResult: DiffUtil.DiffResult)
    fun showAllPlaces(places: List<RankingPlace>)
    fun logRatingScreen(content: String)
    fun showPersonRating(ratingResponse: RatingResponse)
    fun displayPeriod(period: Period?, averageMark: AverageMark?)
    fun displayEmptyDataContainer(visibility: Boolean)
}
