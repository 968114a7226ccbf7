package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * The frame and the tint that a ranking place level gets; no frame and a transparent tint by
 * default.
 */
data class RankingPlaceHoldingInfo(
    @DrawableRes val frameResId: Int? = null,
    val color: Color = Color.Transparent,
)
