/*
 * Builds a fixed StudyYearsControl of eight study years in calendar order, from 2017/2018 to
 * 2024/2025. Each entry has a label that adds a class name in parentheses, and a group id. No
 * entry sets period, so it stays null, and isCurrent stays false everywhere.
 */
@file:JvmName("StudyYearsControlKt")

package ru.jaltatec.core.networking.gradesBySubjectScreen

fun studyYearsControlMock(): StudyYearsControl {
    // Each call creates new entries, so setting isCurrent on one does not carry over; groupId
    // matches the list index only for the first seven.
    return StudyYearsControl(
        listOf(
            StudyYear(
                calendarStudyYear = "2017/2018",
                bottomSheetStudyYear = "2017/2018 (1а)",
                groupId = 0,
            ),
            StudyYear(
                calendarStudyYear = "2018/2019",
                bottomSheetStudyYear = "2018/2019 (2а)",
                groupId = 1,
            ),
            StudyYear(
                calendarStudyYear = "2019/2020",
                bottomSheetStudyYear = "2019/2020 (3а)",
                groupId = 2,
            ),
            StudyYear(
                calendarStudyYear = "2020/2021",
                bottomSheetStudyYear = "2020/2021 (4а)",
                groupId = 3,
            ),
            StudyYear(
                calendarStudyYear = "2021/2022",
                bottomSheetStudyYear = "2021/2022 (5а)",
                groupId = 4,
            ),
            StudyYear(
                calendarStudyYear = "2022/2023",
                bottomSheetStudyYear = "2022/2023 (6а)",
                groupId = 5,
            ),
            StudyYear(
                calendarStudyYear = "2023/2024",
                bottomSheetStudyYear = "2023/2024 (7а)",
                groupId = 6,
            ),
            StudyYear(
                calendarStudyYear = "2024/2025",
                bottomSheetStudyYear = "2024/2025 (8а)",
                groupId = 2247779941169365147,
            )
        )
    )
}
