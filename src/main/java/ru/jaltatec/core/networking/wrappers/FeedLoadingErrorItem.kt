/*
 * Lets a LoadingErrorItem appear in a feed as a FeedElement; it carries no serialization
 * annotations.
 */
package ru.jaltatec.core.networking.wrappers

import ru.jaltatec.core.networking.LoadingErrorItem
import ru.jaltatec.core.networking.feedScreen.FeedElement

class FeedLoadingErrorItem(
    val content: LoadingErrorItem
) : FeedElement
