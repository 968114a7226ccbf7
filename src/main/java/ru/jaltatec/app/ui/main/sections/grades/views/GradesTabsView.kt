/*
 * Adds to CoreView the calls for linking tabs to the pager and showing a person.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.ContextPerson

interface GradesTabsView : CoreView {
    fun setupTabsWithViewPager()
    fun showPerson(contextPerson: ContextPerson)
}
