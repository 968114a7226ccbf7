/*
 * Produces trend arrow drawables from a trend string, with "Up" and "Down" getting icons and
 * anything else an empty or transparent drawable. getTrendDrawable and getColoredTrend load the
 * same arrow icons and can rescale them into a new bitmap when given a width and height.
 * getColoredTrend then hands the result to colorizeTrendDrawable, which tints it green for Up or
 * scarlet for Down. getUniversalTrend matches against the Trend enum names instead of literals and
 * picks a separate pair of blue icons.
 */
package ru.jaltatec.app.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import ru.jaltatec.app.R
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core_ui.toPx

object TrendImageFactory {
    /**
     * Fabrics different trends resources depends on student average mark trend state
     * @param context needed resources
     * @param trend trend state.
     * @param width desired drawable image width
     * @param height desired drawable image height
     * */
    fun getTrendDrawable(context: Context, trend: String?, width: Int? = null, height: Int? = null): Drawable? {
        // The else branch returns from the whole function, so for a null or unknown trend no
        // scaling is attempted.
        val trendRes = when (trend) {
            "Up" -> R.drawable.ic_mark_avg_up
            "Down" -> R.drawable.ic_mark_avg_down
            else -> return ContextCompat.getDrawable(context, R.drawable.empty)
        }
        var drawable = ContextCompat.getDrawable(context, trendRes)
        // Scaling needs both sizes, and a single size is ignored. The cast requires the icon
        // resource to load as a BitmapDrawable.
        if (width != null && height != null) {
            val bitmap = (drawable as BitmapDrawable).bitmap
            // Both sizes pass through toPx before scaling, and the final true turns on filtering
            // for a smoother scaled bitmap.
            drawable = BitmapDrawable(
                context.resources,
                Bitmap.createScaledBitmap(bitmap, width.toPx(), height.toPx(), true)
            )
            }
        return drawable
    }


    fun getUniversalTrend(context: Context, trend: String?): Drawable? {
        val resId = when (trend) {
            Trend.Up.name -> R.drawable.ic_up_blue
            Trend.Down.name -> R.drawable.ic_down_blue
            else -> android.R.color.transparent
        }
        // For an unknown trend the resource is a color rather than an image, so the result is a
        // plain transparent color drawable.
        return ContextCompat.getDrawable(context, resId)
    }

    /**
     * Repeats the load and scale steps of getTrendDrawable, but takes the trend before the
     * context.
     */
    fun getColoredTrend(trend: String?, context: Context, width: Int? = null, height: Int? = null): Drawable? {
        val trendRes = when (trend) {
            "Up" -> R.drawable.ic_mark_avg_up
            "Down" -> R.drawable.ic_mark_avg_down
            else -> return ContextCompat.getDrawable(context, R.drawable.empty)
        }
        var resultDrawable = ContextCompat.getDrawable(context, trendRes)
        if (width != null && height != null) {
            val bitmap = (resultDrawable as BitmapDrawable).bitmap
            resultDrawable = BitmapDrawable(
                context.resources,
                Bitmap.createScaledBitmap(bitmap, width.toPx(), height.toPx(), true)
            )
        }
        // Only Up or Down reach this call, because other values return early above.
        return colorizeTrendDrawable(resultDrawable, trend, context)
    }


    private fun colorizeTrendDrawable(resultDrawable: Drawable?, trend: String?, context: Context): Drawable? {
        val color = ContextCompat.getColor(
            context,
            when (trend) {
                "Up" -> R.color.dk_grass
                "Down" -> R.color.dk_scarlet
                else -> android.R.color.transparent
            }
        )
        // SRC_IN keeps the icon's alpha shape and replaces its colors, so the arrow becomes a
        // solid grass or scarlet silhouette.
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        resultDrawable?.colorFilter = colorFilter
        return resultDrawable
    }
}
