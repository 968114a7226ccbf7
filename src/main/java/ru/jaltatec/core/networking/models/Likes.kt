/*
 * Reaction data model with all fields nullable, serializable by both kotlinx.serialization and
 * java.io.Serializable.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Likes(
    val externalId: String?,
    var iconsVotes: List<ReactionType>?,
    var userVote: ReactionType?,
    var countWithoutUser: Int?
): java.io.Serializable {
    /**
     * Encoded by constant name, so renaming a constant changes the serialized form.
     */
    enum class ReactionType {
        Like,
        Heart,
        Ok,
        Laughing,
        Surprised,
        Sad,
        Angry
    }
}
