/*
 * Opens a full-screen onboarding flow for one OnBoarding model. The model is handed over as a
 * serializable intent extra: open writes it, and onCreate reads it back into onBoarding. onCreate
 * also prepares a Glide request builder for PictureDrawable images that later code can reuse, and
 * on newer Android versions lets content draw behind the system bars. Back presses are swallowed,
 * so the screen can't be dismissed that way.
 */
package ru.jaltatec.app.ui.main.onBoarding

import android.content.Intent
import android.graphics.drawable.PictureDrawable
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bumptech.glide.RequestBuilder

import ru.jaltatec.app.R
import ru.jaltatec.app.core.activities.CoreActivity
import ru.jaltatec.app.core.glideToVectorYou.GlideToVectorYou
import ru.jaltatec.app.core.networking.models.OnBoarding

class OnBoardingActivity : CoreActivity(R.layout.activity_on_boarding) {
    companion object {
        const val ON_BOARDING_EXTRA = "onboarding"

        fun open(fragment: Fragment, onBoarding: OnBoarding) {
            val onBoardingActivityIntent = Intent(fragment.context, OnBoardingActivity::class.java)
            // The key must match the one onCreate reads, or onBoarding cannot be restored.
            onBoardingActivityIntent.putExtra(ON_BOARDING_EXTRA, onBoarding)

            fragment.startActivity(onBoardingActivityIntent)
        }
    }

    override fun getName(): String = "OnBoardingRootScreen"

    var onBoarding: OnBoarding? = null

    lateinit var requestBuilder: RequestBuilder<PictureDrawable>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setDecorFitsSystemWindows exists only from API 30 (R), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
        }
        // lateinit: reading requestBuilder before onCreate runs throws
        // UninitializedPropertyAccessException.
        requestBuilder = GlideToVectorYou.init().with(this).requestBuilder

        // The cast is non-nullable, so starting this activity without the extra (not through open)
        // throws here.
        onBoarding = intent.getSerializableExtra(ON_BOARDING_EXTRA) as OnBoarding
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

}
