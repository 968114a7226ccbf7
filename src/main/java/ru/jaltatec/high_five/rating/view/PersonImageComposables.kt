package ru.jaltatec.high_five.rating.view

import androidx.compose.runtime.Composable

import ru.jaltatec.core.networking.PersonImage

// Sample avatar with empty url, "FF" initials and white background
internal val personImageLambda: @Composable () -> Unit = {
    ru.jaltatec.high_five.rating.view.PersonImage(
        personImage = PersonImage("", "FF", "#FFFFFF")
    )
}
