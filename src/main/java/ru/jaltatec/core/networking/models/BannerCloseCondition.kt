/*
 * Banner close rule: a nullable second value and a type string.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class BannerCloseCondition(
	val second: Int?,
	val type: String?
) : java.io.Serializable {

	/**
	 * The type field stays a String rather than this enum.
	 */
	enum class Type {
		WithTimer, WithoutTimer;
	}
}
