/*
 * Logs the "Button" metric, then opens grades with 0 when the subject is restricted. Otherwise it
 * opens subject details, once the person, group, period and subject ids are all non-null.
 */
package ru.jaltatec.periodresults.view

internal class WeeklyAverageIncreaseOpenSubjectDetails(
    private val logMetric: (name: String, page: String) -> Unit,
    private val fragment: PeriodResultsFragment,
    private val item: PeriodResultItem,
    private val openGradesScreen: (parameter: Long) -> Unit,
    private val screenState: PeriodResultsScreenState,
    private val openSubjectDetailsScreen: (
      personId: Long,
      groupId: Long,
      subjectId: Long,
      periodId: Long
    ) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        logMetric(
            "Button",
            fragment.mapToMetricsName(item)
        )
        // item must be a WeeklyAverageIncreaseEvent or this cast throws. After the cast, item is
        // smart-cast for the id checks below. A null subject counts as unrestricted, then fails
        // the id check, so nothing opens.
        if ((item as PeriodResultItem.WeeklyAverageIncreaseEvent).subjectCard?.subject?.
          contentRestricted() == true) {
          openGradesScreen(0L)
        } else if (screenState.content?.personId != null) {
          if (screenState.content?.groupId != null) {
            if (screenState.content?.periodId != null) {
              if (item.subjectCard?.subject?.id != null) {
                openSubjectDetailsScreen(
                    screenState.content?.personId!!,
                    screenState.content?.groupId!!,
                    item.subjectCard?.subject?.id!!,
                    screenState.content?.periodId!!)
              }
            }
          }
        }
    }
}
