/*
 * Contract that maps a ranking place holding to an optional drawable frame.
 */
package ru.jaltatec.core_ui.rating

import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding

interface IRankingPlaceHoldingFrameResProvider {

    fun getFrame(rankingPlaceHolding: RankingPlaceHolding?): Int?
}
