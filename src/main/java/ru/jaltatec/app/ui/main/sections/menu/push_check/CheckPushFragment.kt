/*
 * Shows a diagnostic screen for push notifications and acts as the passive view of
 * CheckPushPresenter. Row clicks and the button forward to the presenter. The presenter reports
 * through the display methods, which animate each check row between progress, success and error,
 * and show or hide one switch per notification type. Setup order matters: injection, then
 * presenter creation, then receiver registration in onCreate. In onViewCreated, views are wired
 * before the presenter is attached and the checks start. A "TestPush" broadcast is relayed to the
 * presenter, so the test-notification check can see the push arrive.
 */
package ru.jaltatec.app.ui.main.sections.menu.push_check

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial

import javax.inject.Inject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.models.Tumbler
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class CheckPushFragment : CoreFragment(R.layout.fragment_check_push), CheckPushView {

  /**
   * Filled by the app component in onCreate; it has to be injected before the presenter is built
   * from it.
   */
  @Inject
  lateinit var repository: CheckPushRepository

  /**
   * Registered in every onCreate and unregistered in every onDestroy, so it lives as long as this
   * fragment instance rather than its view.
   */
  private val testPushReceiver = TestPushReceiver()

  /**
   * Set in onCreate; listeners and the receiver rely on it being initialized before they fire.
   */
  private lateinit var presenter: CheckPushPresenter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    DnevnikApp.getDnevnikAppComponent()
        .inject(this)

    presenter = CheckPushPresenter(this, repository)

    // The filter's action string must match the one checked in TestPushReceiver, or broadcasts are
    // ignored.
    context?.registerReceiver(testPushReceiver, IntentFilter("TestPush"))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initViews()

    // Attached before the initial settings check and the settings load, so their results have a
    // view to report to.
    presenter.onAttachView(this)
    presenter.checkAllNotificationSettings()
    presenter.getPushSettings()
  }

  private fun initViews() {
    requireView().apply {
      findViewById<TextView>(R.id.playServTitle).setOnClickListener {
        presenter.checkGoogleServices()
      }

      findViewById<TextView>(R.id.appSettingsTitle).setOnClickListener {
        presenter.checkAppSettings()
      }

      findViewById<TextView>(R.id.registrationSettingsTitle).setOnClickListener {
        presenter.registerToken()
      }

      findViewById<TextView>(R.id.testNotificationTitle).setOnClickListener {
        presenter.testNotification()
      }

      findViewById<MaterialButton>(R.id.button).setOnClickListener {
        presenter.checkAllNotificationSettings()
      }

      findViewById<TextView>(R.id.openSettings).setOnClickListener {
        // Does nothing if the fragment is detached or the package name is null.
        this@CheckPushFragment.context?.let {
          it.packageName?.let { packageName ->
            presenter.openNotificationSettings(packageName)
          }
        }
      }
    }
  }

  /**
   * Closes the whole hosting activity, not just this fragment.
   */
  override fun finish() {
    activity?.finish()
  }

  override fun showError(throwable: Throwable) {
    throwable.printStackTrace()
    Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_LONG)
        .show()
  }

  override fun displayProgress(visibility: Boolean) {

  }

  /**
   * Each row method looks up its icon, progress bar and optional description in the root layout
   * and passes them to changeItemState.
   */
  override fun displayGoogleServicesState(state: CheckPushView.ItemState) {
    changeItemState(
        requireView().findViewById<ConstraintLayout>(R.id.root), state,
        requireView().findViewById<ImageView>(R.id.playServImage),
        requireView().findViewById<ProgressBar>(R.id.playServProgress),
        requireView().findViewById<TextView>(R.id.playServDescr)
    )
  }

  override fun displayAppSettingsState(state: CheckPushView.ItemState) {
    changeItemState(
        requireView().findViewById<ConstraintLayout>(R.id.root), state,
        requireView().findViewById<ImageView>(R.id.appSettingsImage),
        requireView().findViewById<ProgressBar>(R.id.appSettingsProgress),
        requireView().findViewById<TextView>(R.id.openSettings)
    )
  }

  /**
   * This row and the test-notification row have no description, so only the icon and spinner
   * change.
   */
  override fun displayRegisterTokenState(state: CheckPushView.ItemState) {
    changeItemState(
        requireView().findViewById<ConstraintLayout>(R.id.root), state,
        requireView().findViewById<ImageView>(R.id.registrationSettingsImage),
        requireView().findViewById<ProgressBar>(R.id.registrationSettingsProgress),
        null
    )
  }

  override fun displayTestNotificationState(state: CheckPushView.ItemState) {
    changeItemState(
        requireView().findViewById<ConstraintLayout>(R.id.root), state,
        requireView().findViewById<ImageView>(R.id.testNotificationImage),
        requireView().findViewById<ProgressBar>(R.id.testNotificationProgress),
        null
    )
  }

  /**
   * InProgress hides the icon with INVISIBLE, keeping its space, and shows the spinner. Success
   * and Error show the matching icon and remove the spinner with GONE. The description is hidden
   * on Success and shown on Error; for the app-settings row, that description is the "open
   * settings" link.
   */
  private fun changeItemState(
      root: ViewGroup,
      state: CheckPushView.ItemState,
      stateImg: ImageView,
      progress: ProgressBar,
      descr: View?
  ) {
    // Must run before the visibility changes below so that they are animated.
    TransitionManager.beginDelayedTransition(root)

    when (state) {
      CheckPushView.ItemState.InProgress -> {
        stateImg.visibility = View.INVISIBLE
        progress.visibility = View.VISIBLE
      }

      CheckPushView.ItemState.Success -> {
        stateImg.visibility = View.VISIBLE
        stateImg.setImageResource(R.drawable.ic_success_2)
        progress.visibility = View.GONE
        descr?.visibility = View.GONE
      }

      CheckPushView.ItemState.Error -> {
        stateImg.visibility = View.VISIBLE
        stateImg.setImageResource(R.drawable.ic_err)
        progress.visibility = View.GONE
        descr?.visibility = View.VISIBLE
      }
    }
  }

  override fun contentWasViewed(feedItem: FeedItem) {

  }

  override fun displayPushSettingsTitle(visibility: Boolean) {
    TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.root))
    requireView().findViewById<TextView>(R.id.title).setVisibility(visibility)
  }

  /**
   * A null value hides the switch. True or false shows it, checked or unchecked; the same rule
   * applies to the other switch methods.
   */
  override fun displayMarkPushSwitcher(visibility: Boolean?) {
    displaySwitchState(
        requireView().findViewById(R.id.markPushSwitcher),
        Tumbler.Type.NewMark, visibility
    )
  }

  override fun displayPostPushSwitcher(visibility: Boolean?) {
    displaySwitchState(
        requireView().findViewById(R.id.postPushSwitcher),
        Tumbler.Type.NewPost, visibility
    )
  }

  override fun displayGeofencePushSwitcher(visibility: Boolean?) {
    displaySwitchState(
        requireView().findViewById(R.id.geofencePushSwitcher),
        Tumbler.Type.ZoneChange, visibility
    )
  }

  override fun displayTeacherCommentPushSwitcher(visibility: Boolean?) {
    displaySwitchState(
        requireView().findViewById(R.id.teacherCommentPushSwitcher),
        Tumbler.Type.NewTeacherComment, visibility
    )
  }

  override fun displayChatPushSwitcher(visibility: Boolean?) {
    displaySwitchState(
        requireView().findViewById(R.id.chatPushSwitcher),
        Tumbler.Type.NewChatMessage, visibility
    )
  }

  /**
   * Example: null gives a hidden, unchecked switch, and false gives a visible, unchecked one.
   */
  private fun displaySwitchState(switcher: SwitchMaterial, type: Tumbler.Type, visibility: Boolean?) {
    TransitionManager.beginDelayedTransition(requireView().findViewById<ConstraintLayout>(R.id.root))
    // The listener is removed while isChecked is set from data, so that update does not send a
    // togglePushSetting request. It is then re-attached with the type's name.
    switcher.setOnCheckedChangeListener(null)
    switcher.isChecked = visibility == true
    switcher.setVisibility(visibility != null)
    switcher.setOnCheckedChangeListener { _, isChecked ->
      presenter.togglePushSetting(type.name, isChecked)
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    // The presenter is destroyed only when the activity is finishing, while the receiver is
    // unregistered on every destroy.
    if (activity?.isFinishing == true) {
      presenter.destroy()
    }

    context?.unregisterReceiver(testPushReceiver)
  }

  /**
   * Inner so it can reach the presenter; it re-checks the action before relaying.
   */
  inner class TestPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      if (intent?.action == "TestPush") {
        presenter.handleTestPushReceive()
      }
    }
  }

}
