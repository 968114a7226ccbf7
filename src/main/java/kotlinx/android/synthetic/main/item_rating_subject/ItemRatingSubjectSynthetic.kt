@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_rating_subject

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout item_rating_subject by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.clickableMask: android.view.View
    get() = findViewById(R.id.clickableMask)

val Fragment.clickableMask: android.view.View
    get() = requireView().findViewById(R.id.clickableMask)

val Dialog.clickableMask: android.view.View
    get() = findViewById(R.id.clickableMask)

val Activity.groupsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.groupsRecyclerView)

val Fragment.groupsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.groupsRecyclerView)

val Dialog.groupsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.groupsRecyclerView)

val Activity.knowledgeAreaImageView: android.widget.ImageView
    get() = findViewById(R.id.knowledgeAreaImageView)

val Fragment.knowledgeAreaImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.knowledgeAreaImageView)

val Dialog.knowledgeAreaImageView: android.widget.ImageView
    get() = findViewById(R.id.knowledgeAreaImageView)

val Activity.moreTextView: android.widget.TextView
    get() = findViewById(R.id.moreTextView)

val Fragment.moreTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.moreTextView)

val Dialog.moreTextView: android.widget.TextView
    get() = findViewById(R.id.moreTextView)

val Activity.subjectNameTextView: android.widget.TextView
    get() = findViewById(R.id.subjectNameTextView)

val Fragment.subjectNameTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.subjectNameTextView)

val Dialog.subjectNameTextView: android.widget.TextView
    get() = findViewById(R.id.subjectNameTextView)

val Activity.subjectView: android.view.View
    get() = findViewById(R.id.subjectView)

val Fragment.subjectView: android.view.View
    get() = requireView().findViewById(R.id.subjectView)

val Dialog.subjectView: android.view.View
    get() = findViewById(R.id.subjectView)

val Activity.subjectName: android.widget.TextView
    get() = findViewById(R.id.subjectName)

val Fragment.subjectName: android.widget.TextView
    get() = requireView().findViewById(R.id.subjectName)

val Dialog.subjectName: android.widget.TextView
    get() = findViewById(R.id.subjectName)

val Activity.crown: android.widget.ImageView
    get() = findViewById(R.id.crown)

val Fragment.crown: android.widget.ImageView
    get() = requireView().findViewById(R.id.crown)

val Dialog.crown: android.widget.ImageView
    get() = findViewById(R.id.crown)

val Activity.openSubjectImageView: android.widget.ImageView
    get() = findViewById(R.id.openSubjectImageView)

val Fragment.openSubjectImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.openSubjectImageView)

val Dialog.openSubjectImageView: android.widget.ImageView
    get() = findViewById(R.id.openSubjectImageView)

val Activity.place: android.widget.TextView
    get() = findViewById(R.id.place)

val Fragment.place: android.widget.TextView
    get() = requireView().findViewById(R.id.place)

val Dialog.place: android.widget.TextView
    get() = findViewById(R.id.place)

val Activity.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val Fragment.placeLock: android.widget.ImageView
    get() = requireView().findViewById(R.id.placeLock)

val Dialog.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val Activity.avgMark: android.widget.TextView
    get() = findViewById(R.id.avgMark)

val Fragment.avgMark: android.widget.TextView
    get() = requireView().findViewById(R.id.avgMark)

val Dialog.avgMark: android.widget.TextView
    get() = findViewById(R.id.avgMark)

val Activity.avgLock: android.widget.ImageView
    get() = findViewById(R.id.avgLock)

val Fragment.avgLock: android.widget.ImageView
    get() = requireView().findViewById(R.id.avgLock)

val Dialog.avgLock: android.widget.ImageView
    get() = findViewById(R.id.avgLock)

