/*
 * Holds an optional rating description text, null by default.
 */
package ru.jaltatec.app.core.networking.responses

data class RatingDescription(
	val body: String? = null
)
