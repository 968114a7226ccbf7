/*
 * Holds an experiment id, a purchase-screen flag and a screen list, all nullable, serializable by
 * both kotlinx.serialization and Java serialization.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class OnBoarding(
    val experimentId: String?,
    val isShowPurchaseScreen: Boolean?,
    val screens: List<OnBoardingScreenData>?
) : java.io.Serializable
