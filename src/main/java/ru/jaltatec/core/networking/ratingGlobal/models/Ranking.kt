/*
 * Holds a place in a ranking as an Int, with MetaData, shaped like AverageMark.
 */
package ru.jaltatec.core.networking.ratingGlobal.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * A null place is allowed.
 */
@Serializable
data class Ranking(val place: Int?, override val metadata: MetaData?) : RestrictableDataModel, java.io.Serializable
