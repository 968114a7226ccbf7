/*
 * Holds one daybook day for kotlinx serialization; every field has a default, so missing keys
 * still decode, and the completed homeworks are derived from the lessons.
 */
package ru.jaltatec.core.networking.models

import java.time.OffsetDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

@Serializable
data class DayBookDay(
	@Serializable(with = OffsetDateTimeSerializer::class)
	var date: OffsetDateTime? = null,
	val hasImportantWork: Boolean = false,
	var dayHomeworksProgress: DayHomeWorksProgress? = null,
	var lessons: List<DaybookLesson>? = null,
	var messengerEntryPoint: MessengerEntryPoint? = null,
) {
	/**
	 * Empty when lessons is null; lessons without homework are skipped, and a null isCompleted
	 * counts as not completed.
	 */
	val completedHomeworks
		get() = lessons
			?.mapNotNull { it.homework }
			?.filter { it.isCompleted == true }
			?: emptyList()
}
