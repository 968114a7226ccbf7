/*
 * A FAQ list entry that holds a question text and reports the CustomQuestion view type ordinal.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.data

import ru.jaltatec.app.ui.main.sections.menu.faq.view.FaqItem

class CustomQuestion(val question: String) : FaqItem {

    override fun getViewType() = FaqItem.ViewType.CustomQuestion.ordinal
}
