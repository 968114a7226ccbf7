/*
 * Empty marker interface that declares no members, so any type can implement it.
 */
package ru.jaltatec.rewards.rewardsScreen.view

interface RewardScreenAction
