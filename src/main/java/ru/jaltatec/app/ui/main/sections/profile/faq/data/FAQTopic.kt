package ru.jaltatec.app.ui.main.sections.profile.faq.data

/**
 * A FAQ topic with its questions; the last entry of every topic is the custom question form.
 */
data class FAQTopic(
    val title: String,
    val questions: List<IFAQQuestion>,
)
