/*
 * Holds composable lambdas: an empty row-scoped one, and one that shows a horizontal list with one
 * top-rating card built from fixed sample data.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * Draws nothing in its row.
 */
internal val topRatingLambda1: @Composable RowScope.() -> Unit = {

}

internal val topRatingLambda3: @Composable () -> Unit = {
    LazyRow(Modifier.fillMaxSize()) {
        item {
            val imgUrl = "https://land.prisma-ai.com/magic-avatars/img_4.eb4df23a.png"
            val firstPlace = PeriodResultItem.TopRatingEvent.RankingPlace(1, imgUrl)
            // copy(2) and copy(3) change only the first constructor argument, so places 1, 2 and 3
            // share one image.
            val rankingPlaces = listOf(firstPlace, firstPlace.copy(2), firstPlace.copy(3))
            TopRatingItem(
                PeriodResultItem.TopRatingEvent("sh text", "Вы попадали\nв топ рейтинга\n13 раз\nза 1 семестр", rankingPlaces),
                false,
                { },
                { }
            )
        }
    }
}
