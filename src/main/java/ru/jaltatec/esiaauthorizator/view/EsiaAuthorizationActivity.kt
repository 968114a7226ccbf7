package ru.jaltatec.esiaauthorizator.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import ru.jaltatec.esiaauthorizator.R
import ru.jaltatec.esiaauthorizator.Storage
import ru.jaltatec.esiaauthorizator.data.BaseItem
import ru.jaltatec.esiaauthorizator.data.EsiaRegion
import ru.jaltatec.esiaauthorizator.data.TaskId
import ru.jaltatec.esiaauthorizator.data.TaskStatus
import ru.jaltatec.esiaauthorizator.data.User
import ru.jaltatec.esiaauthorizator.databinding.ActivityEsiaRegionsBinding
import ru.jaltatec.esiaauthorizator.view.adapter.BaseItemClickListener

class EsiaAuthorizationActivity : AppCompatActivity(),
    EsiaRegionFragmentsInteractor, EsiaUserInteractor,
    BaseItemClickListener {
    /**
     * The cast runs on every access and throws ClassCastException if the Application does not
     * implement ApiProvider.
     */
    val apiProvider: ApiProvider
        get() = application as ApiProvider
    var appName = ""
    var remoteLogger: RemoteLogger? = null
    var viewBinding: ActivityEsiaRegionsBinding? = null

    /**
     * Вызывается при создании активити
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logging is optional: remoteLogger stays null when the Application does not implement
        // RemoteLogger.
        if (application is RemoteLogger) {
            remoteLogger = application as RemoteLogger
        }
        viewBinding = ActivityEsiaRegionsBinding.inflate(layoutInflater)
        setContentView(viewBinding?.root)
        val intent: Intent = this.intent
        fetchAppName(intent)
        initViews()
        initScreen(savedInstanceState)
    }

    /**
     * Получение наименования приложения из интента
     */
    private fun fetchAppName(intent: Intent) {
        if (intent.hasExtra(KEY_APP_NAME)) {
            // A missing or null extra leaves appName as the empty default.
            appName = intent.getStringExtra(KEY_APP_NAME) ?: ""
        }
    }

    private fun initViews() {
        setSupportActionBar(viewBinding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initScreen(savedInstanceState: Bundle?) {
        // Only on a fresh start. After recreation the fragment manager restores the back stack
        // itself, and onSaveInstanceState stores false here, so adding again would stack a
        // duplicate start fragment.
        if (savedInstanceState == null || savedInstanceState.getBoolean(KEY_FIRST_START, true)) {
            // A region stored earlier skips the region list and opens the selected-region screen.
            if (selectedRegionExists()) {
                supportFragmentManager.beginTransaction() //
                    .replace(
                        R.id.fragmentContainer,
                        EsiaSelectedRegionFragment(),
                        "EsiaSelectedRegionFragment"
                    ) //
                    .addToBackStack("EsiaSelectedRegionFragment") //
                    .commit()
            } else {
                supportFragmentManager.beginTransaction() //
                    .replace(
                        R.id.fragmentContainer,
                        EsiaRegionsFragment(),
                        "EsiaRegionsFragment"
                    ) //
                    .addToBackStack("EsiaRegionsFragment") //
                    .commit()
            }
        }
    }

    /**
     * A stored region counts only if its regionId is non-null.
     */
    private fun selectedRegionExists(): Boolean =
        Storage.storedEsiaRegion?.regionId != null

    /**
     * Метод интерфейса, вызывается при выборе региона пользователем
     *
     * @param region - запись региона ЕСИА
     */
    override fun regionSelected(region: EsiaRegion) {
        // Stored before navigating, so the next launch opens the selected-region screen.
        Storage.storeEsiaRegion(region)
        startEsiaAuthorization(region)
    }

    /**
     * Метод интерфейса, вызывается при выборе пользователя или при ошибке авторизации по ЕСИА
     *
     * @param user          - текущий пользователь
     * @param task          - Идентификатор текущей задачи сбора данных
     * @param taskStatus    - Статус текущей задачи
     * @param region        - Текущий выбранный регион для авторизации по ЕСИА
     * @param throwable     - в случае авторизации по ЕСИА произошла ошибка
     */
    override fun userSelected(
        user: User?,
        task: TaskId?,
        taskStatus: TaskStatus?,
        region: EsiaRegion?,
        throwable: Throwable?
    ) {
        // While the task is still running, keep the screen open and return no result. Statuses are
        // compared with enum ordinals, so reordering TaskState changes this check.
        if (taskStatus?.taskStatus == TaskStatus.TaskState.Pending.ordinal
            || taskStatus?.taskStatus == TaskStatus.TaskState.Executing.ordinal
        ) return
        // Result keys are "taskId", the Throwable class name, "EsiaRegion" and "User"; the caller
        // must read the same strings.
        val intent = Intent()
        intent.putExtra("taskId", task)
        intent.putExtra(Throwable::class.java.name, throwable)
        intent.putExtra("EsiaRegion", region)
        intent.putExtra("User", user)
        // Any throwable gives RESULT_CANCELED, even when a user or task is also set.
        setResult(
            if (throwable == null) RESULT_OK else RESULT_CANCELED,
            intent
        )
        finish()
    }

    /**
     * Старт авторизации по есиа, создаем фрагмент, добавляем в бекстек
     *
     * @param region - Текущий выбранный регион для авторизации по ЕСИА
     */
    private fun startEsiaAuthorization(region: EsiaRegion) {
        val fragment = EsiaAuthorizationFragment()
        // The region is passed under "EsiaRegion" with putSerializable, so EsiaRegion must stay
        // Serializable.
        fragment.arguments = Bundle().apply {
            putSerializable("EsiaRegion", region)
        }
        supportFragmentManager.beginTransaction() //
            .replace(
                R.id.fragmentContainer,
                fragment,
                "EsiaAuthorizationFragment"
            ) //
            .addToBackStack("EsiaAuthorizationFragment") //
            .commit()
    }

    /**
     * Метод интерфейса, открывает фрагмент выбора региона
     */
    override fun selectRegion() {
        // The region list slides up from the bottom and slides back down when popped.
        supportFragmentManager.beginTransaction() //
            .setCustomAnimations(
                R.anim.esia_move_from_down,
                R.anim.esia_stay,
                R.anim.esia_stay,
                R.anim.esia_move_to_down
            )
            .replace(
                R.id.fragmentContainer,
                EsiaRegionsFragment(),
                "EsiaRegionsFragment"
            ) //
            .addToBackStack("EsiaRegionsFragment") //
            .commit()
    }

    /**
     * Метод интерфейса, вызывается для постороения фрагмента со списком аккаунтов
     *
     * @param mArguments arguments for creating [LinkedUsersFragment]
     */
    override fun selectUser(mArguments: Bundle) {
        val fragment = LinkedUsersFragment()
        fragment.arguments = mArguments
        supportFragmentManager.beginTransaction() //
            .setCustomAnimations(
                R.anim.esia_move_from_down,
                R.anim.esia_stay,
                R.anim.esia_stay,
                R.anim.esia_move_to_down
            )
            .replace(
                R.id.fragmentContainer,
                fragment,
                "LinkedUsersDialogFragment"
            ) //
            .addToBackStack("LinkedUsersDialogFragment") //
            .commit()
    }

    /**
     * Нажатия на элементы списка здесь не обрабатываются
     *
     * @see [BaseItemClickListener.baseItemClick]
     */
    override fun baseItemClick(item: BaseItem, view: View?) {
    }

    /**
     * Вызывается при нажатии на кнопку Назад устройства
     */
    override fun onBackPressed() {
        // Every screen, including the first, is added to the back stack, so a count of 1 means
        // only the start screen is left. Popping it would leave an empty container, so the
        // activity finishes instead.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Обработчик нажатия кнопки "Назад"
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    /**
     * Метод вызывается перед уничтожением активити
     * @param outState - сохраняет признак того, что стартовый фрагмент уже показан
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Marks the start fragment as already shown, so initScreen skips adding it after
        // recreation.
        outState.putBoolean(KEY_FIRST_START, false)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val KEY_FIRST_START = "firstStart"
        const val KEY_APP_NAME = "appName"
        /**
         * Request code passed to startActivityForResult; compare against it in onActivityResult.
         */
        const val REQUEST_CODE = 3453

        /**
         * Запуск активити с результатом из активити.
         * @param activity - активити для запуска результата
         * @param appName - - наименование приложения, для лучшего понимания пользователем процесса
         */
        fun open(activity: Activity, appName: String) {
            val intent = getLaunchIntent(appName, activity)
            activity.startActivityForResult(
                intent, REQUEST_CODE
            )
        }

        /**
         * Запуск активити с результатом из фрагмента.
         * @param fragment - фрагмент для запуска результата
         * @param appName - - наименование приложения, для лучшего понимания пользователем процесса
         */
        fun open(fragment: Fragment, appName: String) {
            // Same intent as getLaunchIntent, built from the fragment's context.
            val intent = Intent(
                fragment.context, EsiaAuthorizationActivity::class.java
            ).apply {
                putExtra(KEY_APP_NAME, appName)
            }
            fragment.startActivityForResult(
                intent, REQUEST_CODE
            )
        }

        fun getLaunchIntent(appName: String, context: Context) = Intent(
            context, EsiaAuthorizationActivity::class.java
        ).apply {
            putExtra(KEY_APP_NAME, appName)
        }
    }
}
