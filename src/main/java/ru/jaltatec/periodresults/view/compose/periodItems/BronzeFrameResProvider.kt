/*
 * Supplies one fixed bronze frame drawable for any ranking placement; the argument, null or not,
 * is ignored, so the result is never null.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.periodresults.R

internal class BronzeFrameResProvider : IRankingPlaceHoldingFrameResProvider {
    override fun getFrame(rankingPlaceHolding: RankingPlaceHolding?): Int? = R.drawable.bronze_frame_level_4
}
