@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_daybook.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout fragment_daybook by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.weeklyView: ru.jaltatec.app.core.views.WeeklyView
    get() = findViewById(R.id.weeklyView)

val View.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefresh)

val View.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.appbar)

val View.progressContainer: android.view.View
    get() = findViewById(R.id.progressContainer)

val View.homeWorkRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.homeWorkRecyclerView)

val View.noHomeworks: android.view.View
    get() = findViewById(R.id.noHomeworks)

val View.illustration: android.widget.ImageView
    get() = findViewById(R.id.illustration)

val View.tasksCompleted: android.widget.TextView
    get() = findViewById(R.id.tasksCompleted)

val View.dayHomeWorkProgressBar: android.widget.ProgressBar
    get() = findViewById(R.id.dayHomeWorkProgressBar)

val View.rewardImage: android.widget.ImageView
    get() = findViewById(R.id.rewardImage)

val View.motivator: android.widget.TextView
    get() = findViewById(R.id.motivator)

