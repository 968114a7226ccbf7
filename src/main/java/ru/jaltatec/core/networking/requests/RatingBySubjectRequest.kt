/*
 * Groups person, group and subject ids; implements java.io.Serializable rather than
 * kotlinx.serialization.
 */
package ru.jaltatec.core.networking.requests

import java.io.Serializable

data class RatingBySubjectRequest(val personId: Long, val groupId: Long, val subjectId: Long) : Serializable
