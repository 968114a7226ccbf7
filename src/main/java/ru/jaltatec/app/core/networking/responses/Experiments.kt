/*
 * Holds server-sent experiment flags, decoded with kotlinx.serialization and also
 * Java-serializable. Every flag is a nullable Boolean, and each accessor below counts it as on
 * only when it is exactly true, so null or an absent value reads as off.
 */
package ru.jaltatec.app.core.networking.responses

import kotlinx.serialization.Serializable

@Serializable
data class Experiments(
    private val mobileChatExperiment: Boolean?,
    val notes: Boolean?,
    val withoutSupportButton: Boolean?,
    val communityInvitationExperiment: Boolean?,
    val publicAutoSubscribeMobileExperiment: Boolean?,
    val ratingsTurnOffExperiment: Boolean?,
    val kidTrackerPaidPushExperiment: Boolean?,
    val appMetrica: AppMetrica?,
    val mobileMarksMystery: Boolean?,
) : java.io.Serializable {

    /**
     * Builds a space-separated list of the names of flags set to true, in the listed order;
     * appMetrica is not included. For example, if only notes and mobileMarksMystery are true, the
     * result is "Notes MobileMarksMystery"; if none are true, it is an empty string.
     */
    fun getEnabled(): String = listOf(
        "MobileChatExperiment" to mobileChatExperiment,
        "Notes" to notes,
        "WithoutSupportButton" to withoutSupportButton,
        "CommunityInvitationExperiment" to communityInvitationExperiment,
        "PublicAutoSubscribeMobileExperiment" to publicAutoSubscribeMobileExperiment,
        "RatingsTurnOffExperiment" to ratingsTurnOffExperiment,
        "KidTrackerPaidPushExperiment" to kidTrackerPaidPushExperiment,
        "MobileMarksMystery" to mobileMarksMystery,
    ).filter { experiment ->
        experiment.second == true
    }.joinToString(" ") { experiment ->
        experiment.first
    }

    /**
     * This is the only public reader of the private mobileChatExperiment field.
     */
    fun messengerExperimentEnabled(): Boolean = mobileChatExperiment == true

    fun communityInvitationExperimentEnabled(): Boolean = communityInvitationExperiment == true

    fun publicAutoSubscribeMobileExperimentEnabled(): Boolean =
        publicAutoSubscribeMobileExperiment == true

    fun ratingsTurnOffExperimentEnabled(): Boolean = ratingsTurnOffExperiment == true

    fun kidTrackerPaidPushExperimentEnabled(): Boolean = kidTrackerPaidPushExperiment == true

    fun mobileMarksMysteryEnabled(): Boolean = mobileMarksMystery == true
}
