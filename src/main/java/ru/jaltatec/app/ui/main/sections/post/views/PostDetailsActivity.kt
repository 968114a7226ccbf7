/*
 * Shows one Post in PostDetailsFragment under a toolbar. Both open overloads put the post into the
 * intent as a Serializable under the "NewPost" key. openFragment reads it back and passes it to
 * the fragment under the same key. That post must be present when the activity is created.
 */
package ru.jaltatec.app.ui.main.sections.post.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.Serializable
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.networking.responses.Post

class PostDetailsActivity : CoreActivity() {

    override val name: String
        get() = "PostDetailsRootScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountHelper.attachLifecycle(this)
        setContentView(R.layout.activity_post_details)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // This runs on every onCreate, including after recreation, so a fresh fragment built from
        // the intent replaces the one the manager restored.
        openFragment()
    }

    private fun openFragment() {
        intent.hasExtra("NewPost")
        // The cast depends on the extra set by open, and a missing extra makes it throw.
        val post = intent.getSerializableExtra("NewPost") as Post

        supportFragmentManager.beginTransaction()
                .replace(R.id.container, PostDetailsFragment().apply {
                    arguments = bundleOf("NewPost" to post)
                })
                .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true after back handling marks the up event as consumed without calling super.
        return true
    }

    companion object {

        fun open(context: Context, post: Post) {
            context.startActivity(Intent(context, PostDetailsActivity::class.java).apply {
                // The cast to Serializable picks the Serializable putExtra overload, so Post must
                // implement it.
                putExtra("NewPost", post as Serializable)
            })
        }
        fun open(fragment: Fragment, post: Post) {
            fragment.startActivity(Intent(fragment.context, PostDetailsActivity::class.java).apply {
                putExtra("NewPost", post as Serializable)
            })
        }
    }
}
