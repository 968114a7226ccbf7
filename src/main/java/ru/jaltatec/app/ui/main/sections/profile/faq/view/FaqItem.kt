/*
 * Common type for FAQ list entries, each reporting its row view type.
 */
package ru.jaltatec.app.ui.main.sections.profile.faq.view

interface FaqItem {

    val viewType: Int

    enum class ViewType {
        Question,
        CustomQuestion
    }
}
