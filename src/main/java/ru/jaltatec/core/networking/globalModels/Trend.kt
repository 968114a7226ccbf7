/*
 * Three directions a rating can move, held as RatingTrend's nullable value.
 */
package ru.jaltatec.core.networking.globalModels

enum class Trend {
    Up,
    Down,
    Equal
}
