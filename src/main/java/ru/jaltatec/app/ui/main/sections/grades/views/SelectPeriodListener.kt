/*
 * Callback that receives the period the user tapped in a period list.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.networking.responses.Period

interface SelectPeriodListener {
    fun periodSelected(period: Period)
}
