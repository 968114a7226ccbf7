@file:Suppress("UNCHECKED_CAST", "unused")

package kotlinx.android.synthetic.main.item_chat_group

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R

/*
 * The views of layout item_chat_group by id, as the Kotlin Android Extensions plugin generated them.
 */
val Activity.contactAvatar: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById(R.id.contactAvatar)

val Fragment.contactAvatar: com.google.android.material.imageview.ShapeableImageView
    get() = requireView().findViewById(R.id.contactAvatar)

val Dialog.contactAvatar: com.google.android.material.imageview.ShapeableImageView
    get() = findViewById(R.id.contactAvatar)

val Activity.contactNameTextView: android.widget.TextView
    get() = findViewById(R.id.contactNameTextView)

val Fragment.contactNameTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.contactNameTextView)

val Dialog.contactNameTextView: android.widget.TextView
    get() = findViewById(R.id.contactNameTextView)

val Activity.lastMessageTextView: android.widget.TextView
    get() = findViewById(R.id.lastMessageTextView)

val Fragment.lastMessageTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.lastMessageTextView)

val Dialog.lastMessageTextView: android.widget.TextView
    get() = findViewById(R.id.lastMessageTextView)

val Activity.onlineMarkerImageView: android.widget.ImageView
    get() = findViewById(R.id.onlineMarkerImageView)

val Fragment.onlineMarkerImageView: android.widget.ImageView
    get() = requireView().findViewById(R.id.onlineMarkerImageView)

val Dialog.onlineMarkerImageView: android.widget.ImageView
    get() = findViewById(R.id.onlineMarkerImageView)

val Activity.timeTextView: android.widget.TextView
    get() = findViewById(R.id.timeTextView)

val Fragment.timeTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.timeTextView)

val Dialog.timeTextView: android.widget.TextView
    get() = findViewById(R.id.timeTextView)

val Activity.unreadCountTextView: android.widget.TextView
    get() = findViewById(R.id.unreadCountTextView)

val Fragment.unreadCountTextView: android.widget.TextView
    get() = requireView().findViewById(R.id.unreadCountTextView)

val Dialog.unreadCountTextView: android.widget.TextView
    get() = findViewById(R.id.unreadCountTextView)

val Activity.contactName: android.widget.TextView
    get() = findViewById(R.id.contactName)

val Fragment.contactName: android.widget.TextView
    get() = requireView().findViewById(R.id.contactName)

val Dialog.contactName: android.widget.TextView
    get() = findViewById(R.id.contactName)

val Activity.lastMessageAuthor: android.widget.TextView
    get() = findViewById(R.id.lastMessageAuthor)

val Fragment.lastMessageAuthor: android.widget.TextView
    get() = requireView().findViewById(R.id.lastMessageAuthor)

val Dialog.lastMessageAuthor: android.widget.TextView
    get() = findViewById(R.id.lastMessageAuthor)

val Activity.isViewedMarker: android.widget.ImageView
    get() = findViewById(R.id.isViewedMarker)

val Fragment.isViewedMarker: android.widget.ImageView
    get() = requireView().findViewById(R.id.isViewedMarker)

val Dialog.isViewedMarker: android.widget.ImageView
    get() = findViewById(R.id.isViewedMarker)

val Activity.classTeacher: android.widget.TextView
    get() = findViewById(R.id.classTeacher)

val Fragment.classTeacher: android.widget.TextView
    get() = requireView().findViewById(R.id.classTeacher)

val Dialog.classTeacher: android.widget.TextView
    get() = findViewById(R.id.classTeacher)

