package ru.jaltatec.app.core

import android.content.Context
import com.github.pgreze.reactions.ReactionsConfig
import ru.jaltatec.app.core.utils.ReactionFactory

private const val REACTIONS_COUNT = 7

/**
 * The reactions popup's choices, in the positions ReactionFactory.getReactionByPosition reads
 * back: each reaction's image and its name.
 */
fun Context.getReactionsConfig(): ReactionsConfig {
    val types = (0 until REACTIONS_COUNT).map { ReactionFactory.getReactionByPosition(it) }
    return ReactionsConfig(
        reactions = types.mapNotNull { ReactionFactory.getReactionImage(it) },
        reactionTexts = types.map { type -> ReactionFactory.getReactionName(type)?.let { getString(it) } }
    )
}
