/*
 * Latitude and longitude are both required, and the pair works with kotlinx.serialization and
 * java.io.Serializable.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class Location(val latitude: Double, val longitude: Double) : java.io.Serializable
