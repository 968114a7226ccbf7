package ru.jaltatec.app.ui.main.sections.menu.push_check

import android.content.Intent

import ru.jaltatec.app.core.fragments.CoreView

/**
 * Contract the presenter uses to render the push check screen. The switcher methods take a
 * nullable flag: null hides that setting, and true or false shows it checked or unchecked.
 */
interface CheckPushView : CoreView {

  /**
   * Отобразить статус Google Play Services в виде анимации
   */
  fun displayGoogleServicesState(state: ItemState)

  /**
   * Отобразить статус настроек приложения в виде анимации
   */
  fun displayAppSettingsState(state: ItemState)

  /**
   * Отобразить статус регистрации токена в виде анимации
   */
  fun displayRegisterTokenState(state: ItemState)

  /**
   * Отобразить статус тестового уведомления в виде анимации
   */
  fun displayTestNotificationState(state: ItemState)

  /**
   * Начать Activity
   */
  fun startActivity(intent: Intent)

  /**
   * Отобразить / или скрыть заголовок получения уведомлений
   */
  fun displayPushSettingsTitle(visibility: Boolean)

  /**
   * Отобразить настройку "Получать уведомления об оценках"
   */
  fun displayMarkPushSwitcher(visibility: Boolean?)

  /**
   * Отобразить настройку "Получать уведомления о новых постах"
   */
  fun displayPostPushSwitcher(visibility: Boolean?)

  /**
   * Отобразить настройку "Получать уведомления при входе / выходе из геозоны"
   */
  fun displayGeofencePushSwitcher(visibility: Boolean?)

  /**
   * Отобразить настройку уведомлений о комментариях учителя
   */
  fun displayTeacherCommentPushSwitcher(visibility: Boolean?)

  /**
   * Отобразить настройку уведомлений чата
   */
  fun displayChatPushSwitcher(visibility: Boolean?)

  /**
   * State of one check row. InProgress shows a spinner. Success and Error show an icon, and Error
   * also reveals the row's description when it has one.
   */
  enum class ItemState {
    Error, Success, InProgress
  }

}
