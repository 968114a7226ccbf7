/*
 * The contract the parent graph must fulfil for the reward screen: a single Analytics instance.
 */
package ru.jaltatec.rewards.rewardsScreen.di

import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.ComponentDependencies

interface RewardScreenDependencies : ComponentDependencies {

    val analytics: Analytics
}
