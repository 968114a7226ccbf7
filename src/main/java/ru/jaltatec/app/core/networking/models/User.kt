/*
 * Holds a user's profile fields, each defaulting to 0 or null so that absent values still give a
 * valid instance.
 */
package ru.jaltatec.app.core.networking.models

import ru.jaltatec.app.core.utils.DateFormat

/**
 * Because roles is an Array, the generated equals and hashCode compare it by reference, not by its
 * contents.
 */
data class User(
    val id: Long = 0,
    val personId: Long = 0,
    val name: String? = null,
    val email: String? = null,
    val login: String? = null,
    val fullName: String? = null,
    val fullNameInverse: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val locale: String? = null,
    val sex: String? = null,
    val photoSmall: String? = null,
    val photoMedium: String? = null,
    val photoLarge: String? = null,
    val birthday: String? = null,
    val roles: Array<String>? = null
) {
    fun getBirthdayTimestamp() = DateFormat.stringToTime(birthday)
}
