/*
 * Groups a fixed set of Compose TextStyle values into one immutable object, one property per named
 * text role, so code can pass a whole typography set around as a single value and read a style by
 * name.
 */
package ru.jaltatec.core_ui.composeComponents.theme

import androidx.compose.ui.text.TextStyle

/**
 * Every property is a non-null TextStyle with no default, so each constructor call must supply all
 * of them. As a data class it compares by all fields, and copy(boldDkBody = other) yields a
 * variant that changes one style and keeps the rest.
 */
data class DnevnikTypography(
    val boldDkTitle2: TextStyle,
    val boldDkTitle3: TextStyle,
    val boldDkTitle4: TextStyle,
    val boldDkTitle42: TextStyle,
    val boldDkSubHeadline: TextStyle,
    val boldDkHeadline: TextStyle,
    val regularDkHeadline: TextStyle,
    val regularDkSubHeadline: TextStyle,
    val dkFootnote: TextStyle,
    val regularDkSubtitle: TextStyle,
    val boldDkText: TextStyle,
    val regularDkCaption: TextStyle,
    val regularDkText: TextStyle,
    val boldDkCaption: TextStyle,
    val boldDkCallout: TextStyle,
    val regularDkCaption5: TextStyle,
    val regularDkTitle2: TextStyle,
    val regularDkTitle3: TextStyle,
    val regularDkTitle4: TextStyle,
    val boldDkLargeText: TextStyle,
    val boldDkSubtitle: TextStyle,
    val boldDkCaption3: TextStyle,
    val boldDkCaption4: TextStyle,
    val boldDkTitle: TextStyle,
    val regularDkCaption2: TextStyle,
    val boldDkCaption5: TextStyle,
    val regularDkCaption4: TextStyle,
    val regularDkFootnote: TextStyle,
    val boldDkLargeTitle: TextStyle,
    val boldDkTitle1: TextStyle,
    val boldDkTitle80: TextStyle,
    val boldDkBody: TextStyle,
    val semiBoldDkBody: TextStyle,
    val boldDkSubhead: TextStyle,
    val regularDkSubhead: TextStyle,
    val regularDkCallout: TextStyle,
    val regularBlueText: TextStyle,
)
