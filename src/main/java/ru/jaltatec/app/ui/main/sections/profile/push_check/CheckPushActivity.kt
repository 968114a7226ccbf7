/*
 * Shows the push check screen. Unlike the settings screen, it attaches the account helper first
 * and sets its layout afterwards. The toolbar becomes the action bar with an up arrow, and the
 * screen title comes from the notifications string. Tapping up runs back handling and reports the
 * event as handled.
 */
package ru.jaltatec.app.ui.main.sections.profile.push_check

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity

class CheckPushActivity : CoreActivity() {
    override val name = "CheckPushScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountHelper.attachLifecycle(this)

        setContentView(R.layout.activity_check_push)

        initViews()
    }

    private fun initViews() = with(findViewById<Toolbar>(R.id.toolbar)) {
        setSupportActionBar(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The qualifier is needed because Toolbar, the receiver of this block, also has setTitle;
        // it makes the title go to the activity.
        this@CheckPushActivity.setTitle(getString(R.string.notifications))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true reports the up event as handled without calling the base class.
        return true
    }

    companion object {
        fun open(fragment: Fragment) {
            fragment.startActivity(Intent(fragment.context, CheckPushActivity::class.java))
        }
    }
}
