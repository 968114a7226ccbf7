package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

/**
 * Holds one nullable flag per experiment, plus appMetrica, and is both kotlinx-serializable and
 * java.io.Serializable. With kotlinx.serialization, every property except
 * mobileKidtrackerQrActivation must be present in the input, though each may be null. The enabled
 * property keeps the declared order and lists only flags equal to true. For example, with
 * mobileChatExperiment and mobileMarksMystery true and the rest false or null, it yields
 * "MobileChatExperiment MobileMarksMystery". appMetrica is never part of that string.
 */
@Serializable
data class Experiments(
    private val mobileChatExperiment: Boolean?,

    val communityInvitationExperiment: Boolean?,

    val publicAutoSubscribeMobileExperiment: Boolean?,

    val ratingsTurnOffExperiment: Boolean?,

    val kidTrackerPaidPushExperiment: Boolean?,

    val appMetrica: AppMetrica?,

    val mobileMarksMystery: Boolean?,

    val rewardsTurnOffExperiment: Boolean?,

    val mobilePaidMarksHideAllExperiment: Boolean?,

    val mobileHomeworkHideAllExperiment: Boolean?,

    val mobileRatingsHideAllExperiment: Boolean?,

    val mobileScheduleHideAllExperiment: Boolean?,

    val mobilePushesHideAllExperiment: Boolean?,

    val mobileKidtrackerQrActivation: Boolean? = null

) : java.io.Serializable {

    // Space-separated names of the experiments that are switched on
    val enabled: String
        get() = listOf(
            "MobileChatExperiment" to mobileChatExperiment,
            "CommunityInvitationExperiment" to communityInvitationExperiment,
            "PublicAutoSubscribeMobileExperiment" to publicAutoSubscribeMobileExperiment,
            "RatingsTurnOffExperiment" to ratingsTurnOffExperiment,
            "KidTrackerPaidPushExperiment" to kidTrackerPaidPushExperiment,
            "MobileMarksMystery" to mobileMarksMystery,
            "RewardsTurnOffExperiment" to rewardsTurnOffExperiment,
            "MobilePaidMarksHideAllExperiment" to mobilePaidMarksHideAllExperiment,
            "MobileHomeworkHideAllExperiment" to mobileHomeworkHideAllExperiment,
            "MobileRatingsHideAllExperiment" to mobileRatingsHideAllExperiment,
            "MobileScheduleHideAllExperiment" to mobileScheduleHideAllExperiment,
            "MobilePushesHideAllExperiment" to mobilePushesHideAllExperiment,
            "MobileKidtrackerQrActivation" to mobileKidtrackerQrActivation
        ).filter { it.second == true }.joinToString(" ") { it.first }

    /**
     * mobileChatExperiment is private, so this is the only public way to read it. Comparing with
     * true turns both null and false into false, as every check below does.
     */
    fun messengerExperimentEnabled(): Boolean = mobileChatExperiment == true

    fun communityInvitationExperimentEnabled(): Boolean = communityInvitationExperiment == true

    fun publicAutoSubscribeMobileExperimentEnabled(): Boolean = publicAutoSubscribeMobileExperiment == true

    fun ratingsTurnOffExperimentEnabled(): Boolean = ratingsTurnOffExperiment == true

    fun kidTrackerPaidPushExperimentEnabled(): Boolean = kidTrackerPaidPushExperiment == true

    fun mobileMarksMysteryEnabled(): Boolean = mobileMarksMystery == true

    /**
     * Whether a child's phone is linked by scanning a QR code instead of the standard instruction.
     */
    fun mobileKidtrackerQrActivationEnabled(): Boolean = mobileKidtrackerQrActivation == true

    fun rewardsTurnOffExperimentEnabled(): Boolean = rewardsTurnOffExperiment == true

    /**
     * Despite its name, this reads mobilePaidMarksHideAllExperiment, which appears in enabled as
     * "MobilePaidMarksHideAllExperiment".
     */
    fun hideAllMarksExperimentEnabled(): Boolean = mobilePaidMarksHideAllExperiment == true

    fun hideAllHomeworksExperimentEnabled(): Boolean = mobileHomeworkHideAllExperiment == true

    fun hideAllRatingsExperimentEnabled(): Boolean = mobileRatingsHideAllExperiment == true

    fun hideAllScheduleExperimentEnabled(): Boolean = mobileScheduleHideAllExperiment == true

    /**
     * Like its siblings, this returns false when the flag is null, so a missing value never
     * switches the experiment on.
     */
    fun hideAllPushesExperimentEnabled(): Boolean = mobilePushesHideAllExperiment == true

}
