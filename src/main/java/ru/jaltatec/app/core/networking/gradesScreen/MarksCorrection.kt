package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

/**
 * @param expectedAverageMark ожидаемый средний балл
 * @param expectedPeriodMark ожидаемая оценка за период
 * @param marksToAchieve оценки, которые нужно получить
 */
@SerialName("MarksCorrection")
@Serializable
data class MarksCorrection(
    val expectedAverageMark: Double?,
    val expectedPeriodMark: Int?,
    val marksToAchieve: List<MarkToAchieve>?
) : java.io.Serializable {
    /**
     * @param value оценка, которую нужно получить
     * @param count количество оценок, которые нужно получить
     */
    @SerialName("MarkToAchieve")
    @Serializable
    data class MarkToAchieve(
        val value: Int?,
        val count: Int?,
        override val metadata: MetaData?
    ) : java.io.Serializable, RestrictableDataModel
}
