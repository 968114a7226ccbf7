/*
 * Outcome callbacks for the presenter; progress and general errors come from CoreView.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view

import java.time.OffsetDateTime
import ru.jaltatec.core_ui.CoreView

interface EnterGroupCodeView : CoreView {
    fun showActivationSuccess(expirationDate: OffsetDateTime?)
    fun showActivationError(message: String?)
}
