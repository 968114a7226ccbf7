/*
 * Acts as a Glide target that passes a loaded drawable to the callback. When the load is cleared,
 * it passes the avatar placeholder instead.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ru.jaltatec.app.R

class PersonAvatarTarget internal constructor(
    private val callback: (Drawable) -> Unit,
    private val fragment: FeedFragment,
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        callback(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // The placeholder argument from Glide is ignored. requireContext throws if the fragment is
        // not attached, and a null drawable skips the callback.
        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.avatar_placeholder)?.let(callback)
    }
}
