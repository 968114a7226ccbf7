package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding

@Serializable
sealed interface PeriodResultItem {

    /**
     * Item произошло событие "Получено место в рейтинге по предмету"
     */
    @Serializable
    data class GroupRatingBySubjectEvent(

        /**
         * Группа
         */
        var group: Group? = null

    ) : PeriodResultItem {

        /**
         * Fields default to null, so decoding succeeds when a key is absent.
         */
        @Serializable
        data class Group(
            var groupName: String? = null,
            var color: Color? = null
        )

        @Serializable
        data class GroupRatingBySubject(
            var subjectName: String? = null,
            var averageMark: AverageMark? = null,
            var rankingPlaceHolding: RankingPlaceHolding? = null
        )
    }
}
