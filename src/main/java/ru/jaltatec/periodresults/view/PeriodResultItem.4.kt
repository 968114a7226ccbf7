package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable

@Serializable
sealed interface PeriodResultItem {

    /**
     * The constructor is internal, so only code in this module can build an instance directly.
     */
    @Serializable
    data class FirstFiveMarkEvent internal constructor(
        val eventTitle: String?,
        val studentTitle: String?,
        val isFirst: Boolean,
        val isLast: Boolean,
        val periodMarksCount: Int,
        val firstFiveMarksCount: Int,
        val marksCount: Int,
        val marks: List<PeriodResultMark?>?,
        val popupMessage: String?,
        val shareText: String?,
        val canShare: Boolean,
        val showAds: Boolean
    ) : PeriodResultItem {

        @Serializable
        data class PeriodResultMark(
            var id: Long? = null,
            var value: String? = null,
            var mood: String? = null
        ) {
            /**
             * Strips one trailing "-" and then one trailing "+", so "4+" gives "4" and "5-" gives
             * "5". A null value gives null.
             */
            val unsignedValue get() = value?.removeSuffix("-")?.removeSuffix("+")
        }
    }

    @Serializable
    data class GroupRatingBySubjectEvent(
        var title: String? = null,
        var group: Group? = null,
        var groupRatingBySubject: List<GroupRatingBySubject>? = null,
        var additionalRatingLabel: String? = null,
        override val sharingText: String?
    ) : PeriodResultItem {

        // Defaults to the content hash taken at construction time
        override val itemId: Long = hashCode().toLong()
    }
}
