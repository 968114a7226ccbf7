/*
 * Lists what the year selector component takes from outside: only an analytics instance.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies

interface YearSelectorScreenDependencies : ComponentDependencies {

    val analytics: Analytics
}
