@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_settings

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout fragment_settings by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.dayUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = findViewById(R.id.dayUIMode)

val Fragment.dayUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = requireView().findViewById(R.id.dayUIMode)

val Dialog.dayUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = findViewById(R.id.dayUIMode)

val Activity.mainRatingSwitch: com.google.android.material.switchmaterial.SwitchMaterial
    get() = findViewById(R.id.mainRatingSwitch)

val Fragment.mainRatingSwitch: com.google.android.material.switchmaterial.SwitchMaterial
    get() = requireView().findViewById(R.id.mainRatingSwitch)

val Dialog.mainRatingSwitch: com.google.android.material.switchmaterial.SwitchMaterial
    get() = findViewById(R.id.mainRatingSwitch)

val Activity.nightUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = findViewById(R.id.nightUIMode)

val Fragment.nightUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = requireView().findViewById(R.id.nightUIMode)

val Dialog.nightUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = findViewById(R.id.nightUIMode)

val Activity.postInvitationSwitch: com.google.android.material.switchmaterial.SwitchMaterial
    get() = findViewById(R.id.postInvitationSwitch)

val Fragment.postInvitationSwitch: com.google.android.material.switchmaterial.SwitchMaterial
    get() = requireView().findViewById(R.id.postInvitationSwitch)

val Dialog.postInvitationSwitch: com.google.android.material.switchmaterial.SwitchMaterial
    get() = findViewById(R.id.postInvitationSwitch)

val Activity.settingsToolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.settingsToolbar)

val Fragment.settingsToolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.settingsToolbar)

val Dialog.settingsToolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.settingsToolbar)

val Activity.systemUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = findViewById(R.id.systemUIMode)

val Fragment.systemUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = requireView().findViewById(R.id.systemUIMode)

val Dialog.systemUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = findViewById(R.id.systemUIMode)

val Activity.uiModeRadioGroup: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioGroup
    get() = findViewById(R.id.uiModeRadioGroup)

val Fragment.uiModeRadioGroup: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioGroup
    get() = requireView().findViewById(R.id.uiModeRadioGroup)

val Dialog.uiModeRadioGroup: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioGroup
    get() = findViewById(R.id.uiModeRadioGroup)

val Activity.uiModeTittle: android.widget.TextView
    get() = findViewById(R.id.uiModeTittle)

val Fragment.uiModeTittle: android.widget.TextView
    get() = requireView().findViewById(R.id.uiModeTittle)

val Dialog.uiModeTittle: android.widget.TextView
    get() = findViewById(R.id.uiModeTittle)

val Activity.showMainRating: android.widget.CompoundButton
    get() = findViewById(R.id.showMainRating)

val Fragment.showMainRating: android.widget.CompoundButton
    get() = requireView().findViewById(R.id.showMainRating)

val Dialog.showMainRating: android.widget.CompoundButton
    get() = findViewById(R.id.showMainRating)

