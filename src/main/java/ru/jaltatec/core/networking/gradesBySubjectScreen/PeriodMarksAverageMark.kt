/*
 * Carries an average mark's value, type label, accent info and metadata, all nullable.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Every property has a null default, so kotlinx.serialization treats each key as optional;
 * metadata overrides RestrictableDataModel's member.
 */
@Serializable
data class PeriodMarksAverageMark (
    val value: String? = null,
    val averageMarkTypeLabel: String? = null,
    val accentInfo: PeriodMarksAverageMarkAccentInfo? = null,
    override val metadata: MetaData? = null
) : RestrictableDataModel
