/*
 * An empty Dagger module that RewardScreenComponent lists; it adds no bindings.
 */
package ru.jaltatec.rewards.rewardsScreen.di

import dagger.Module

@Module
interface RewardScreenModule
