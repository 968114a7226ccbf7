/*
 * A serializable feed entry for a subject's final mark. Its fields have private setters, so
 * outside code can change only isNew. The item id comes from id. equals and hashCode both use
 * every field plus that item id. getMarkBackground picks a medal drawable from the first mark's
 * mood.
 */
package ru.jaltatec.app.core.networking.responses

import java.io.Serializable

import androidx.annotation.DrawableRes
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class SubjectFinalMark : FeedItem(), Serializable {

    var id: Long? = null
        private set
    var date: Long? = null
        private set
    var isNew: Boolean? = false
    var criteriaMarkType: String? = null
        private set
    var markType: String? = null
        private set
    var markTypeText: String? = null
        private set
    var marks: List<Mark>? = null
        private set
    var periodNumber: Int? = null
        private set
    var workType: String? = null
        private set

    // Captured once, when the instance is created
    private val initialItemId: Long = id ?: 0L

    /**
     * Falls back to initialItemId, which reads id while id still holds its initial null, so it is
     * 0; an instance whose id is null therefore has item id 0.
     */
    override val itemId: Long get() {
        return id ?: initialItemId
    }

    override val viewType: ViewType get() {
        return ViewType.FINAL_MARK
    }

    @DrawableRes
    fun getMarkBackground(): Int {
        // Only the first mark's mood counts; a null or empty marks list and any mood not listed
        // fall through to the not-set medal.
        return when (this.marks?.firstOrNull()?.mood) {
            "Good" -> R.drawable.good_medal
            "Average" -> R.drawable.normal_medal
            "Bad" -> R.drawable.bad_medal
            "NotSet" -> R.drawable.notset_medal
            else -> R.drawable.notset_medal
        }
    }

    /**
     * A null marks list counts as empty.
     */
    fun isEmpty(): Boolean = marks?.isEmpty() ?: true

    override fun equals(other: Any?): Boolean {
        // Equality compares the fields that hashCode mixes in, so setting the mutable isNew
        // changes whether two instances are equal.
        return other is SubjectFinalMark && other.id == id && other.date == date &&
                other.isNew == isNew && other.criteriaMarkType == criteriaMarkType &&
                other.markType == markType && other.markTypeText == markTypeText &&
                other.marks == marks && other.periodNumber == periodNumber &&
                other.workType == workType && other.itemId == itemId
    }

    override fun hashCode(): Int {
        // With every field null, each step adds 0 and itemId is 0, so the hash is 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        result = 31 * result + (criteriaMarkType?.hashCode() ?: 0)
        result = 31 * result + (markType?.hashCode() ?: 0)
        result = 31 * result + (markTypeText?.hashCode() ?: 0)
        result = 31 * result + (marks?.hashCode() ?: 0)
        // periodNumber adds its own value, since an Int's hash equals the value.
        result = 31 * result + (periodNumber ?: 0)
        result = 31 * result + (workType?.hashCode() ?: 0)
        result = 31 * result + itemId.hashCode()
        return result
    }

    override val serializableName: String get() {
        return "SubjectFinalMark"
    }
}
