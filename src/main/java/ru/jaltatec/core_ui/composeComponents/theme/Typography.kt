package ru.jaltatec.core_ui.composeComponents.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * This single set is shared by the light and dark palettes. No style sets a font family or color,
 * so text uses the default family and gets its color from the caller.
 */
val typography = DnevnikTypography(
    // Bold24Default
    bold24 = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold
    ),
    t4TitleBase24leading28Regular = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight(400)
    ),
    // Bold20Default
    bold20 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.29.sp
    ),
    // Bold18Default
    bold18 = TextStyle(
        fontSize = 18.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.23.sp
    ),
    t9TitleSmall42Semibold = TextStyle(
        fontSize = 42.sp,
        fontWeight = FontWeight(600)
    ),
    // Bold15Default
    bold15 = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp
    ),
    // Bold17
    bold17 = TextStyle(
        fontSize = 17.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.24.sp
    ),
    // Medium17Default
    medium17Default = TextStyle(
        fontSize = 17.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.24.sp
    ),
    // Medium15Default
    medium15Default = TextStyle(
        fontSize = 15.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp
    ),
    // Medium13Default
    medium13Default = TextStyle(
        fontSize = 13.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp
    ),
    // Regular16Default
    regular16 = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight(400),
        letterSpacing = 0.15.sp
    ),
    // Bold16Default
    bold16 = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp
    ),
    bold14Default = TextStyle(
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight(700),
        letterSpacing = 0.23.sp
    ),
    medium12Default = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp
    ),
    medium14Default = TextStyle(
        fontSize = 14.sp,
        lineHeight = 18.9.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.02.sp
    ),
    t6BoldGroupTitle = TextStyle(
        fontSize = 12.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.sp
    ),
    // Bold16
    t1TitleSmall14 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.W700
    ),
    regular10Default = TextStyle(
        fontSize = 10.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.02.sp
    ),
    t8TitleSmall34Bold = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp
    ),
    // Bold10
    smallAcademicsSemibold = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold
    ),
    bold26 = TextStyle(
        fontSize = 26.sp,
        lineHeight = 34.sp,
        fontWeight = FontWeight.Bold
    ),
    // Bold36Default
    bold36Default = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.Bold
    ),
    // Regular11
    xSmallCalendarRegular = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal
    ),
    // Bold9
    smallMainCampusSemibold9 = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 11.sp
    ),
    bold10Default = TextStyle(
        fontSize = 10.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.02.sp
    ),
    generalRegular9 = TextStyle(
        fontSize = 9.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 12.6.sp
    ),
    regular13Default = TextStyle(
        fontSize = 13.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.15.sp
    ),
    t3Bold20_29 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.29.sp
    ),
    t2Bold34_25 = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.sp
    ),
    // Bold80Default
    bold80Default = TextStyle(
        fontSize = 80.sp,
        fontWeight = FontWeight.ExtraBold,
        letterSpacing = 0.30.sp
    ),
    t7TitleBase22leading16Regular = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal
    )
)
