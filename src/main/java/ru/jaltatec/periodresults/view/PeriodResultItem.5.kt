package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so encoded items carry a class discriminator naming their subtype.
 */
@Serializable
sealed interface PeriodResultItem {

    /**
     * Only sharingText lacks a default, so decoding fails if it is absent; an explicit null is
     * accepted.
     */
    @Serializable
    data class GroupRatingBySubjectEvent(
        val title: String? = null,
        var group: Group? = null,
        val groupRatingBySubject: List<Group>? = null,
        val additionalRatingLabel: String? = null,
        val sharingText: String?,
        val itemId: Long = 0L
    ) : PeriodResultItem {

        @Serializable
        data class AverageMark(
            var mark: String? = null,
        )

        @Serializable
        data class Color(
            var border: String? = null,
            var gradientStart: String? = null,
            var gradientEnd: String? = null
        )
    }
}
