/*
 * Requires only the analytics object from an implementer for the average-marks screen.
 */
package ru.jaltatec.app.core.di.dependencies

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies

interface MarkDetailsAverageMarksScreenDependencies : ComponentDependencies {
    val analytics: Analytics
}
