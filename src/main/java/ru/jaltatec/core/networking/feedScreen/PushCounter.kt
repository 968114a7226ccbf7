/*
 * Pairs a FreePushes value with a missed-push count.
 */
package ru.jaltatec.core.networking.feedScreen

import kotlinx.serialization.Serializable

/**
 * Also implements java.io.Serializable for Java object serialization.
 */
@Serializable
data class PushCounter(
    val freePushes: FreePushes?,
    val missedPushCount: Int?,
) : java.io.Serializable
