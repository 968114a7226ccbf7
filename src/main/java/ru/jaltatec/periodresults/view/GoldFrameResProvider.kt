/*
 * Implements the frame provider so every ranking, including a null one, gets the same first-level
 * gold frame drawable.
 */
package ru.jaltatec.periodresults.view

import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.periodresults.R

/**
 * Всегда возвращает золотую рамку
 */
class GoldFrameResProvider : IRankingPlaceHoldingFrameResProvider {
    override fun getFrame(rankingPlaceHolding: RankingPlaceHolding?): Int? {
        //Игнорируем даже place
        return R.drawable.gold_frame_level_1
    }
}
