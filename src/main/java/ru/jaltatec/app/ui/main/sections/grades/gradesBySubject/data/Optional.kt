/*
 * Wraps a nullable value in an object that is itself non-null.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.data

class Optional<T>(val data: T?)
