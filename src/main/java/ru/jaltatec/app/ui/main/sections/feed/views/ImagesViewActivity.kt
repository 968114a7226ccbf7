/*
 * Hosts image viewing under a toolbar with an Up button. open launches it from a fragment and
 * passes the content wrapper under CONTENT_EXTRA. Through TitleDisplay, hosted content can set the
 * screen title.
 */
package ru.jaltatec.app.ui.main.sections.feed.views

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.ui.main.sections.feed.data.LinksWithDescriptionWrapper

class ImagesViewActivity : CoreActivity(R.layout.activity_images_view), TitleDisplay {
    override val name = "ImageViewScreen"

    companion object {
        const val CONTENT_EXTRA = "content_extra"

        fun open(fragment: Fragment, content: LinksWithDescriptionWrapper) {
            val intent = Intent(fragment.context, ImagesViewActivity::class.java)
            // This putExtra call requires the wrapper to be Parcelable or Serializable.
            intent.putExtra(CONTENT_EXTRA, content)
            fragment.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Called through TitleDisplay by whatever content needs to set the activity's title.
     */
    override fun showTitle(title: String) {
        this.title = title
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves the same as the back button.
        onBackPressed()
        return false
    }
}
