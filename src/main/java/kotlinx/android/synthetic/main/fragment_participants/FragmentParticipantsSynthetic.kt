@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_participants

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout fragment_participants by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.participantsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.participantsRecyclerView)

val Fragment.participantsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.participantsRecyclerView)

val Dialog.participantsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.participantsRecyclerView)

val Activity.swipeRefersh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefersh)

val Fragment.swipeRefersh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipeRefersh)

val Dialog.swipeRefersh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefersh)

val Activity.participantsFragmentRoot: android.view.View
    get() = findViewById(R.id.participantsFragmentRoot)

val Fragment.participantsFragmentRoot: android.view.View
    get() = requireView().findViewById(R.id.participantsFragmentRoot)

val Dialog.participantsFragmentRoot: android.view.View
    get() = findViewById(R.id.participantsFragmentRoot)

val Activity.noDataContainer: android.widget.FrameLayout
    get() = findViewById(R.id.noDataContainer)

val Fragment.noDataContainer: android.widget.FrameLayout
    get() = requireView().findViewById(R.id.noDataContainer)

val Dialog.noDataContainer: android.widget.FrameLayout
    get() = findViewById(R.id.noDataContainer)

