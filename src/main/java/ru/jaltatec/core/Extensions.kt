/*
 * Small helpers that convert Long values between seconds and milliseconds and sum floats over a
 * collection.
 */
package ru.jaltatec.core

/**
 * Integer division truncates, so 1999 ms becomes 1.
 */
fun Long.toSec() = this / 1000
fun Long.toMillis() = this * 1000

/**
 * An empty iterable yields 0F.
 */
inline fun <T> Iterable<T>.sumByFloat(selector: (T) -> Float): Float {
    var sum: Float = 0F
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
