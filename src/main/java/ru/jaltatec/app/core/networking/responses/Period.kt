/*
 * Period is a reporting period decoded by kotlinx.serialization, with its dates read through
 * LocalDateSerializer and "isCurrent" mapped to current. It can also be passed as a
 * java.io.Serializable. Its type string becomes a lowercase localized label, which can be prefixed
 * with a one-based number.
 */
package ru.jaltatec.app.core.networking.responses

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.customSerializers.LocalDateSerializer
import java.time.LocalDate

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

) :
    java.io.Serializable {

    enum class Type {
        HalfYear,
        Quarter,
        Semester,
        Trimester,
        Module,
    }

    /**
     * The type is matched by exact, case-sensitive string. Any other value, including null or
     * "Quarter", falls through to the quarter label. A null context returns an empty string.
     */
    fun getLocalizedName(context: Context?): String {
        val labelId = when {
            type.equals("Module") -> {
                R.string.reporting_period_label_module
            }

            type.equals("HalfYear") -> {
                R.string.reporting_period_label_halfyear
            }

            type.equals("Semester") -> {
                R.string.reporting_period_label_semester
            }

            type.equals("Trimester") -> {
                R.string.reporting_period_label_trimster
            }

            else -> {
                R.string.reporting_period_label_quarter
            }
        }
        return context?.getString(labelId)?.lowercase() ?: ""
    }

    fun getLocalizedNameWithNumber(context: Context): String {
        // The number is treated as zero-based and a null number counts as 0, so number 2 with type
        // "Semester" gives "3 semester".
        return "${(number ?: 0L) + 1L} ${getLocalizedName(context)}"
    }

    // The "current" flag is not part of a period's identity.
    override fun equals(other: Any?): Boolean {
        return other is Period &&
            other.id == id &&
            other.number == number &&
            other.type == type &&
            other.dateStart == dateStart &&
            other.dateFinish == dateFinish
    }

    override fun hashCode(): Int {
        // Hashes the same five fields that equals compares, so two periods that differ only in
        // current are equal and hash alike.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (number?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (dateStart?.hashCode() ?: 0)
        result = result * 31 + (dateFinish?.hashCode() ?: 0)
        return result
    }
}
