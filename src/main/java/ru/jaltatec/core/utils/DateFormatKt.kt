/*
 * Extension that zeroes the hour, minute, second and millisecond fields of a Calendar in place,
 * keeping its date.
 */
@file:JvmName("DateFormatKt")

package ru.jaltatec.core.utils

import java.util.Calendar

@Deprecated("migrate to DateTime")
fun Calendar.clearTime() {
    this.set(Calendar.HOUR, 0)
    this.set(Calendar.HOUR_OF_DAY, 0)
    this.set(Calendar.MINUTE, 0)
    this.set(Calendar.SECOND, 0)
    this.set(Calendar.MILLISECOND, 0)
}
