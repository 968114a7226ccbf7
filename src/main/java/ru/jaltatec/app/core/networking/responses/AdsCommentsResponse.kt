/*
 * Groups comments, their participants and the current user for one event key; every field is
 * nullable.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.core.networking.models.CommentUser

data class AdsCommentsResponse(
    val eventKey: String?,
    val currentUser: CommentUser?,
    val hasPrevious: Boolean?,
    val comments: List<Comment>?,
    val participants: List<CommentUser>?,
)
