package ru.jaltatec.periodresults.view

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
sealed interface PeriodResultItem {

    @Serializable
    data class FirstFiveMarkEvent(val content: FirstFiveMarkContent) :
        PeriodResultItem {
        @Serializable
        data class FirstFiveMarkContent(
            var marks: List<PeriodResultMark>? = null,
            var categories: List<Categories>? = null,
            var lesson: Lesson? = null,
        ) {
            fun getFirstMark(): PeriodResultMark? {
                // Null for both a null and an empty list.
                return marks?.firstOrNull()
            }

            // Mark with the lowest numeric value (missing values count as Int.MAX_VALUE);
            // falls back to the first mark if a value cannot be parsed.
            fun getWorstMark(): PeriodResultMark? {
                return try {
                    // A null list returns null straight from the function, skipping the fallback.
                    val iter: Iterator<PeriodResultMark> = marks?.iterator() ?: return null
                    var worstMark: PeriodResultMark
                    if (!iter.hasNext()
                    ) {
                        null
                    } else {
                        worstMark = iter.next()
                        // A single mark is returned without parsing, so a non-numeric value there
                        // never reaches the fallback.
                        if (!iter.hasNext()) {
                            worstMark
                        } else {
                            var worstRawMark: Int =
                                Integer.parseInt(worstMark.unsignedValue?: Integer.MAX_VALUE.toString())
                            var mark: Int
                            var valueMark: PeriodResultMark

                            do {
                                valueMark = iter.next()
                                mark = Integer.parseInt(valueMark.unsignedValue?: Integer.MAX_VALUE.toString())
                                // Strict comparison keeps the earliest of equal marks; for values
                                // "5", "3", "3" the first "3" is returned.
                                if (worstRawMark > mark) {
                                    worstMark = valueMark
                                    worstRawMark = mark
                                }
                            } while (iter.hasNext())

                            worstMark
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, such as a non-numeric value failing to parse, returns the
                    // first mark instead. It is null when the list is empty.
                    marks?.getOrNull(0)
                }
            }

        }

        @Serializable
        data class Lesson(
            var subjectName: String? = null,
            var shortMarkTypeText: String? = null,
            @Serializable(OffsetDateTimeSerializer::class)
            var date: OffsetDateTime? = null
        )

    }

}
