/*
 * Hosts the add-place flow. It forwards the caller's ChildLocationInfo extra as the arguments of
 * an AddPlaceFragment placed in the container, and maps the toolbar's up arrow to back navigation.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.networking.models.ChildLocationInfo

class AddPlaceActivity : CoreActivity(R.layout.activity_add_place){

    override fun getName(): String {
        return name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        accountHelper.attachLifecycle(this)

        initViews()
    }

    private val name = "AddPlaceRootScreen"

    fun initViews() {
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val args = Bundle()
        args.putSerializable("ChildLocationInfo", intent.getSerializableExtra("ChildLocationInfo") as ChildLocationInfo)


        val fragment = AddPlaceFragment()
        fragment.arguments = args

        // After recreation the fragment manager has already restored the fragment, so a new one is
        // added only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object{
        fun open(fragment: Fragment, childInfo: ChildLocationInfo?){
            val intent = Intent(fragment.context, AddPlaceActivity::class.java)
            intent.putExtra("ChildLocationInfo", childInfo)
            // Started for a result, so the calling fragment receives the created zone with request
            // code ADD_PLACE_REQUEST_CODE.
            fragment.startActivityForResult(intent, ADD_PLACE_REQUEST_CODE)
        }

        const val ADD_PLACE_REQUEST_CODE = 24021
    }
}
