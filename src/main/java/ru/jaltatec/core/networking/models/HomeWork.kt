/*
 * Holds a serializable homework item whose completion flag changes through setCompleted, which
 * checks canChangeCompleteState first; equality and hashing ignore metadata.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@SerialName("HomeWork")
@Serializable
data class HomeWork(
    var text: String? = null,
    var isCompleted: Boolean? = null,
    var workIsAttachRequired: Boolean? = null,
    var attachments: List<Attachment>? = null,
    override val metadata: MetaData?
) : RestrictableDataModel {
    /**
     * A null isCompleted counts as not completed.
     */
    fun isCompletedTrue(): Boolean = isCompleted == true

    /**
     * Returns true only if the flag actually flipped; an unchanged or blocked request returns
     * false without writing.
     */
    fun setCompleted(state: Boolean): Boolean =
        if (isCompleted != state && canChangeCompleteState()) {
            isCompleted = state
            true
        } else {
            false
        }

    private fun hasAttachments(): Boolean = !attachments.isNullOrEmpty()

    /**
     * Blocks only when attachments are required, none exist and the item is not completed, so
     * un-completing always passes: required true, no attachments, isCompleted true gives true.
     */
    fun canChangeCompleteState() =
        workIsAttachRequired == true && hasAttachments() ||
            workIsAttachRequired != true ||
            isCompletedTrue()

    /**
     * Compares the same fields as hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is HomeWork && other.text == text && other.isCompleted == isCompleted &&
            other.workIsAttachRequired == workIsAttachRequired && other.attachments == attachments

    // Metadata is deliberately left out of the hash (and therefore out of equality).
    override fun hashCode(): Int {
        // Null fields hash to 0, and each step multiplies by 31 before adding the next field.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (isCompleted?.hashCode() ?: 0)
        result = 31 * result + (workIsAttachRequired?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        return result
    }
}
