/*
 * The calls a rating details screen answers: show a description, the person's rating and trend,
 * ranking places, the subject top and history; toggle empty-data placeholders; and open subject
 * details. List updates arrive with a DiffUtil.DiffResult, and several calls carry a paid flag for
 * locking content.
 */
package ru.jaltatec.app.ui.main.rating.view

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.models.RankingPosition
import ru.jaltatec.app.core.networking.models.RatingHistoryItem
import ru.jaltatec.app.core.networking.models.RatingSubjectItem
import ru.jaltatec.app.ui.main.rating.view.adapter.RatingItem

interface RatingDetailsView : CoreView {

    fun showDescriptionLabel(description: String)

    fun displayEmptyRatingDataContainer(visibility: Boolean)

    fun displayEmptySubjectDataContainer(visibility: Boolean)

    fun displayEmptyHistoryDataContainer(visibility: Boolean)

    fun showOpenAllRankingPlacesButton(visibility: Boolean, paid: Boolean)

    /**
     * The list may be null even though a diff result is always supplied.
     */
    fun showRatingHistory(historyItems: List<RatingHistoryItem>?, diffResult: DiffUtil.DiffResult, paid: Boolean)

    fun showSubjectTop(subjectItem: List<RatingSubjectItem>?, diffResult: DiffUtil.DiffResult, paid: Boolean)

    fun showPersonRating(rankingPosition: RankingPosition, paid: Boolean)

    /**
     * Unlike showRankingPlaces, this gets no DiffResult, so the full list is given at once.
     */
    fun showAllRankingPlaces(places: List<RatingItem>, paid: Boolean)

    fun showRankingPlaces(rankingPlaces: List<RatingItem>, diffResult: DiffUtil.DiffResult, paid: Boolean)

    fun showSubjectDetails(personId: Long, groupId: Long, subjectId: Long, periodId: Long)

    fun showTrend(rankingPosition: RankingPosition)
}
