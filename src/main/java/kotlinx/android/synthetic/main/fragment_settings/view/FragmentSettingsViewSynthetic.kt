@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_settings.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout fragment_settings by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.dayUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = findViewById(R.id.dayUIMode)

val View.mainRatingSwitch: com.google.android.material.switchmaterial.SwitchMaterial
    get() = findViewById(R.id.mainRatingSwitch)

val View.nightUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = findViewById(R.id.nightUIMode)

val View.postInvitationSwitch: com.google.android.material.switchmaterial.SwitchMaterial
    get() = findViewById(R.id.postInvitationSwitch)

val View.settingsToolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.settingsToolbar)

val View.systemUIMode: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioView
    get() = findViewById(R.id.systemUIMode)

val View.uiModeRadioGroup: ru.jaltatec.app.ui.main.sections.profile.settings.UIModeRadioGroup
    get() = findViewById(R.id.uiModeRadioGroup)

val View.uiModeTittle: android.widget.TextView
    get() = findViewById(R.id.uiModeTittle)

val View.showMainRating: android.widget.CompoundButton
    get() = findViewById(R.id.showMainRating)

