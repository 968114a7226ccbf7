/*
 * Wraps one RankingPlace as a list row whose id is the data's hash code.
 */
package ru.jaltatec.app.ui.main.rating.view.adapter

import ru.jaltatec.app.core.networking.responses.RankingPlace

data class RankingPlaceItem(
    val data: RankingPlace
) : RatingItem {
    override fun getItemId() = data.hashCode().toLong()
}
