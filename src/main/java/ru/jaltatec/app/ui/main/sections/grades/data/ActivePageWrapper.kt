package ru.jaltatec.app.ui.main.sections.grades.data

import java.io.Serializable

/**
 * Wrapper of active page object.
 * @param page Index of active page.
 */
data class ActivePageWrapper(val page: Int) : Serializable
