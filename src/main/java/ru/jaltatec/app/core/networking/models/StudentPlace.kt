/*
 * Carries a single nullable place number for a student.
 */
package ru.jaltatec.app.core.networking.models

data class StudentPlace (val place: Int?)
