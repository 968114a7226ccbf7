package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.rewardScreen.RewardScreen

/**
 * Every field defaults to null, so a payload missing any key still decodes; callers must handle
 * each value being absent.
 */
@Serializable
data class Reward(
    /**
     * текст конкретно на одной награды
     */
    var text: String? = null,

    /**
     * урл, по которому можно получить картинку, отображающую награду.
     */
    var imageUrl: String? = null,

    /**
     * определяет, должен ли эта награда по-другому (неким условным "ярким", насыщенным) отображаться.
     */
    var isAccent: Boolean? = null,

    val screen: RewardScreen? = null,

    /**
     * Текстовая метка награды.
     */
    val rarityText: String? = null
)
