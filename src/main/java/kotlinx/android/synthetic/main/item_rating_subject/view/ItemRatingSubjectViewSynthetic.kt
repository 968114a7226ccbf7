@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_rating_subject.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout item_rating_subject by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.clickableMask: android.view.View
    get() = findViewById(R.id.clickableMask)

val View.groupsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.groupsRecyclerView)

val View.knowledgeAreaImageView: android.widget.ImageView
    get() = findViewById(R.id.knowledgeAreaImageView)

val View.moreTextView: android.widget.TextView
    get() = findViewById(R.id.moreTextView)

val View.subjectNameTextView: android.widget.TextView
    get() = findViewById(R.id.subjectNameTextView)

val View.subjectView: android.view.View
    get() = findViewById(R.id.subjectView)

val View.subjectName: android.widget.TextView
    get() = findViewById(R.id.subjectName)

val View.crown: android.widget.ImageView
    get() = findViewById(R.id.crown)

val View.openSubjectImageView: android.widget.ImageView
    get() = findViewById(R.id.openSubjectImageView)

val View.place: android.widget.TextView
    get() = findViewById(R.id.place)

val View.placeLock: android.widget.ImageView
    get() = findViewById(R.id.placeLock)

val View.avgMark: android.widget.TextView
    get() = findViewById(R.id.avgMark)

val View.avgLock: android.widget.ImageView
    get() = findViewById(R.id.avgLock)

