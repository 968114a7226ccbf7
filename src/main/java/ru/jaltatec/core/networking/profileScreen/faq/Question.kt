/*
 * Holds one FAQ entry, a title with its answer, serializable by kotlinx and Java.
 */
package ru.jaltatec.core.networking.profileScreen.faq

import kotlinx.serialization.Serializable

@Serializable
data class Question(
    val title: String,
    val answer: String
) : java.io.Serializable
