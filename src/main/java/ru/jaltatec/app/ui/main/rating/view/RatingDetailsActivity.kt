/*
 * Hosts the rating details screen. It slides in from below when opened and slides back down when
 * finished.
 */
package ru.jaltatec.app.ui.main.rating.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity

class RatingDetailsActivity : CoreActivity() {

    override val name: String = "RatingDetailsRootScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountHelper.attachLifecycle(this)
        setContentView(R.layout.activity_rating_details)
        // Placed right after start-up so this enter animation replaces the default transition.
        overridePendingTransition(R.anim.move_from_down, R.anim.fade_out)
    }

    override fun finish() {
        super.finish()
        // Must come after super.finish() for the exit animation to apply to this closing.
        overridePendingTransition(R.anim.fade_in, R.anim.move_to_down)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object {

        fun open(fragment: Fragment) {
            with(fragment) {
                // The Intent is built from the fragment's context, which is null if the fragment
                // is not attached.
                startActivity(Intent(context, RatingDetailsActivity::class.java))
            }
        }
    }
}
