/*
 * Feeds a RecyclerView with LinkWithDescription pages through ListAdapter diffing and loads each
 * link into the row's ImageView with Glide. It tells the DisplayedItemProvider about an item each
 * time that item's row is attached to the window. The holder remembers the item it last bound, so
 * the attach callback can report it without a position lookup.
 */
package ru.jaltatec.app.ui.main.sections.feed.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.data.LinkWithDescription

/**
 * Pages of the image viewer: one image per page. The provider hears of each page as it is shown.
 */
class ImagesAdapter(
    private val displayedItemProvider: DisplayedItemProvider
) : ListAdapter<LinkWithDescription, ImagesAdapter.ImageViewHolder>(ItemCallback()) {

    interface DisplayedItemProvider {
        fun onItemDisplayed(item: LinkWithDescription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_image, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: ImageViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This reads the item saved by the last bind rather than an adapter position. A holder
        // that has not been bound yet has null and reports nothing.
        holder.item?.let { displayedItemProvider.onItemDisplayed(it) }
    }

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var item: LinkWithDescription? = null
        private val imageView: ImageView = view.findViewById(R.id.imageView)

        fun bind(item: LinkWithDescription) {
            this.item = item
            Glide.with(imageView)
                .load(item.link)
                .into(imageView)
        }
    }

    private class ItemCallback : DiffUtil.ItemCallback<LinkWithDescription>() {
        /**
         * Identity is the link alone, so two entries with the same link but different descriptions
         * count as one item whose content changed.
         */
        override fun areItemsTheSame(oldItem: LinkWithDescription, newItem: LinkWithDescription): Boolean =
            oldItem.link == newItem.link

        override fun areContentsTheSame(oldItem: LinkWithDescription, newItem: LinkWithDescription): Boolean =
            oldItem == newItem
    }
}
