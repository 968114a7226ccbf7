/*
 * Hosts LessonDetailsFragment under a toolbar with an up button. Callers start it through open or
 * getLaunchIntent, which put the person, group and lesson ids into the intent. On first creation
 * those ids are copied into the fragment's arguments. The fragment can change the screen title
 * through setTittle, and up presses are sent through back handling.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity

class LessonDetailsActivity : CoreActivity(){
    override val name: String
        get() = "LessonDetailsRootScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        accountHelper.attachLifecycle(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_details)
        setupToolbar()
        if (savedInstanceState == null) openFragment()
    }

    private fun setupToolbar(){
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * This runs only on first creation, so after recreation the fragment the manager restored is
     * kept.
     */
    private fun openFragment() = supportFragmentManager.beginTransaction()
            .replace(R.id.container, LessonDetailsFragment().apply {
                arguments = Bundle().apply {
                    // A missing extra reads as 0 instead of failing, so the fragment always gets
                    // all three keys.
                    putLong(EXTRA_PERSON_ID, intent.getLongExtra(EXTRA_PERSON_ID, 0))
                    putLong(EXTRA_GROUP_ID, intent.getLongExtra(EXTRA_GROUP_ID, 0))
                    putLong(EXTRA_LESSON_ID, intent.getLongExtra(EXTRA_LESSON_ID, 0))
                }
            })
            .commit()

    fun setTittle(subject:String){
        // Setting the activity title changes the label in the support action bar installed by
        // setupToolbar.
        this.title = subject
    }
    override fun onSupportNavigateUp(): Boolean {
        // Up first runs the normal back handling, then returns the result of super's up handling.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    companion object {
        const val EXTRA_PERSON_ID = "personId"
        const val EXTRA_GROUP_ID = "groupId"
        const val EXTRA_LESSON_ID = "lessonId"

        fun open(fragment: Fragment, personId: Long, groupId: Long, lessonId: Long) {
            // A lessonId of 0 or below starts nothing.
            if (lessonId > 0) {
                fragment.startActivity(Intent(fragment.context, LessonDetailsActivity::class.java).apply {
                    putExtra(EXTRA_PERSON_ID, personId)
                    putExtra(EXTRA_GROUP_ID, groupId)
                    putExtra(EXTRA_LESSON_ID, lessonId)
                })
            }
        }

        /**
         * Unlike open, this skips the lessonId check and always builds the intent, leaving the
         * caller to start it.
         */
        fun getLaunchIntent(fragment: Fragment, personId: Long, groupId: Long, lessonId: Long) =
                Intent(fragment.context, LessonDetailsActivity::class.java).apply {
                    putExtra(EXTRA_PERSON_ID, personId)
                    putExtra(EXTRA_GROUP_ID, groupId)
                    putExtra(EXTRA_LESSON_ID, lessonId)
                }
    }
}
