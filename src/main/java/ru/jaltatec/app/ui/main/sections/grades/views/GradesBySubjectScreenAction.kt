/*
 * Defines the closed set of navigation outcomes the grades-by-subject screen can emit. Each case
 * carries only the data its destination uses.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.MarksCorrection

sealed class GradesBySubjectScreenAction {
    /**
     * Holds the person, group, subject and period ids together, so that one subject's details open
     * for one chosen period.
     */
    data class OpenSubjectDetailsScreen(
        val personId: Long,
        val groupId: Long,
        val subjectId: Long,
        val periodId: Long,
    ) : GradesBySubjectScreenAction()

    data object OpenChatsScreen : GradesBySubjectScreenAction()

    data class OpenPaymentScreen(val utmCampaign: String) : GradesBySubjectScreenAction()

    data class OpenChatScreen(val jid: String) : GradesBySubjectScreenAction()

    /**
     * Pairs the correction data with the average mark it belongs to.
     */
    data class OpenHowToUpgradeAvgScreen(
        val marksCorrection: MarksCorrection,
        val averageMark: AverageMark,
    ) : GradesBySubjectScreenAction()

    data object CloseHowToUpgradeAvgScreen : GradesBySubjectScreenAction()
}
