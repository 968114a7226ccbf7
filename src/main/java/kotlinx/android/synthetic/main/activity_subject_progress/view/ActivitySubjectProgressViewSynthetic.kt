@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.activity_subject_progress.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout activity_subject_progress by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbar)

val View.swipeRefersh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefersh)

val View.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.recyclerView)

