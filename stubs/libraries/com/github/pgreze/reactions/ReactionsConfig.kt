// Stand-in for pgreze android-reactions (com.github.pgreze.reactions), a library no registry serves.
// Written from this project's call sites.
package com.github.pgreze.reactions

import androidx.annotation.DrawableRes

/**
 * The reactions a ReactionPopup offers, in order: their images, and optional names that are
 * given to the images as content descriptions. A reaction's position is its index here.
 */
class ReactionsConfig(
    @DrawableRes val reactions: List<Int>,
    val reactionTexts: List<String?> = emptyList()
)
