package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
sealed interface PeriodResultItem {

    @Serializable
    class WeeklyMarksCountEvent(
        override val metadata: MetaData? = null
    ) : PeriodResultItem, RestrictableDataModel {

        /**
         * Every field defaults to null, so a payload missing any key still decodes.
         */
        @Serializable
        data class Mark(
            val value: Int? = null,
            val count: Int? = null,
            val mood: Mood? = null
        ) {

            /**
             * Constants are decoded by their names, so renaming one changes which payload strings
             * are accepted.
             */
            enum class Mood {
                Good,
                Average,
                Bad
            }
        }

        @Serializable
        data class Subject(
            val name: String? = null,
            val marks: List<Mark>? = null,
            val totalMarks: TotalMarks? = null,
            override val metadata: MetaData? = null
        ) : RestrictableDataModel
    }
}
