/*
 * Holds a titled list of ratings together with whether it is selected.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import ru.jaltatec.high_five.renewal.rating.repository.data.Rating

data class RatingContainer(
    val title: String,
    val ratingList: List<Rating>,
    val isSelected: Boolean,
)
