/*
 * Hosts the push-notification check screen. A fragment opens it through open(); onCreate inflates
 * the layout and makes the toolbar the action bar with an up arrow and the notifications title.
 * The up arrow behaves like Back.
 */
package ru.jaltatec.app.ui.main.sections.menu.push_check

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity

class CheckPushActivity : CoreActivity() {

  companion object {
    /**
     * Builds the Intent from the fragment's context, so the fragment must be attached when this is
     * called.
     */
    fun open(fragment: Fragment) {
      fragment.startActivity(
          Intent(fragment.context, CheckPushActivity::class.java)
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_check_push)
    initViews()
  }

  private fun initViews() {
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    title = getString(R.string.notifications)
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

}
