package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.core.networking.models.Week

/**
 * The latest filter together with the latest loaded weeks, as combined by the presenter.
 */
data class DayBookFilterWrapper(
    val filterState: FilterState,
    val weeks: List<Week>
)
