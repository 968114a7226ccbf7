@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_communication.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout fragment_communication by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.communicationTabs: com.google.android.material.tabs.TabLayout
    get() = findViewById(R.id.communicationTabs)

val View.viewPager: ru.jaltatec.app.ui.main.sections.communication.view.CommunicationViewPager
    get() = findViewById(R.id.viewPager)

