package ru.jaltatec.app.ui.main.sections.feed.data

/**
 * Navigation argument of the image viewer: the images of one post with their texts.
 */
data class LinksWithDescriptionWrapper(
    val linksWithDescription: List<LinkWithDescription>
) : java.io.Serializable
