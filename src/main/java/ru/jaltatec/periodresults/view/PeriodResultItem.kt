/*
 * Defines the serializable data shapes for period-result feed events: a sealed interface whose
 * every implementation is a data class carrying nullable sharing text and a Long itemId. Because
 * the interface is sealed and marked @Serializable, kotlinx.serialization can encode and decode
 * all of its implementations polymorphically, and each event's nested classes describe its
 * content. Every event sets itemId in its body from hashCode(). A data class builds that hash only
 * from primary-constructor properties, so the id is fixed from the values present at construction,
 * and later changes to var fields do not move it. The only logic beyond holding data is picking
 * the first and the worst mark of the first-five-mark content.
 */
package ru.jaltatec.periodresults.view

import androidx.annotation.Keep
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding
import ru.jaltatec.periodresults.data.PeriodResultsMark

@Keep
@Serializable
sealed interface PeriodResultItem {
    /**
     * Every implementation fills this from hashCode().toLong(), so values only span the Int range;
     * equal content gives equal ids, while different content can still collide.
     */
    val itemId: Long

    /**
     * Подготовительная строка для шаринга
     */
    val sharingText: String?

    @Serializable
    data class FirstFiveMarkEvent(
        var title: String? = null,
        var teacherTitle: String? = null,
        var firstFiveMarkContent: FirstFiveMarkContent? = null,
        override val sharingText: String?
    ) : PeriodResultItem {
        // Defaults to the hash of the event's content
        override val itemId: Long = hashCode().toLong()

        // All fields default to null, so an empty JSON object decodes to a Categories with nothing
        // set; mood is a plain String here, not the nested Mood enum, so any text is accepted.
        @Serializable
        data class Categories(
            var mood: String? = null,
            var percent: Float? = null,
            var studentCount: Int? = null,
            var markNumber: Int? = null,
            var value: String? = null,
        ) {

            enum class Mood {
                Good,
                Average,
                Bad,
            }
        }

        // The order of marks matters: firstMark is element 0, and worstMark keeps the earlier mark
        // when two share the lowest value.
        @Serializable
        data class FirstFiveMarkContent(
            var marks: List<PeriodResultMark>? = null,
            var categories: List<Categories>? = null,
            var lesson: Lesson? = null,
        ) {
            /**
             * Null when marks is null or empty.
             */
            val firstMark: PeriodResultMark? get() {
                return marks?.firstOrNull()
            }

            // Mark with the lowest numeric value (missing values count as Int.MAX_VALUE);
            // falls back to the first mark if a value cannot be parsed.
            val worstMark: PeriodResultMark? get() {
                return try {
                    // A null list leaves the getter through the elvis return inside try, giving
                    // null without reaching the catch; an empty list also yields null below.
                    val iter: Iterator<PeriodResultMark> = marks?.iterator() ?: return null
                    var worstMark: PeriodResultMark
                    if (!iter.hasNext()
                    ) {
                        null
                    } else {
                        worstMark = iter.next()
                        // A single mark is returned without parsing, so even a value that is not
                        // numeric is accepted in that case.
                        if (!iter.hasNext()) {
                            worstMark
                        } else {
                            var worstRawMark: Int =
                                Integer.parseInt(worstMark.unsignedValue?: Integer.MAX_VALUE.toString())
                            var rawMark: Int
                            var nextMark: PeriodResultMark

                            do {
                                nextMark = iter.next()
                                rawMark = Integer.parseInt(nextMark.unsignedValue?: Integer.MAX_VALUE.toString())
                                // Strict greater-than keeps the earlier mark on ties; for values
                                // "4+", "3-", "3" the unsigned values are 4, 3, 3, so the "3-"
                                // mark is returned, not the later "3".
                                if (worstRawMark > rawMark) {
                                    worstMark = nextMark
                                    worstRawMark = rawMark
                                }
                            } while (iter.hasNext())

                            worstMark
                        }
                    }
                } catch (e: Exception) {
                    // Any parse failure abandons the scan and returns marks[0], even when that is
                    // not the lowest mark; for example, a value "5-+" is only reduced to "5-" and
                    // cannot be parsed.
                    marks?.getOrNull(0)
                }
            }

        }

        // date goes through OffsetDateTimeSerializer in both directions, so its wire form is
        // whatever that serializer defines.
        @Serializable
        data class Lesson(
            var subjectName: String? = null,
            var shortMarkTypeText: String? = null,
            @Serializable(OffsetDateTimeSerializer::class)
            var date: OffsetDateTime? = null
        )

        @Serializable
        data class PeriodResultMark(
            var id: Long? = null,
            var value: String? = null,
            var mood: String? = null
        ) {
            /**
             * Strips one trailing "-" and then one trailing "+", in that order: "4-" and "5+"
             * become "4" and "5", and "5+-" becomes "5", but "5-+" only becomes "5-"; a null value
             * gives null.
             */
            val unsignedValue get() = value?.removeSuffix("-")?.removeSuffix("+")
        }
    }

    /**
     * Item произошло событие "Получено место в рейтинге по предмету"
     *
     * Only sharingText lacks a default, so decoding fails if it is absent; an explicit null is
     * accepted.
     */
    @Serializable
    data class GroupRatingBySubjectEvent(
        var title: String? = null,
        /**
         * Группа
         */
        var group: Group? = null,
        var groupRatingBySubject: List<GroupRatingBySubject>? = null,
        var additionalRatingLabel: String? = null,
        override val sharingText: String?
    ) : PeriodResultItem {

        // Defaults to the content hash taken at construction time
        override val itemId: Long = hashCode().toLong()

        @Serializable
        data class AverageMark(
            var mark: String? = null,
        )

        /**
         * Border and gradient values are kept as raw strings; nothing here parses them.
         */
        @Serializable
        data class Color(
            var border: String? = null,
            var gradientStart: String? = null,
            var gradientEnd: String? = null
        )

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

    /**
     * sharingText has no default, so the decoder requires that key, though it may hold null; every
     * other field may be omitted.
     */
    @Serializable
    data class LessonsCountEvent(
        var title: String? = null,
        var lessonsCount: Int? = null,
        var subjectNames: List<String>? = null,
        override val sharingText: String?,
    ) : PeriodResultItem {
        // Kept out of equals/hashCode/copy; defaults to the content hash.
        override val itemId: Long = hashCode().toLong()
    }

    // Percentage-of-marks event data with its editable fields.
    @Serializable
    data class MarksPercentageEvent(
        var title: String? = null,
        var totalMarksCount: Int? = null,
        var totalMarksText: String? = null,
        var marks: List<PeriodResultsMark>? = null,
        var periodId: Long?,
        var periodMarksButtonText: String? = null,
        override val sharingText: String?
    ) : PeriodResultItem {

        // Taken from the content hash once the fields above are set.
        override val itemId: Long = hashCode().toLong()
    }

    /**
     * isCompleted is a nullable Boolean, so a homework can be completed, not completed or unknown.
     */
    @Serializable
    data class MostHomeworksEvent(
        var title: String? = null,
        var subjectName: String? = null,
        var homeworks: List<Homeworks>? = null,
        override val sharingText: String?,
    ) : PeriodResultItem {

        /**
         * The initializer runs after the constructor properties are set, so the hash covers title,
         * subjectName, homeworks and sharingText.
         */
        override val itemId: Long = hashCode().toLong()

        @Serializable
        data class Homeworks(
            var description: String? = null,
            var isCompleted: Boolean? = null,
        )
    }

    /**
     * surveyLink is neither nullable nor defaulted, so decoding fails when it is missing or null.
     */
    @Serializable
    data class SurveyEvent(
        var title: String? = null,
        var surveyLink: String,
        override val sharingText: String?
    ) : PeriodResultItem {
        // Fixed at construction from the initial contents; serialized, and kept as-is when decoded
        override val itemId: Long = hashCode().toLong()
    }

    /**
     * All properties are val, so the content cannot change after construction.
     */
    @Serializable
    data class TopRatingEvent(
        override val sharingText: String?,
        val title: String? = null,
        val rankingPlaces: List<RankingPlace>? = null,
        val contextPerson: ContextPerson? = null,
    ) : PeriodResultItem {

        override val itemId: Long = hashCode().toLong()

        @Serializable
        data class RankingPlace(
            val place: Int? = null,
            val image: String? = null,
            )
    }

    /**
     * Same shape as WeeklyAverageIncreaseEvent, but each event declares its own nested Mark,
     * Subject and SubjectCard, so the nested values of one cannot be passed where the other's are
     * expected.
     */
    @Serializable
    data class WeeklyAverageDecreaseEvent(
        override val sharingText: String?,
        val title: String? = null,
        val subjectCard: SubjectCard? = null,
    ) : PeriodResultItem {

        // Not part of the constructor, so copy/equals/hashCode ignore it; defaults to the content hash.
        override val itemId: Long = hashCode().toLong()

        @Serializable
        data class Mark(
            val value: String? = null,
            val mood: String? = null,
        )

        /**
         * id and metadata have no defaults, so both keys must be present in the input; metadata
         * may be null. Implementing RestrictableDataModel is why metadata is an override.
         */
        @Serializable
        data class Subject(
            val id: Long,
            val name: String? = null,
            override val metadata: MetaData?
        ): RestrictableDataModel

        @Serializable
        data class SubjectCard(
            val subject: Subject? = null,
            val description: String? = null,
            val prevAverageMark: Mark? = null,
            val currentAverageMark: Mark? = null
        )
    }

    @Serializable
    data class WeeklyAverageIncreaseEvent(
        override val sharingText: String?,
        val title: String? = null,
        val subjectCard: SubjectCard? = null,
    ) : PeriodResultItem {

        // Derived from the content by default, so equal events share an id
        override val itemId: Long = hashCode().toLong()

        @Serializable
        data class Mark(
            val value: String? = null,
            val mood: String? = null,
        )

        /**
         * Follows the same rule as the decrease event's Subject: id and metadata are required
         * keys.
         */
        @Serializable
        data class Subject(
            val id: Long,
            val name: String? = null,
            override val metadata: MetaData?,
        ) : RestrictableDataModel

        @Serializable
        data class SubjectCard(
            val subject: Subject? = null,
            val description: String? = null,
            val prevAverageMark: Mark? = null,
            val currentAverageMark: Mark? = null,
        )
    }

    /**
     * Данные для События недели. Ожидаемые оценки
     *
     * Only constructor properties feed equals and hashCode, so itemId stays out of them, and
     * events with equal content get equal ids.
     */
    @Keep
    @Serializable
    data class WeeklyExpectedMarksEvent(
        override val sharingText: String?,
        val title: String? = null,
        val additionalSubjectLabel: String? = null,
        val subjects: List<Subject>? = null,
    ) : PeriodResultItem {

        // Defaults to the content hash; only written when it differs from it.
        override val itemId: Long = hashCode().toLong()

        /**
         * mood decodes into the Mood enum, so under default Json settings an unknown mood string
         * makes decoding fail, unlike the String moods of the other events.
         */
        @Serializable
        data class Mark(
            val value: String? = null,
            val mood: Mood? = null,
            override val metadata: MetaData? = null,
        ) : RestrictableDataModel {

            enum class Mood {

                Good,
                Average,
                Bad
            }
        }

        /**
         * Данные предмета и оценки в нём
         */
        @Keep
        @Serializable
        data class Subject(
            val name: String? = null,
            val mark: Mark? = null,
        )
    }

    /**
     * Данные для События недели. Количество оценок
     */
    @Keep
    @Serializable
    data class WeeklyMarksCountEvent(
        override val sharingText: String?,
        val title: String? = null,
        val subjects: List<Subject>? = null,
        val additionalSubjectLabel: String? = null,
        override val metadata: MetaData? = null,
    ) : PeriodResultItem, RestrictableDataModel {
        // Defaults to the content hash; serialized only when it differs from it
        override val itemId: Long = hashCode().toLong()

        /**
         * value and count are numbers here, unlike the String mark values of the other events.
         */
        @Serializable
        data class Mark(
            val value: Int? = null,
            val count: Int? = null,
            val mood: Mood? = null
        ) {

            enum class Mood {
                Good,
                Average,
                Bad
            }
        }

        /**
         * totalMarks is stored as given next to the per-mark list; its count is not summed from
         * marks.
         */
        @Serializable
        data class Subject(
            val name: String? = null,
            val marks: List<Mark>? = null,
            val totalMarks: TotalMarks? = null,
            override val metadata: MetaData? = null
        ) : RestrictableDataModel

        @Serializable
        data class TotalMarks(
            val count: Int? = null,
            val text: String? = null,
        )
    }

    /**
     * totalWeeks and elapsedWeeks are stored as given; no range or ordering between them is
     * enforced here.
     */
    @Serializable
    data class WeeklyProgressEvent(
        override val sharingText: String?,
        val title: String? = null,
        val totalWeeks: Int? = null,
        val elapsedWeeks: Int? = null,
    ) : PeriodResultItem {
        // Defaults to the content hash when not present in the serialized form
        override val itemId: Long = hashCode().toLong()
    }

    /**
     * Every field is val, and only sharingText lacks a default.
     */
    @Serializable
    data class WeeklyTopRatingEvent(
        override val sharingText: String?,
        val title: String? = null,
        val imageUrl: String? = null,
        val contextPerson: ContextPerson? = null,
    ) : PeriodResultItem {
        // Stored once from the data hash; serialized only when it differs from that default
        override val itemId: Long = hashCode().toLong()
    }
}
