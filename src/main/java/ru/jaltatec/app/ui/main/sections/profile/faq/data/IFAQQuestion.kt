package ru.jaltatec.app.ui.main.sections.profile.faq.data

/**
 * An entry of a FAQ topic: an answered question or the custom question form.
 */
sealed interface IFAQQuestion
