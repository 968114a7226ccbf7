package ru.jaltatec.app.ui.main.sections.profile.faq.data

/**
 * A question with its answer; the answer is HTML text.
 */
data class FAQQuestion(
    val title: String,
    val answer: String,
) : IFAQQuestion
