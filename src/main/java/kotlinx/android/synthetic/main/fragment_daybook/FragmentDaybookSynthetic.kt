@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.fragment_daybook

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout fragment_daybook by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.weeklyView: ru.jaltatec.app.core.views.WeeklyView
    get() = findViewById(R.id.weeklyView)

val Fragment.weeklyView: ru.jaltatec.app.core.views.WeeklyView
    get() = requireView().findViewById(R.id.weeklyView)

val Dialog.weeklyView: ru.jaltatec.app.core.views.WeeklyView
    get() = findViewById(R.id.weeklyView)

val Activity.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefresh)

val Fragment.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipeRefresh)

val Dialog.swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    get() = findViewById(R.id.swipeRefresh)

val Activity.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.appbar)

val Fragment.appbar: com.google.android.material.appbar.AppBarLayout
    get() = requireView().findViewById(R.id.appbar)

val Dialog.appbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById(R.id.appbar)

val Activity.progressContainer: android.view.View
    get() = findViewById(R.id.progressContainer)

val Fragment.progressContainer: android.view.View
    get() = requireView().findViewById(R.id.progressContainer)

val Dialog.progressContainer: android.view.View
    get() = findViewById(R.id.progressContainer)

val Activity.homeWorkRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.homeWorkRecyclerView)

val Fragment.homeWorkRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.homeWorkRecyclerView)

val Dialog.homeWorkRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.homeWorkRecyclerView)

val Activity.noHomeworks: android.view.View
    get() = findViewById(R.id.noHomeworks)

val Fragment.noHomeworks: android.view.View
    get() = requireView().findViewById(R.id.noHomeworks)

val Dialog.noHomeworks: android.view.View
    get() = findViewById(R.id.noHomeworks)

val Activity.illustration: android.widget.ImageView
    get() = findViewById(R.id.illustration)

val Fragment.illustration: android.widget.ImageView
    get() = requireView().findViewById(R.id.illustration)

val Dialog.illustration: android.widget.ImageView
    get() = findViewById(R.id.illustration)

val Activity.tasksCompleted: android.widget.TextView
    get() = findViewById(R.id.tasksCompleted)

val Fragment.tasksCompleted: android.widget.TextView
    get() = requireView().findViewById(R.id.tasksCompleted)

val Dialog.tasksCompleted: android.widget.TextView
    get() = findViewById(R.id.tasksCompleted)

val Activity.dayHomeWorkProgressBar: android.widget.ProgressBar
    get() = findViewById(R.id.dayHomeWorkProgressBar)

val Fragment.dayHomeWorkProgressBar: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.dayHomeWorkProgressBar)

val Dialog.dayHomeWorkProgressBar: android.widget.ProgressBar
    get() = findViewById(R.id.dayHomeWorkProgressBar)

val Activity.rewardImage: android.widget.ImageView
    get() = findViewById(R.id.rewardImage)

val Fragment.rewardImage: android.widget.ImageView
    get() = requireView().findViewById(R.id.rewardImage)

val Dialog.rewardImage: android.widget.ImageView
    get() = findViewById(R.id.rewardImage)

val Activity.motivator: android.widget.TextView
    get() = findViewById(R.id.motivator)

val Fragment.motivator: android.widget.TextView
    get() = requireView().findViewById(R.id.motivator)

val Dialog.motivator: android.widget.TextView
    get() = findViewById(R.id.motivator)

