@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_communication

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout fragment_communication by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.communicationTabs: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.communicationTabs)

val Fragment.communicationTabs: com.google.android.material.tabs.TabLayout
    get() = requireView().findViewById(R.id.communicationTabs)

val Dialog.communicationTabs: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.communicationTabs)

val Activity.viewPager: ru.jaltatec.app.ui.main.sections.communication.view.CommunicationViewPager
    get() = findViewById(R.id.viewPager)

val Fragment.viewPager: ru.jaltatec.app.ui.main.sections.communication.view.CommunicationViewPager
    get() = requireView().findViewById(R.id.viewPager)

val Dialog.viewPager: ru.jaltatec.app.ui.main.sections.communication.view.CommunicationViewPager
    get() = findViewById(R.id.viewPager)

