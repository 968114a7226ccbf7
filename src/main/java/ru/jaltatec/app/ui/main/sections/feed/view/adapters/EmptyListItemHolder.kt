/*
 * Shows the empty-list placeholder with text from the item's string resource. The image comes from
 * the item if it names one; otherwise one is picked from the no_data_images array by day of year.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import java.util.Calendar

import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemEmptyBinding
import ru.jaltatec.app.ui.main.sections.feed.data.EmptyListItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

class EmptyListItemHolder(val viewBinding: ItemEmptyBinding) :
    FeedItemHolder<EmptyListItem>(viewBinding.root){

    override fun applyData(data: EmptyListItem) {
        with(viewBinding) {
            noContentText.text = root.context.getString(data.textResource)

            val res = data.imageResource ?: getBackgroundImage(data.timestamp)
            noContentImage.setImageResource(res)
        }

    }

    private fun getBackgroundImage(timestamp: Long? = null): Int {
        val typedArray = viewBinding.root.context.resources.obtainTypedArray(R.array.no_data_images)

        val calendar = Calendar.getInstance()
        timestamp?.let { calendar.timeInMillis = it }
        val day = calendar.get(Calendar.DAY_OF_YEAR)

        // The day of year comes from the item's timestamp, or from the current time if there is
        // none, and wraps around the array size. With 7 images, day 200 gives index 200 % 7 = 4,
        // so the picture changes from day to day.
        val index = day % (typedArray.length())
        val resourceId = typedArray.getResourceId(index, 0)

        // The typed array is released only after the resource id has been read from it.
        typedArray.recycle()

        return resourceId
    }
}
