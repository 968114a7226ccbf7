/*
 * Hosts the mark details screen. open packs the person, group and mark ids into the intent. On
 * first creation, an experiment flag from the user context picks either the extended or the
 * regular details fragment, and the same ids are passed on as its arguments. The toolbar is
 * installed as the action bar on create and again on every resume, and Up navigation acts as back.
 */
package ru.jaltatec.app.ui.main.sections.feed.views

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.ui.main.sections.feed.markDetailsExtended.view.MarkDetailsExtendedFragment

class MarkDetailsActivity : CoreActivity() {
    override val name = "MarkDetailsRootScreen"
    companion object {


        fun open(
            context: Context,
            personId: Long,
            groupId: Long,
            markId: Long,
            opt: Bundle?
        ) {
            val intent = Intent(context, MarkDetailsActivity::class.java)
            intent.putExtra("personId", personId)
            // The group id travels under the key "id", and openFragment forwards it under that
            // key.
            intent.putExtra("id", groupId)
            intent.putExtra("markId", markId)
            // opt is passed as activity start options.
            context.startActivity(intent, opt)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountHelper.attachLifecycle(this)
        setContentView(R.layout.activity_mark_details)
        // On recreation the fragment manager restores the existing fragment, so a second one is
        // not added.
        if (savedInstanceState == null) openFragment()
        setupToolbar()
    }

    private fun openFragment() {
        // The extended fragment is chosen only when the flag is explicitly true; missing
        // experiments count as disabled.
        val experiment = settingsRepository.userContext.experiments?.amendedViewMarkMobileExperimentEnabled() == true
        val fragment = if (experiment) {
            MarkDetailsExtendedFragment().apply {
                // Missing ids default to 0. open never sets transitionViewName, so the fragment
                // gets an empty string unless another caller put it in the intent.
                arguments = bundleOf(
                    "personId" to intent.getLongExtra("personId", 0),
                    "id" to intent.getLongExtra("id", 0),
                    "markId" to intent.getLongExtra("markId", 0),
                    "transitionViewName" to (intent.getStringExtra("transitionViewName") ?: "")
                )
            }
        } else {
            MarkDetailsFragment().apply {
                arguments = bundleOf(
                    "personId" to intent.getLongExtra("personId", 0),
                    "id" to intent.getLongExtra("id", 0),
                    "markId" to intent.getLongExtra("markId", 0),
                    "transitionViewName" to (intent.getStringExtra("transitionViewName") ?: "")
                )
            }
        }

        // replace, not add, so the container holds a single fragment; after recreation the
        // restored fragment is kept and this is not called.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


}
