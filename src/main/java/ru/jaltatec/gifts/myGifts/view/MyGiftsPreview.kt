package ru.jaltatec.gifts.myGifts.view

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of the my gifts screen on its dark background, shown in the light and the dark theme.
 */
@Preview(name = "Light", showBackground = true, backgroundColor = 0xFF434D5E)
@Preview(name = "Dark", showBackground = true, backgroundColor = 0xFF434D5E, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class MyGiftsPreview
