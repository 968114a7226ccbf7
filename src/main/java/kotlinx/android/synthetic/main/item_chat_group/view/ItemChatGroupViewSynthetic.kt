@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_chat_group.view

import android.view.View
import ru.jaltatec.app.R

/*
 * The views of layout item_chat_group by id, found under a View, as the Kotlin Android Extensions plugin generated them.
 */
val View.contactAvatar: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById(R.id.contactAvatar)

val View.contactNameTextView: android.widget.TextView
    get() = findViewById(R.id.contactNameTextView)

val View.lastMessageTextView: android.widget.TextView
    get() = findViewById(R.id.lastMessageTextView)

val View.onlineMarkerImageView: android.widget.ImageView
    get() = findViewById(R.id.onlineMarkerImageView)

val View.timeTextView: android.widget.TextView
    get() = findViewById(R.id.timeTextView)

val View.unreadCountTextView: android.widget.TextView
    get() = findViewById(R.id.unreadCountTextView)

val View.contactName: android.widget.TextView
    get() = findViewById(R.id.contactName)

val View.lastMessageAuthor: android.widget.TextView
    get() = findViewById(R.id.lastMessageAuthor)

val View.isViewedMarker: android.widget.ImageView
    get() = findViewById(R.id.isViewedMarker)

val View.classTeacher: android.widget.TextView
    get() = findViewById(R.id.classTeacher)

