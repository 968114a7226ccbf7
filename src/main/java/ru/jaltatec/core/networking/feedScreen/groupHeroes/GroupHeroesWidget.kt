/*
 * Holds up to three optional feed-card states for one widget and can be serialized with both
 * kotlinx.serialization and Java serialization. Each state is a FeedItem with the same State
 * fields but its own view type, and getWidgetState picks the one the feed shows.
 */
package ru.jaltatec.core.networking.feedScreen.groupHeroes

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

/**
 * Every field defaults to null, so the data can carry any subset of the states.
 */
@Serializable
data class GroupHeroesWidget(
    private val newVoteReceivedState: NewVoteReceivedState? = null,
    private val chooseGroupHeroState: ChooseGroupHeroState? = null,
    private val getReadyToVoteState: GetReadyToVoteState? = null,
) : java.io.Serializable {

    @Serializable
    data class NewVoteReceivedState(
        override val title: String? = null,
        override val text: String? = null,
        override val buttonText: String? = null,
        override val pageUrl: String? = null,
        override val isRedesigned: Boolean? = true,
    ) : FeedItem(), State, java.io.Serializable {
        /**
         * The data-class hash uses only the five constructor fields, so two states with equal
         * content get the same item id.
         */
        override val itemId: Long = hashCode().toLong()
        override val viewType: FeedItem.ViewType = FeedItem.ViewType.FEED_GROUP_HEROES_NEW_VOTE
    }

    @Serializable
    data class ChooseGroupHeroState(
        override val title: String? = null,
        override val text: String? = null,
        override val buttonText: String? = null,
        override val pageUrl: String? = null,
        override val isRedesigned: Boolean? = true,
    ) : FeedItem(), State, java.io.Serializable {
        override val itemId: Long = hashCode().toLong()
        override val viewType: FeedItem.ViewType = FeedItem.ViewType.FEED_GROUP_HEROES_CHOOSE_GROUP
    }

    @Serializable
    data class GetReadyToVoteState(
        override val title: String? = null,
        override val text: String? = null,
        override val buttonText: String? = null,
        override val pageUrl: String? = null,
        override val isRedesigned: Boolean? = true,
    ) : FeedItem(), State, java.io.Serializable {
        override val itemId: Long = hashCode().toLong()
        override val viewType: FeedItem.ViewType = FeedItem.ViewType.FEED_GROUP_HEROES_GET_READY
    }

    /**
     * The three state classes share these fields, so callers can read them without knowing which
     * state they hold.
     */
    interface State {
        val title: String?
        val text: String?
        val buttonText: String?
        val pageUrl: String?
        val isRedesigned: Boolean?
    }

    // The first state that is present, in declaration order.
    fun getWidgetState(): FeedItem? {
        // With all three null the result is null; with only getReadyToVoteState set, that state is
        // returned.
        return newVoteReceivedState ?: chooseGroupHeroState ?: getReadyToVoteState
    }
}
