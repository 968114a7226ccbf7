/*
 * Shows the places screen for one child. It reads an optional ChildLocationInfo from the launching
 * intent and hands it to the PlacesFragment declared in its layout, whose presenter then displays
 * it. Both open variants start it without expecting a result.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.networking.models.ChildLocationInfo

class PlacesActivity : CoreActivity() {
    override fun getName(): String {
        return name
    }

    private var childInfo: ChildLocationInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountHelper.attachLifecycle(this)

        // The layout must be set before the fragment lookups below, which find PlacesFragment by
        // its id in this layout.
        setContentView(R.layout.activity_places)
        initViews()
        handleIntent()

        (supportFragmentManager.findFragmentById(R.id.placesFragment) as PlacesFragment).childInfo = childInfo
        // Without the extra, childInfo stays null: the fragment receives null and displayChildInfo
        // is not called.
        childInfo?.let { (supportFragmentManager.findFragmentById(R.id.placesFragment) as PlacesFragment).presenter.displayChildInfo(it) }

    }
    private val name = "PlacesRootScreen"


    fun handleIntent(){
        if (intent.hasExtra("ChildLocationInfo")){
            // Read after initViews but before the fragment lookups, which need it set.
            childInfo = intent.getSerializableExtra("ChildLocationInfo") as ChildLocationInfo
        }
    }

    private fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setTitle(getString(R.string.places))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object{
        fun open(context: Context, childInfo: ChildLocationInfo){
            val intent = Intent(context, PlacesActivity::class.java)
            intent.putExtra("ChildLocationInfo", childInfo)
            context.startActivity(intent)
        }
        fun open(fragment: Fragment, childInfo: ChildLocationInfo){
            val intent = Intent(fragment.context, PlacesActivity::class.java)
            intent.putExtra("ChildLocationInfo", childInfo)
            fragment.startActivity(intent)
        }
    }
}
