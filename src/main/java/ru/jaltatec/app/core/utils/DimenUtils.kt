package ru.jaltatec.app.core.utils

import android.content.res.Resources
import kotlin.math.roundToInt

object DimenUtils {
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).roundToInt()

    fun dp(value: Float): Float = value * Resources.getSystem().displayMetrics.density

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
