/*
 * Turns a mark into its percent as a Float, giving 0 when the percent is null.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import ru.jaltatec.periodresults.data.PeriodResultsMark

internal object GoodSum : (PeriodResultsMark) -> Float {
    override fun invoke(mark: PeriodResultsMark): Float = mark.percent?.toFloat() ?: 0f
}
