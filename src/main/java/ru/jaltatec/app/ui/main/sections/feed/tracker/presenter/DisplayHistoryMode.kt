/*
 * Two granularities for showing history: grouped per day or per hour.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.presenter

enum class DisplayHistoryMode
{
    ByDay,
    ByHour
}
