/*
 * Describes one star by its Compose Offset position, maximum size and speed.
 */
package ru.jaltatec.gifts.myGifts.view

import androidx.compose.ui.geometry.Offset

data class StarProperties(
    val position: Offset,
    val maxSize: Float,
    val speed: Float
)
