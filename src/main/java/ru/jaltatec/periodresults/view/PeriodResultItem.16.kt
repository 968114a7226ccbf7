package ru.jaltatec.periodresults.view

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
public sealed interface PeriodResultItem {

    public val sharingText: String?

    public val itemId: Long

    /**
     * Only constructor properties feed equals and hashCode, so itemId stays out of them, and
     * events with equal content get equal ids.
     */
    @Serializable
    public data class WeeklyExpectedMarksEvent(
        override val sharingText: String?,
        val title: String? = null,
        val additionalSubjectLabel: String? = null,
        val subjects: List<Subject>? = null,
    ) : PeriodResultItem {

        // Defaults to the content hash; only written when it differs from it.
        override val itemId: Long = hashCode().toLong()

        @Serializable
        public data class Mark(
            val value: String? = null,
            val mood: Mood? = null,
            override val metadata: MetaData? = null,
        ) : RestrictableDataModel {

            // These constants are serialized by name, so renaming one breaks decoding of stored or
            // received data.
            public enum class Mood {

                Good,
                Average,
                Bad
            }
        }
    }
}
