/*
 * Carries an optional id, image and name, each null by default, for kotlinx and Java
 * serialization.
 */
package ru.jaltatec.gifts.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.PersonImage

@Serializable
data class Person(
    val id: Long? = null,
    val image: PersonImage? = null,
    val name: String? = null,
) : java.io.Serializable
