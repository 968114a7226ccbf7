/*
 * Holds one mark's details for kotlinx serialization and Java serialization, and carries optional
 * restriction metadata through RestrictableDataModel.
 */
package ru.jaltatec.app.core.networking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.gradesScreen.Mark

@Serializable
data class MarkDetails(
  val isFinal: Boolean?,
  val isImportant: Boolean?,
  val markType: String?,
  val markTypeText: String?,
  val marks: List<Mark>?,
  val elapsedSetMark: ElapsedSetMarkTime?,
  override val metadata: MetaData? = null
) : java.io.Serializable, RestrictableDataModel {

  /**
   * Null when marks is null or empty.
   */
  val firstMark: Mark? get() = marks?.firstOrNull()

  /**
   * A null list compares null to 2, so it gives false; only exactly two marks give true.
   */
  fun isDoubleMark(): Boolean = marks?.size == 2

  /**
   * SerialName replaces the default fully qualified serial name with the short one.
   */
  @Serializable
  @SerialName("ElapsedSetMarkTime")
  data class ElapsedSetMarkTime(
    val elapsedSetMarkTime: String?,
    override val metadata: MetaData?
  ) : RestrictableDataModel, java.io.Serializable
}
