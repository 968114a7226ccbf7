/*
 * A dated place entry whose two body flags start false and are left out of equals.
 */
package ru.jaltatec.app.core.networking.models

data class RatingHistoryItem (var date: String? = null, var place: Int? = null)
{
    var highlighted = false
    var openInFree = false
}
