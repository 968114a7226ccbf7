package ru.jaltatec.app.core.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.time.LocalDate
import java.time.ZoneId
import ru.jaltatec.app.R

/**
 * The reward picture for a share of done homework, in percent: none below a third, then bronze,
 * silver and gold.
 */
object RewardImageFactory {

    @DrawableRes
    fun getResByProgress(context: Context?, progress: Number?): Int? {
        val percent = progress?.toDouble() ?: return null
        return when {
            percent >= 100.0 -> R.drawable.reward_gold
            percent >= 66.0 -> R.drawable.reward_silver
            percent >= 33.0 -> R.drawable.reward_bronze
            else -> null
        }
    }

    fun getRewadByProgress(context: Context, progress: Double): Drawable? =
        getResByProgress(context, progress)?.let { ContextCompat.getDrawable(context, it) }
}

/**
 * The background of the homework progress bar.
 */
object HomeworkProgressBackgroundFactory {

    @DrawableRes
    fun getResByProgress(): Int = R.drawable.homework_progress_background
}

/**
 * The battery picture for a charge level in percent.
 */
object BatteryStateImageFactory {

    @DrawableRes
    fun getImageRes(chargeLevelPercent: Number?): Int {
        val level = chargeLevelPercent?.toInt() ?: 0
        return when {
            level >= 75 -> R.drawable.battery_full
            level >= 40 -> R.drawable.battery_half
            level >= 15 -> R.drawable.battery_low
            else -> R.drawable.battery_empty
        }
    }
}

/**
 * The picture of an empty day: a weekend one on Saturdays and Sundays, a plain one otherwise.
 */
object EmptyListBackgroundFactory {

    fun getBackgroundImage(context: Context, date: Any?): Drawable? {
        val day = when (date) {
            is LocalDate -> date
            is Long -> java.time.Instant.ofEpochMilli(if (date < 100_000_000_000L) date * 1000 else date)
                .atZone(ZoneId.systemDefault()).toLocalDate()
            is java.time.OffsetDateTime -> date.toLocalDate()
            is java.util.Date -> date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            else -> null
        }
        val weekend = day?.dayOfWeek == java.time.DayOfWeek.SATURDAY || day?.dayOfWeek == java.time.DayOfWeek.SUNDAY
        return ContextCompat.getDrawable(context, if (weekend) R.drawable.empty_list_weekend else R.drawable.empty_list_day)
    }
}
