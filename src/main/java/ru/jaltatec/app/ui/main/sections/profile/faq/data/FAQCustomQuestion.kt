package ru.jaltatec.app.ui.main.sections.profile.faq.data

/**
 * The "ask your own question" form at the end of a topic; it sends an e-mail to support.
 */
class FAQCustomQuestion : IFAQQuestion {
    override fun equals(other: Any?): Boolean = other is FAQCustomQuestion
    override fun hashCode(): Int = FAQCustomQuestion::class.hashCode()
}
