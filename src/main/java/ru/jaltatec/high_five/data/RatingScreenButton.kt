/*
 * A serializable value holding an optional person id and group id, both null when omitted.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable

@Serializable
class RatingScreenButton(val personId: Long? = null, val groupId: Long? = null)
