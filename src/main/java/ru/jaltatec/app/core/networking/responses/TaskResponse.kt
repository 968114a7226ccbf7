/*
 * Holds the shape of a task-related response: five optional top-level lists of nested data
 * classes, all plain value holders with no logic. Every field has a default, so each class can be
 * built with no arguments and unset fields read as null. Linked items appear as Int values rather
 * than nested objects, so callers match them up by comparing ids.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.User

/**
 * Each list is null when unset, which is distinct from an empty list, so callers must handle both
 * cases.
 */
data class TaskResponse(
    val works: List<Work>? = null,
    val subjects: List<Subject>? = null,
    val lessons: List<Lesson>? = null,
    val files: List<File>? = null,
    val teachers: List<Teacher>? = null,
) : BaseResponse() {
    /**
     * Task is not a top-level list; it only appears inside Work.tasks. Several values come in
     * pairs, such as id and idStr, and nothing here keeps the Int and String copies in agreement.
     */
    data class Task(
        val id: Int? = null,
        val idStr: String? = null,
        val person: Int? = null,
        val personStr: String? = null,
        val work: Int? = null,
        val workStr: String? = null,
        val status: String? = null,
        val targetDate: String? = null,
    )

    /**
     * The files and oneDriveLinks fields hold Int values, not File objects. targetDate and
     * sentDate stay raw strings and are never parsed here.
     */
    data class Work(
        val id: Int? = null,
        val idStr: String? = null,
        val type: Int? = null,
        val workType: Int? = null,
        val markType: String? = null,
        val markCount: Int? = null,
        val lesson: Int? = null,
        val lessonStr: String? = null,
        val displayInJournal: Boolean? = null,
        val status: String? = null,
        val eduGroup: Int? = null,
        val eduGroupStr: String? = null,
        val tasks: List<Task>? = null,
        val text: String? = null,
        val periodNumber: Int? = null,
        val periodType: String? = null,
        val subjectId: Int? = null,
        val isImportant: Boolean? = null,
        val targetDate: String? = null,
        val sentDate: String? = null,
        val createdBy: Int? = null,
        val files: List<Int>? = null,
        val oneDriveLinks: List<Int>? = null,
    )

    /**
     * The works and teachers fields are Int lists rather than nested Work or Teacher objects.
     */
    data class Lesson(
        val id: Int? = null,
        val title: String? = null,
        val date: String? = null,
        val number: Int? = null,
        val subjectId: Int? = null,
        val status: String? = null,
        val resultPlaceId: Int? = null,
        val building: String? = null,
        val place: String? = null,
        val floor: String? = null,
        val hours: String? = null,
        val works: List<Int>? = null,
        val teachers: List<Int>? = null,
    )

    /**
     * Unlike the other classes, Subject uses mutable var fields and a non-null Long id defaulting
     * to 0, so a missing id reads as 0 rather than null.
     */
    data class Subject(
        var id: Long = 0,
        var name: String? = null,
        var knowledgeArea: String? = null,
    )

    /**
     * Only File nests a full User object instead of an id.
     */
    data class File(
        val id: Int? = null,
        val idStr: String? = null,
        val name: String? = null,
        val typeGroup: String? = null,
        val type: String? = null,
        val pageUrl: String? = null,
        val downloadUrl: String? = null,
        val user: User? = null,
        val size: Int? = null,
        val vote: Int? = null,
        val uploadedDate: String? = null,
        val storageType: String? = null,
    )

    /**
     * The name parts are separate nullable fields, so callers joining them must skip any that are
     * null.
     */
    data class Teacher(
        val id: Int? = null,
        val idStr: String? = null,
        val userId: Int? = null,
        val userIdStr: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val middleName: String? = null,
        val sex: String? = null,
    )
}
