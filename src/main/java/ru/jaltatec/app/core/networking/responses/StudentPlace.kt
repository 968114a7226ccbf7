/*
 * Response model holding a student's place, which may be absent.
 */
package ru.jaltatec.app.core.networking.responses

data class StudentPlace(
    val place: Int?
)
