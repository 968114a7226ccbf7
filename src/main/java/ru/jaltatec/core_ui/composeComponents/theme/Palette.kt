/*
 * Builds the app's two colour sets as DnevnikColors values: lightPalette names every colour and
 * brush, and darkPalette copies it and replaces only the theme-dependent entries, so anything not
 * overridden there is shared by both themes. Brushes are made once, when the file's top-level
 * values initialise, by two helpers that turn ARGB longs into Colors, and several private brushes
 * and colours back more than one palette field. In each palette dkUnderButtonGradient fades into
 * that palette's dkBackground, so changing one background means changing that gradient too.
 */
package ru.jaltatec.core_ui.composeComponents.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads each value as 0xAARRGGBB, so a value starting 0x00 is fully transparent, as at
 * the top of dkUnderButtonGradient.
 */
private fun vertical(vararg colors: Long) = Brush.verticalGradient(colors.map { Color(it) })

/**
 * Left-to-right variant, used by buttonBlueGradient and dkRenameGradient1.
 */
private fun horizontal(vararg colors: Long) = Brush.horizontalGradient(colors.map { Color(it) })

/**
 * These private values must stay above lightPalette, since top-level vals initialise in file
 * order; the same holds for lightPalette before darkPalette's copy. This one backs
 * dkGoodMarkGradient and markBackgroundGradientGood and ends on the dkGrass colour.
 */
private val goodMarkGradient = vertical(0xFF7ED957, 0xFF5CAC2D)
/**
 * Backs the average and normal mark fields; its start is the end of
 * dkAverageMarkLightGradientConst and its end equals dkDustyOrange.
 */
private val averageMarkGradient = vertical(0xFFFFB547, 0xFFF0833A)
/**
 * Backs the bad mark fields; its start is the end of dkBadMarkLightGradientConst.
 */
private val badMarkGradient = vertical(0xFFFF6B81, 0xFFD5174E)
/**
 * Backs the default mark fields and ends on the dkWildGray and grayConst colour; none of the four
 * mark gradients is overridden in darkPalette.
 */
private val defaultMarkGradient = vertical(0xFFB0B3BD, 0xFF8E8E93)
/**
 * Runs from the dkAvatarBlue colour to dkButtonBlue and stays unchanged in darkPalette.
 */
private val buttonBlueGradient = horizontal(0xFF4A90F7, 0xFF2F6FE4)
/**
 * The three stops feed both their own fields and dkDarkBlueGradient, which keeps the brush and its
 * stop fields in step; none is overridden in darkPalette.
 */
private val darkBlueStart = Color(0xFF1E2A5A)
private val darkBlueMiddle = Color(0xFF243B7A)
private val darkBlueEnd = Color(0xFF2F55A4)

/**
 * The colours of the light theme. The "Const" colours are the same in both themes.
 */
val lightPalette = DnevnikColors(
    dkWhiteConst = Color(0xFFFFFFFF),
    dkWildGray = Color(0xFF8E8E93),
    dkSystemGray = Color(0xFFE5E5EA),
    dkTextColor = Color(0xFF1C1C1E),
    dkLightText = Color(0xFF636366),
    dkDefaultBlue = Color(0xFF3478F6),
    dkBackground = Color(0xFFFFFFFF),
    dkButtonBlueGradient = buttonBlueGradient,
    dkTransparentBlue50 = Color(0x803478F6),
    dkMainBackground = Color(0xFFF2F2F7),
    dkGray = Color(0xFFC7C7CC),
    dkTransparent = Color.Transparent,
    dkBwBackgroundTransparent20 = Color(0x33FFFFFF),
    dkSystemGray02 = Color(0xFFE5E5EA),
    dkDefaultRed = Color(0xFFFF3B30),
    dkAvatarRed = Color(0xFFFF6B6B),
    dkUnderButtonGradient = vertical(0x00FFFFFF, 0xFFFFFFFF),
    dkAverageMarkGradient = averageMarkGradient,
    dkGoodMarkGradient = goodMarkGradient,
    dkBadMarkGradient = badMarkGradient,
    dkDefaultMarkGradient = defaultMarkGradient,
    dkLightGray03 = Color(0xFFF7F7F9),
    dkScarlet = Color(0xFFBE0119),
    dkDustyOrange = Color(0xFFF0833A),
    dkGrass = Color(0xFF5CAC2D),
    dkDusk = Color(0xFF4E5481),
    dkTransparentBlack50 = Color(0x80000000),
    dkTransparentBlack20 = Color(0x33000000),
    dkDarkBlueGradient = Brush.verticalGradient(listOf(darkBlueStart, darkBlueMiddle, darkBlueEnd)),
    dkDarkBlueGradientStart = darkBlueStart,
    dkDarkBlueGradientMiddle = darkBlueMiddle,
    dkDarkBlueGradientEnd = darkBlueEnd,
    dkOlive = Color(0xFF6E750E),
    dkPerwinkleBlue = Color(0xFF8F99FB),
    constDkYolk = Color(0xFFF9C80E),
    dkLightBlueGray = Color(0xFFB7C9E2),
    dkBrightGrass = Color(0xFF76CD26),
    markBackgroundGradientGood = goodMarkGradient,
    markBackgroundGradientNormal = averageMarkGradient,
    markBackgroundGradientBad = badMarkGradient,
    markBackgroundGradientDefault = defaultMarkGradient,
    dkTransparentWhiteConst20 = Color(0x33FFFFFF),
    dkTransparentWhiteConst10 = Color(0x1AFFFFFF),
    dkTransparentWhiteConst50 = Color(0x80FFFFFF),
    dkTransparentWhiteConst70 = Color(0xB3FFFFFF),
    dkGoodSubjectGradientConst = vertical(0xFF6FCF4A, 0xFF3E9A1E),
    dkAverageSubjectGradientConst = vertical(0xFFFFA94D, 0xFFE8711C),
    dkBadSubjectGradientConst = vertical(0xFFFF5C7A, 0xFFC0113F),
    dkNotSetSubjectGradientConst = vertical(0xFF9EA3AE, 0xFF6E737D),
    dkBlueGrayGradient = vertical(0xFF8EA3C4, 0xFF6B7FA3),
    dkAverageMarkLightGradientConst = vertical(0xFFFFD08A, 0xFFFFB547),
    dkGoodMarkBlueGradientConst = vertical(0xFF6FB1FF, 0xFF3478F6),
    dkBadMarkLightGradientConst = vertical(0xFFFFA3B3, 0xFFFF6B81),
    dkLightPinkConst = Color(0xFFFFD1DF),
    dkGoldGradient = vertical(0xFFFFD54F, 0xFFFFB300),
    dkAverageRatingGradient = vertical(0xFFFFC86B, 0xFFF0833A),
    dkDarkConst = Color(0xFF1C1C1E),
    dkAvatarLightGreen = Color(0xFF8BD56B),
    dkAvatarOrange = Color(0xFFFF9F45),
    dkAvatarPurple = Color(0xFFA26BFA),
    dkAvatarBlue = Color(0xFF4A90F7),
    dkAvatarPink = Color(0xFFFF7EB3),
    dkAvatarYellow = Color(0xFFFFCC33),
    weeklyAverageDecreaseGradient = vertical(0xFFFF8A65, 0xFFD5174E),
    dkLightBlue = Color(0xFFD6E6FF),
    dkGold = Color(0xFFFFC107),
    dkDarkGrayConst = Color(0xFF3A3A3C),
    dkBlueConst03 = Color(0x083478F6),
    grayConst = Color(0xFF8E8E93),
    dkLightDarkBlueConst = Color(0xFF2F4A7A),
    dkHifivePinkGrad = vertical(0xFFFF8FB1, 0xFFFF5C8A),
    dkRenameGradient1 = horizontal(0xFF7B61FF, 0xFF3478F6),
    dkYellow = Color(0xFFFFCC00),
    dkOrange = Color(0xFFFF9500),
    dkGreen30 = Color(0x4D34C759),
    dkBrightBlue30 = Color(0x4D0A84FF),
    dkAvatarGreen = Color(0xFF34C759),
    dkUnderButtonBlueGradient = vertical(0x003478F6, 0x403478F6),
    dkBackgroundBrush = vertical(0xFFFFFFFF, 0xFFF2F2F7),
    blue = Color(0xFF3478F6),
    dkBlue = Color(0xFF3478F6),
    dkButtonBlue = Color(0xFF2F6FE4),
    dkRoyalBlue = Color(0xFF4169E1),
    dkTextLinkColor = Color(0xFF3478F6),
    dkTheme = Color(0xFF3478F6),
    dkRefreshIconColor = Color(0xFF8E8E93),
    dkDarkGray = Color(0xFF636366),
)

/**
 * The dark theme: the light palette with its theme-dependent colours swapped.
 */
val darkPalette = lightPalette.copy(
    dkWildGray = Color(0xFF8E8E93),
    dkSystemGray = Color(0xFF58585C),
    dkTextColor = Color(0xFFFFFFFF),
    dkLightText = Color(0xFFD1D1D6),
    dkDefaultBlue = Color(0xFF0A84FF),
    dkBackground = Color(0xFF1C1C1E),
    dkMainBackground = Color(0xFF000000),
    dkGray = Color(0xFF48484A),
    dkBwBackgroundTransparent20 = Color(0x33000000),
    dkSystemGray02 = Color(0xFF3A3A3C),
    dkDefaultRed = Color(0xFFFF453A),
    dkUnderButtonGradient = vertical(0x001C1C1E, 0xFF1C1C1E),
    dkLightGray03 = Color(0xFF2C2C2E),
    dkLightBlue = Color(0xFF1E3A5F),
    dkBackgroundBrush = vertical(0xFF1C1C1E, 0xFF000000),
    blue = Color(0xFF0A84FF),
    dkBlue = Color(0xFF0A84FF),
    dkTextLinkColor = Color(0xFF0A84FF),
    dkTheme = Color(0xFF0A84FF),
    dkRefreshIconColor = Color(0xFF98989F),
    dkDarkGray = Color(0xFFAEAEB2),
)
