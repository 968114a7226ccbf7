/*
 * Builds the single DnevnikTypography value that AppTheme provides through LocalDnevnikTypography,
 * so every screen that reads DnevnikTheme.typography gets these styles. Each entry is a Compose
 * TextStyle that sets size and weight, and some also set line height and letter spacing. All of
 * these are in sp, so they grow with the user's font scale. Any property left out stays
 * unspecified and is resolved from the style it is merged with or from defaults. The value is a
 * top-level val built once, so light and dark themes share it, and a hard-coded color here does
 * not switch with the palette.
 */
package ru.jaltatec.core_ui.composeComponents.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Arguments are passed by name, so their order here need not match the DnevnikTypography
 * constructor. Some entries are exact copies: regularDkFootnote and dkFootnote are both 13 sp
 * Normal with an 18 sp line height and 0.15 sp spacing, and boldDkLargeTitle equals boldDkTitle1
 * at 34 sp Bold with 0.15 sp spacing, so editing one leaves the other unchanged. FontWeight.W700
 * in boldDkText is the same weight as FontWeight.Bold. Line height divided by font size gives the
 * leading ratio, for example 18.9 / 14 = 1.35 for regularDkSubtitle, while boldDkSubtitle at 14 /
 * 14 adds none.
 */
val typography = DnevnikTypography(
    // Bold24Default
    // design token bold24
    boldDkTitle3 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    ),
    // design token t4TitleBase24leading28Regular
    regularDkTitle2 = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Normal
    ),
    // Bold20Default
    // design token bold20
    boldDkTitle4 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.29.sp
    ),
    // Bold18Default
    // design token bold18
    boldDkLargeText = TextStyle(
        fontSize = 18.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.23.sp
    ),
    // design token t9TitleSmall42Semibold
    boldDkTitle42 = TextStyle(
        fontSize = 42.sp,
        fontWeight = FontWeight.SemiBold
    ),
    // Bold15Default
    // design token bold15
    boldDkSubHeadline = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp
    ),
    // Bold17
    // design token bold17
    boldDkHeadline = TextStyle(
        fontSize = 17.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.24.sp
    ),
    // Medium17Default
    // design token medium17Default
    regularDkHeadline = TextStyle(
        fontSize = 17.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.24.sp
    ),
    // Medium15Default
    // design token medium15Default
    regularDkSubHeadline = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp
    ),
    // Medium13Default
    // design token medium13Default
    regularDkFootnote = TextStyle(
        fontSize = 13.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp
    ),
    // Regular16Default
    // design token regular16
    regularDkText = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp
    ),
    // Bold16Default
    // design token bold16
    boldDkCallout = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp
    ),
    // design token bold14Default
    boldDkSubtitle = TextStyle(
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.23.sp
    ),
    // design token medium12Default
    regularDkCaption = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp
    ),
    // design token medium14Default
    regularDkSubtitle = TextStyle(
        fontSize = 14.sp,
        lineHeight = 18.9.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.02.sp
    ),
    // design token t6BoldGroupTitle
    boldDkCaption = TextStyle(
        fontSize = 12.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp
    ),
    // Bold16
    // design token t1TitleSmall14
    boldDkText = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W700
    ),
    // design token regular10Default
    regularDkCaption4 = TextStyle(
        fontSize = 10.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.02.sp
    ),
    // design token t8TitleSmall34Bold
    boldDkLargeTitle = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp
    ),
    // Bold10
    // design token smallAcademicsSemibold
    boldDkCaption4 = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    ),
    // design token bold26
    boldDkTitle2 = TextStyle(
        fontSize = 26.sp,
        lineHeight = 34.sp,
        fontWeight = FontWeight.Bold
    ),
    // Bold36Default
    // design token bold36Default
    boldDkTitle = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.Bold
    ),
    // Regular11
    // design token xSmallCalendarRegular
    regularDkCaption2 = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal
    ),
    // Bold9
    // design token smallMainCampusSemibold9
    boldDkCaption5 = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 11.sp
    ),
    // design token bold10Default
    boldDkCaption3 = TextStyle(
        fontSize = 10.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.02.sp
    ),
    // design token generalRegular9
    regularDkCaption5 = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 12.6.sp
    ),
    // design token regular13Default
    dkFootnote = TextStyle(
        fontSize = 13.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp
    ),
    // design token t3Bold20_29
    regularDkTitle4 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.29.sp
    ),
    // design token t2Bold34_25
    boldDkTitle1 = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp
    ),
    // Bold80Default
    // design token bold80Default
    boldDkTitle80 = TextStyle(
        fontSize = 80.sp,
        fontWeight = FontWeight.ExtraBold,
        letterSpacing = 0.30.sp
    ),
    // design token t7TitleBase22leading16Regular
    regularDkTitle3 = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal
    ),
    boldDkBody = TextStyle(
        fontSize = 17.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.Bold
    ),
    semiBoldDkBody = TextStyle(
        fontSize = 17.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.SemiBold
    ),
    boldDkSubhead = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Bold
    ),
    regularDkSubhead = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal
    ),
    regularDkCallout = TextStyle(
        fontSize = 16.sp,
        lineHeight = 21.sp,
        fontWeight = FontWeight.Normal
    ),
    // The only style with a colour: link-blue text.
    regularBlueText = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        color = Color(0xFF3478F6)
    )
)
