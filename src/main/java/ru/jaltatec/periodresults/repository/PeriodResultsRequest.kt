/*
 * Pairs the person and group ids that identify one period-results fetch.
 */
package ru.jaltatec.periodresults.repository

data class PeriodResultsRequest(
    val personId: Long,
    val groupId: Long
)
