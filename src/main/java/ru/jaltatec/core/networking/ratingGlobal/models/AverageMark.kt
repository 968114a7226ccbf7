/*
 * Holds an average mark as text, together with its MetaData.
 */
package ru.jaltatec.core.networking.ratingGlobal.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Both properties are nullable and serialize through kotlinx.serialization and java.io.
 */
@Serializable
data class AverageMark(val mark: String?, override val metadata: MetaData?) : RestrictableDataModel, java.io.Serializable
