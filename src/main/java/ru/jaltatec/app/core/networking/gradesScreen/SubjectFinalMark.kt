/*
 * A kotlinx-serializable data class for one final-mark record, which also acts as a feed item and
 * as a restrictable model carrying metadata. The `id` supplies the feed item id, and the first
 * mark's mood picks a medal drawable. Equality and hashing are hand-written over the same field
 * set.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import java.time.OffsetDateTime

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.customSerializers.OffsetDateTimeSerializer
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

/**
 * The serial name fixes the polymorphic type discriminator in JSON, and `serializableName` below
 * returns the same string.
 */
@Serializable
@SerialName("SubjectFinalMark")
data class SubjectFinalMark(
	val id: Long? = null,
	@Serializable(with = OffsetDateTimeSerializer::class)
	val date: OffsetDateTime? = null,
	var isNew: Boolean? = false,
	val criteriaMarkType: String? = null,
	val markType: String? = null,
	val markTypeText: String? = null,
	val marks: List<Mark>? = null,
	val periodNumber: Int? = null,
	val workType: String? = null,
	override val metadata: MetaData? = null
) : FeedItem(), java.io.Serializable, RestrictableDataModel {
    override val serializableName: String
        get() = "SubjectFinalMark"

	/**
	 * This is computed once at construction, so a null id gives 0L and several id-less records
	 * share item id 0.
	 */
	override val itemId: Long = id ?: 0L

	override val viewType: ViewType
		get() = ViewType.FINAL_MARK

    val markBackground: Int
        get() {
            // Only the first mark's mood counts, so null or empty marks and unknown moods all fall
            // through to the notset medal.
            return when(marks?.firstOrNull()?.mood) {
                "Good" -> R.drawable.good_medal
                "Average" -> R.drawable.normal_medal
                "Bad" -> R.drawable.bad_medal
                "NotSet" -> R.drawable.notset_medal
                else -> R.drawable.notset_medal
            }
        }

	/**
	 * A null list and an empty list both count as empty.
	 */
	val isEmpty: Boolean
		get() = marks == null || marks.isEmpty()

	/**
	 * Metadata is left out, so records differing only in metadata compare equal.
	 */
	override fun equals(other: Any?): Boolean {
		// Equality compares the same fields that hashCode mixes
		// in.
		return other is SubjectFinalMark &&
			other.id == id &&
			other.date == date &&
			other.isNew == isNew &&
			other.criteriaMarkType == criteriaMarkType &&
			other.markType == markType &&
			other.markTypeText == markTypeText &&
			other.marks == marks &&
			other.periodNumber == periodNumber &&
			other.workType == workType &&
			other.itemId == itemId
	}

	override fun hashCode(): Int {
		// Nullable `hashCode` gives 0 for null fields, and multiplying by 31 before each addition
		// makes field order matter.
		var result = id.hashCode()
		result = 31 * result + date.hashCode()
		result = 31 * result + isNew.hashCode()
		result = 31 * result + criteriaMarkType.hashCode()
		result = 31 * result + markType.hashCode()
		result = 31 * result + markTypeText.hashCode()
		result = 31 * result + marks.hashCode()
		result = 31 * result + periodNumber.hashCode()
		result = 31 * result + workType.hashCode()
		result = 31 * result + itemId.hashCode()
		return result
	}
}
