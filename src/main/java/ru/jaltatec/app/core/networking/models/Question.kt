/*
 * An FAQ question and its answer, usable directly as an item in the FAQ list.
 */
package ru.jaltatec.app.core.networking.models

import kotlinx.serialization.Serializable
import ru.jaltatec.app.ui.main.sections.profile.faq.view.FaqItem

@Serializable
data class Question(val title: String, val answer: String) : FaqItem, java.io.Serializable {
    /**
     * Reordering the ViewType entries changes this value.
     */
    override val viewType: Int
        get() = FaqItem.ViewType.Question.ordinal
}
