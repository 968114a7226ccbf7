/*
 * Maps a zone type string to a drawable resource by matching it against Zone.Type constant names.
 * It first uppercases the first letter so that a lowercase value such as "gym" matches Gym.
 * Emoji-style types map to combined_zone images, color types map to zone_background images, and
 * anything else gets zone_background_1.
 */
package ru.jaltatec.app.core.utils

import java.util.Locale

import ru.jaltatec.app.R
import ru.jaltatec.core.networking.models.Zone

object ZoneImageFactory {
    fun getZoneImageRes(zone: String): Int {
        // Only the first character changes, so "GYM" stays as it is and falls to the default.
        // Titlecasing uses the device's default locale, so the result can differ between locales.
        val zoneName = zone.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.getDefault()
            ) else it.toString()
        }
        return when (zoneName) {
            //Emojis
            Zone.Type.Photo.name -> R.drawable.combined_zone_3
            Zone.Type.Gym.name -> R.drawable.combined_zone_4
            Zone.Type.Bike.name -> R.drawable.combined_zone_5
            Zone.Type.Park.name -> R.drawable.combined_zone_6
            Zone.Type.Car.name -> R.drawable.combined_zone_7
            Zone.Type.Theater.name -> R.drawable.combined_zone_8
            Zone.Type.Swimming.name -> R.drawable.combined_zone_9
            Zone.Type.Club.name -> R.drawable.combined_zone_10
            Zone.Type.Music.name -> R.drawable.combined_zone_11
            Zone.Type.Flag.name -> R.drawable.combined_zone_12
            Zone.Type.Cross.name -> R.drawable.combined_zone_13
            Zone.Type.Home.name -> R.drawable.combined_zone_14
            Zone.Type.Guitar.name -> R.drawable.combined_zone_15
            Zone.Type.Crowd.name -> R.drawable.combined_zone_16
            Zone.Type.School.name -> R.drawable.combined_zone_17
            Zone.Type.Drawing.name -> R.drawable.combined_zone_18

            //Colors
            Zone.Type.Emerald.name -> R.drawable.zone_background_3
            Zone.Type.Gray.name -> R.drawable.zone_background_15
            Zone.Type.Green.name -> R.drawable.zone_background_14
            Zone.Type.Brown.name -> R.drawable.zone_background_16
            Zone.Type.Red.name -> R.drawable.zone_background_5
            Zone.Type.Purple.name -> R.drawable.zone_background_17
            Zone.Type.Yellow.name -> R.drawable.zone_background_10
            else -> {
                R.drawable.zone_background_1
            }
        }
    }
}
