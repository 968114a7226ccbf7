/*
 * Screen for one subject's details. The companion's open() packs the person, group, subject and
 * period ids into intent extras and starts the screen from a fragment. onCreate attaches the
 * account helper, inflates the layout and sets the toolbar up with an up arrow.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity

class SubjectDetailsActivity : CoreActivity() {

    override val name: String = "SubjectDetailsScreen"

    companion object {
        const val EXTRA_PERSON_ID = "personId"
        /**
         * The group id is stored under the bare key "id", not "groupId", so readers must use this
         * constant rather than a guessed name.
         */
        const val EXTRA_GROUP_ID = "id"
        const val EXTRA_SUBJECT_ID = "subjectId"
        const val EXTRA_PERIOD_ID = "periodId"

        fun open(fragment: Fragment, personId: Long, groupId: Long, subjectId: Long, periodId: Long) {
            val intent = Intent(fragment.context, SubjectDetailsActivity::class.java)
            intent.putExtra(EXTRA_PERSON_ID, personId)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            intent.putExtra(EXTRA_SUBJECT_ID, subjectId)
            intent.putExtra(EXTRA_PERIOD_ID, periodId)
            fragment.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountHelper.attachLifecycle(this)
        setContentView(R.layout.activity_subject_details)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar has to become the support action bar first, or supportActionBar stays null
        // and the up arrow is never enabled.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts exactly like back, returning to whatever screen launched this one rather than to
        // a declared parent.
        onBackPressed()
        return true
    }
}
