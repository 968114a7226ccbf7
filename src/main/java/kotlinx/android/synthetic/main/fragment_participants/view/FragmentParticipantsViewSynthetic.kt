@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_participants.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout fragment_participants by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.participantsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.participantsRecyclerView)

val View.swipeRefersh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefersh)

val View.participantsFragmentRoot: android.view.View
    get() = findViewById(R.id.participantsFragmentRoot)

val View.noDataContainer: android.widget.FrameLayout
    get() = findViewById(R.id.noDataContainer)

