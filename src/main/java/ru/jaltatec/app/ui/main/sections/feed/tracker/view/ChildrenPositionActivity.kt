/*
 * Hosts the children-location screen. On creation it attaches the account helper to its lifecycle,
 * inflates the layout and sets up the toolbar with an up arrow and title. The up arrow is routed
 * to the back action. The two companion open methods build the same intent from a context or a
 * fragment. They add the optional location info only when it is given.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.networking.models.ChildLocationInfo

class ChildrenPositionActivity : CoreActivity() {

    override val name = "ChildrenPositionRootScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Attached before the content view is set, so the helper is bound for the whole activity
        // lifecycle.
        accountHelper.attachLifecycle(this)
        setContentView(R.layout.activity_children_location)
        initViews()
    }

    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.where_children_is)
    }


    /**
     * Returning true marks the up navigation as handled after it has been delegated to the back
     * action.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        fun open(context: Context, childLocationInfo: ChildLocationInfo? = null) {
            val intent = Intent(context, ChildrenPositionActivity::class.java).apply {
                childLocationInfo?.let {
                    // The extra is stored under the key "ChildLocationInfo"; when no info is
                    // passed, the intent carries no extra at all.
                    putExtra("ChildLocationInfo", it)
                }
            }
            context.startActivity(intent)
        }

        fun open(fragment: Fragment, childLocationInfo: ChildLocationInfo? = null) {
            val intent = Intent(fragment.context, ChildrenPositionActivity::class.java).apply {
                childLocationInfo?.let {
                    putExtra("ChildLocationInfo", it)
                }
            }
            // Launching through the fragment rather than its context lets the fragment own the
            // start call.
            fragment.startActivity(intent)
        }
    }
}
