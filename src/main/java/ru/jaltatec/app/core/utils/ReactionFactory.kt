/*
 * Maps a reaction type to its icon drawable, its name string and its text color resource, and maps
 * a picker position back to a reaction type. Each lookup is an independent `when`. The position
 * order 0 to 6 follows the same sequence as the other mappings, so a position can be turned into a
 * type and then passed to any of them.
 */
package ru.jaltatec.app.core.utils

import ru.jaltatec.app.R
import ru.jaltatec.core.networking.models.Likes

object ReactionFactory {
    /**
     * Returns null both for a missing vote and for any type not listed, so callers must handle the
     * no-icon case.
     */
    fun getReactionImage(userVote: Likes.ReactionType?): Int? {
        return when (userVote) {
            Likes.ReactionType.Like -> R.drawable.ic_reaction_like
            Likes.ReactionType.Heart -> R.drawable.ic_reaction_heart
            Likes.ReactionType.Ok -> R.drawable.ic_reaction_check
            Likes.ReactionType.Laughing -> R.drawable.ic_reaction_smile
            Likes.ReactionType.Surprised -> R.drawable.ic_reaction_wow
            Likes.ReactionType.Sad -> R.drawable.ic_reaction_sad
            Likes.ReactionType.Angry -> R.drawable.ic_reaction_anger
            else -> null
        }
    }

    /**
     * Like the image lookup, yields null for no vote, so the caller decides what to show instead
     * of a name.
     */
    fun getReactionName(userVote: Likes.ReactionType?): Int? {
        return when (userVote) {
            Likes.ReactionType.Like -> R.string.like
            Likes.ReactionType.Heart -> R.string.heart
            Likes.ReactionType.Ok -> R.string.chek
            Likes.ReactionType.Laughing -> R.string.haha
            Likes.ReactionType.Surprised -> R.string.wow
            Likes.ReactionType.Sad -> R.string.sad
            Likes.ReactionType.Angry -> R.string.angry
            else -> null
        }
    }

    /**
     * Unlike the two lookups above, this always returns a color: a null vote gets the light text
     * color, and any unlisted type falls back to default blue.
     */
    fun getReactionTextColorRes(userVote: Likes.ReactionType?): Int {
        return when (userVote) {
            Likes.ReactionType.Like -> R.color.dk_default_blue
            Likes.ReactionType.Heart -> R.color.dk_scarlet
            Likes.ReactionType.Ok -> R.color.dk_grass
            Likes.ReactionType.Laughing -> R.color.dk_default_blue
            Likes.ReactionType.Surprised -> R.color.dk_default_blue
            Likes.ReactionType.Sad -> R.color.dk_default_blue
            Likes.ReactionType.Angry -> R.color.dk_scarlet
            null -> R.color.dk_light_text
            else -> R.color.dk_default_blue
        }
    }

    /**
     * Any out-of-range position, including a negative one, falls back to Like, so position 7 gives
     * the same result as 0.
     */
    fun getReactionByPosition(position: Int): Likes.ReactionType {
        return when (position) {
            0 -> Likes.ReactionType.Like
            1 -> Likes.ReactionType.Heart
            2 -> Likes.ReactionType.Ok
            3 -> Likes.ReactionType.Laughing
            4 -> Likes.ReactionType.Surprised
            5 -> Likes.ReactionType.Sad
            6 -> Likes.ReactionType.Angry
            else -> Likes.ReactionType.Like
        }
    }
}
