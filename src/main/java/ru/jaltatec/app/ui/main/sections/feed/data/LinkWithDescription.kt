/*
 * Pairs a link with its description; it is Serializable so that the Serializable wrapper holding a
 * list of these can serialize.
 */
package ru.jaltatec.app.ui.main.sections.feed.data

data class LinkWithDescription(
    val link: String,
    val description: String
) : java.io.Serializable
