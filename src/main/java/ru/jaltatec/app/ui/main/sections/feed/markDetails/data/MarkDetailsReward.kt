package ru.jaltatec.app.ui.main.sections.feed.markDetails.data

import ru.jaltatec.core.networking.markDetailsScreen.Reward

/**
 * The reward of the mark details response, as the reward card shows it.
 */
typealias MarkDetailsReward = Reward
