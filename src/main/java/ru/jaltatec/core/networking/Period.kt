/*
 * Reporting period read through kotlinx.serialization, with both dates handled by a custom
 * serializer. It is also Java-serializable. Its type string picks a label resource for display.
 */
package ru.jaltatec.core.networking

import android.content.Context
import androidx.annotation.StringRes
import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.R
import ru.jaltatec.core.networking.customSerializers.LocalDateSerializer

@Serializable
data class Period(
    val id: Long? = null,
    val number: Long? = null,
    val type: String? = null,
    @Serializable(with = LocalDateSerializer::class)
    val dateStart: LocalDate? = null,
    @Serializable(with = LocalDateSerializer::class)
    val dateFinish: LocalDate? = null,

    @SerialName("isCurrent")
    val current: Boolean? = null,
) : java.io.Serializable {
    enum class Type {
        HalfYear,
        Quarter,
        Semester,
        Trimester,
        Module,
    }

    @get:StringRes
    private val typeRes: Int
        get() = when (type) {
            Type.Quarter.name -> R.string.reporting_period_label_quarter
            Type.Semester.name -> R.string.reporting_period_label_semester
            Type.Trimester.name -> R.string.reporting_period_label_trimster
            Type.HalfYear.name -> R.string.reporting_period_label_halfyear
            Type.Module.name -> R.string.reporting_period_label_module
            else -> R.string.reporting_period_label_quarter
        }

    /**
     * A null context yields an empty name.
     */
    private fun getLocalizedName(context: Context?): String =
        (context?.getString(typeRes)?.lowercase() ?: "")

    @Deprecated(message = "move resource dependent logic to UI")
    fun getLocalizedNameWithNumber(context: Context): String =
        "${(number ?: 0) + 1} ${getLocalizedName(context)}"

    // `current` is not taken into account when comparing periods
    override fun equals(other: Any?): Boolean =
        other is Period &&
            other.id == id &&
            other.number == number &&
            other.type == type &&
            other.dateStart == dateStart &&
            other.dateFinish == dateFinish

    /**
     * Hashes exactly the fields equals compares, so periods differing only in current still hash
     * alike.
     */
    override fun hashCode(): Int =
        java.util.Objects.hash(id, number, type, dateStart, dateFinish)
}
