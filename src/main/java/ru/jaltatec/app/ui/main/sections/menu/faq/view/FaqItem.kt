/*
 * Common type for FAQ rows, reporting which row layout each one needs.
 */
package ru.jaltatec.app.ui.main.sections.menu.faq.view

interface FaqItem {
    enum class ViewType {
        Question,
        CustomQuestion
    }

    fun getViewType(): Int
}
