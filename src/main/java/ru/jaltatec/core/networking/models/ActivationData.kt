/*
 * Holds person and account details for activation, readable by kotlinx serialization and Java
 * serialization, with password as the only writable field; userIof derives a display name from the
 * name fields.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class ActivationData(
    val lastName: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val birthday: String? = null,
    val isPhoneRequired: Boolean? = null,
    val sex: String? = null,
    val termsLink: String? = null,
    val personId: Long? = null,
    val token: String? = null,
    val username: String? = null,
    var password: String? = null
) : java.io.Serializable {
    /**
     * Joins firstName, middleName and lastName, skipping null or empty parts; "Ivan", null,
     * "Petrov" gives "Ivan Petrov", but an empty lastName leaves a trailing space ("Ivan "), and
     * all empty gives "".
     */
    val userIof: CharSequence
        get() {
            val result = StringBuilder()
            if (!firstName.isNullOrEmpty()) {
                result.append(firstName).append(" ")
            }
            if (!middleName.isNullOrEmpty()) {
                result.append(middleName).append(" ")
            }
            if (!lastName.isNullOrEmpty()) {
                result.append(lastName)
            }
            return result.toString()
        }

    companion object {
        const val SERIALIZABLE_NAME = "ActivationData"
    }
}
