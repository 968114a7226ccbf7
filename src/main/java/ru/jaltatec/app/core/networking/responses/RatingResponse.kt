/*
 * Bundles the rating history, the current rating, its description and the subject top, all
 * nullable, on top of BaseResponse, with equals, hashCode and toString written by hand.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Rating
import ru.jaltatec.app.core.networking.models.RatingHistory
import ru.jaltatec.app.core.networking.models.RatingSubjectTop

data class RatingResponse(
	val history: RatingHistory? = null,
	val rating: Rating? = null,
	val ratingDescription: RatingDescription? = null,
	val subjectTop: RatingSubjectTop? = null
): BaseResponse() {

	/**
	 * Equality compares history, rating and subjectTop, so ratingDescription never affects it.
	 */
	override fun equals(other: Any?): Boolean {
		return other is RatingResponse && other.history == history && other.rating == rating && other.subjectTop == subjectTop
	}

	override fun hashCode(): Int {
		// Folds the three fields that equals uses with multiplier 31, treating null as 0; for
		// example, null history and rating with subjectTop hashing to 5 give 31*(31*0+0)+5 = 5.
		var result = history?.hashCode() ?: 0
		result = 31 * result + (rating?.hashCode() ?: 0)
		result = 31 * result + (subjectTop?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		// Unlike equality, the text includes ratingDescription.
		return "RatingResponse(history=$history, rating=$rating, ratingDescription=$ratingDescription, subjectTop=$subjectTop)"
	}

}
