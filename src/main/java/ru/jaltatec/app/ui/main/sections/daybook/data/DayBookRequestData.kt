package ru.jaltatec.app.ui.main.sections.daybook.data

/**
 * One diary request. An empty fromId with no direction loads the weeks around today; otherwise
 * the page next to the week fromId in the given direction is loaded. The direction name is sent
 * as the loadType.
 */
data class DayBookRequestData(
    val personId: Long,
    val schoolId: Long,
    val groupId: Long,
    val fromId: String,
    val direction: Direction?
) {
    enum class Direction {
        Past,
        Future
    }
}
