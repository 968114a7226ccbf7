/*
 * Holds a page index as a Serializable value.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs

import java.io.Serializable

data class ActivePageWrapper(val page:Int) : Serializable
