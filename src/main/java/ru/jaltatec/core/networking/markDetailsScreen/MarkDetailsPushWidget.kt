/*
 * Wraps person info; unlike its fields, personInfo has no default value.
 */
package ru.jaltatec.core.networking.markDetailsScreen

import kotlinx.serialization.Serializable

@Serializable
data class MarkDetailsPushWidget(
    val personInfo: MarkDetailsPersonInfo?
): java.io.Serializable
