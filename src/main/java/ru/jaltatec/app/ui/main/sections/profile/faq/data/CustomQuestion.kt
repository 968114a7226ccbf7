/*
 * A free-form question entry that the FAQ list renders with the CustomQuestion view type.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.data

import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqItem

class CustomQuestion(val question: String): FaqItem {

    override val viewType: Int
        get() = FaqItem.ViewType.CustomQuestion.ordinal
}
