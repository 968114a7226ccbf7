/*
 * Shows the settings screen, whose layout is passed to the CoreActivity constructor instead of
 * being set in onCreate. Creation ties the account helper to this activity's lifecycle, then
 * installs the toolbar as the action bar with an up arrow. Tapping up runs the normal back
 * handling.
 */
package ru.jaltatec.app.ui.main.sections.profile

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity

class SettingsActivity : CoreActivity(R.layout.activity_settings) {
    override val name = "SettingsRootScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountHelper.attachLifecycle(this)
        initViews()
    }

    private fun initViews() = with(findViewById<Toolbar>(R.id.toolbar)) {
        setSupportActionBar(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Back handling runs first, and the base class result is returned unchanged.
        return super.onSupportNavigateUp()
    }

    companion object {
        fun open(fragment: Fragment) {
            fragment.startActivity(Intent(fragment.context, SettingsActivity::class.java))
        }
    }
}
