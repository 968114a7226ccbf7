/*
 * Picks a drawable frame for a ranking place holding: the level selects the gold, silver or bronze
 * table, and duration 0 to 3 selects one of that table's four frames.
 */
package ru.jaltatec.core_ui.rating

import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding
import ru.jaltatec.core_ui.R

class RankingPlaceHoldingFrameResProvider : IRankingPlaceHoldingFrameResProvider {

    /**
     * Fallback returned by the level tables when duration is null or outside 0..3; nothing
     * reassigns it, so it stays 0.
     */
    private var defaultRes = 0

    /**
     * A null holding or any level other than the three gives null, while a known level always
     * gives an Int; for example, Silver with duration 2 gives silver_frame_level_3.
     */
    override fun getFrame(rankingPlaceHolding: RankingPlaceHolding?): Int? {
        return when (rankingPlaceHolding?.level) {
            RankingPlaceHolding.Level.Gold -> getGoldFrameRes(rankingPlaceHolding.duration)
            RankingPlaceHolding.Level.Silver -> getSilverFrameRes(rankingPlaceHolding.duration)
            RankingPlaceHolding.Level.Bronze -> getBronzeFrameRes(rankingPlaceHolding.duration)
            else -> null
        }
    }

    private fun getGoldFrameRes(duration: Int?) = when (duration) {
        0 -> R.drawable.gold_frame_level_1
        1 -> R.drawable.gold_frame_level_2
        2 -> R.drawable.gold_frame_level_3
        3 -> R.drawable.gold_frame_level_4
        else -> defaultRes
    }

    private fun getSilverFrameRes(duration: Int?) = when (duration) {
        0 -> R.drawable.silver_frame_level_1
        1 -> R.drawable.silver_frame_level_2
        2 -> R.drawable.silver_frame_level_3
        3 -> R.drawable.silver_frame_level_4
        else -> defaultRes
    }

    private fun getBronzeFrameRes(duration: Int?) = when (duration) {
        0 -> R.drawable.bronze_frame_level_1
        1 -> R.drawable.bronze_frame_level_2
        2 -> R.drawable.bronze_frame_level_3
        3 -> R.drawable.bronze_frame_level_4
        else -> defaultRes
    }
}
