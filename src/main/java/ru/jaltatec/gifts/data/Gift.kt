/*
 * Describes a gift type parsed from JSON, where giftTypeId becomes id, with optional display
 * fields and restriction metadata.
 */
package ru.jaltatec.gifts.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class Gift(
    @SerialName("giftTypeId") val id: Long,
    val imageUrl: String? = null,
    val label: String? = null,
    val timerLabel: TimerLabel? = null,
    override val metadata: MetaData? = null
) : RestrictableDataModel, java.io.Serializable {

    /**
     * A gift counts as limited exactly when it has a timerLabel.
     */
    val isLimitedGift: Boolean
        get() = timerLabel != null
}
