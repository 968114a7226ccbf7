/*
 * Holds a fixed set of named Compose Color and Brush values in one immutable object, so a palette
 * can be created and passed around as a single value.
 */
package ru.jaltatec.app.ui.main.composeComponents.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * All properties are constructor vals, so a changed palette comes from the generated copy(), and
 * two palettes with equal values are equal under the generated equals(). Brush fields can hold
 * paints such as gradients, which a single Color cannot express.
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
    val dkDarkBlueGradient: Brush,
    val dkOlive: Color,
    val dkPerwinkleBlue: Color,
    val constDkYolk: Color,
    val dkLightBlueGray: Color,
    val dkBrightGrass: Color,
    val markBackgroundGradientGood: Brush,
    val markBackgroundGradientNormal: Brush,
    val markBackgroundGradientBad: Brush,
    val markBackgroundGradientDefault: Brush
)
