/*
 * Calls the FAQ screen accepts: a new list, a scroll, and a close-on-resume flag.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view

import ru.jaltatec.app.core.fragments.CoreView

interface FaqView : CoreView {

    var closeOnResume: Boolean

    fun showFaqList(questions: ArrayList<FaqItem>)
    fun scrollUp()
}
