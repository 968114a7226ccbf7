package ru.jaltatec.core_ui.composeComponents.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Набор цветов и градиентов для темы приложения (Compose).
 */
data class DnevnikColors(

    val dkWhiteConst: Color,
    val dkWildGray: Color,
    val dkSystemGray: Color,
    val dkTextColor: Color,
    val dkLightText: Color,
    val dkDefaultBlue: Color,
    val dkBackground: Color,
    val dkButtonBlueGradient: Brush,
    val dkTransparentBlue50: Color,
    val dkMainBackground: Color,
    val dkGray: Color,
    val dkTransparent: Color,
    val dkBwBackgroundTransparent20: Color,
    val dkSystemGray02: Color,
    val dkDefaultRed: Color,
    val dkAvatarRed: Color,
    val dkUnderButtonGradient: Brush,
    val dkAverageMarkGradient: Brush,
    val dkGoodMarkGradient: Brush,
    val dkBadMarkGradient: Brush,
    val dkDefaultMarkGradient: Brush,
    val dkLightGray03: Color,
    val dkScarlet: Color,
    val dkDustyOrange: Color,
    val dkGrass: Color,
    val dkDusk: Color,
    val dkTransparentBlack50: Color,
    val dkTransparentBlack20: Color,
    val dkDarkBlueGradient: Brush,
    val dkDarkBlueGradientStart: Color,
    val dkDarkBlueGradientMiddle: Color,
    val dkDarkBlueGradientEnd: Color,
    val dkOlive: Color,
    val dkPerwinkleBlue: Color,
    val constDkYolk: Color,
    val dkLightBlueGray: Color,
    val dkBrightGrass: Color,
    val markBackgroundGradientGood: Brush,
    val markBackgroundGradientNormal: Brush,
    val markBackgroundGradientBad: Brush,
    val markBackgroundGradientDefault: Brush,
    val dkTransparentWhiteConst20: Color,
    val dkTransparentWhiteConst10: Color,
    val dkTransparentWhiteConst50: Color,
    val dkTransparentWhiteConst70: Color,
    val dkGoodSubjectGradientConst: Brush,
    val dkAverageSubjectGradientConst: Brush,
    val dkBadSubjectGradientConst: Brush,
    val dkNotSetSubjectGradientConst: Brush,
    val dkBlueGrayGradient: Brush,
    val dkAverageMarkLightGradientConst: Brush,
    val dkGoodMarkBlueGradientConst: Brush,
    val dkBadMarkLightGradientConst: Brush,
    val dkLightPinkConst: Color,
    val dkGoldGradient: Brush,
    val dkAverageRatingGradient: Brush,
    val dkDarkConst: Color,
    val dkAvatarLightGreen: Color,
    val dkAvatarOrange: Color,
    val dkAvatarPurple: Color,
    val dkAvatarBlue: Color,
    val dkAvatarPink: Color,
    val dkAvatarYellow: Color,
    val weeklyAverageDecreaseGradient: Brush,
    val dkLightBlue: Color,
    val dkGold: Color,
    val dkDarkGrayConst: Color,
    val dkBlueConst03: Color,
    val grayConst: Color,
    val dkLightDarkBlueConst: Color,
    val dkHifivePinkGrad: Brush,
    val dkRenameGradient1: Brush,
    val dkYellow: Color,
    val dkOrange: Color,
    val dkGreen30: Color,
    val dkBrightBlue30: Color,
    val dkAvatarGreen: Color,
    val dkUnderButtonBlueGradient: Brush,
    val dkBackgroundBrush: Brush,
    val blue: Color,
    val dkBlue: Color,
    val dkButtonBlue: Color,
    val dkRoyalBlue: Color,
    val dkTextLinkColor: Color,
    val dkTheme: Color,
    val dkRefreshIconColor: Color,
    val dkDarkGray: Color,
) {
    /**
     * The "_0d7" colours are their base colour at 0.7 opacity.
     */
    val dkWhiteConst_0d7: Color
        get() = dkWhiteConst.copy(alpha = 0.7f)

    val dkDarkConst_0d7: Color
        get() = dkDarkConst.copy(alpha = 0.7f)

    val dkDarkGrayConst_0d7: Color
        get() = dkDarkGrayConst.copy(alpha = 0.7f)
}
