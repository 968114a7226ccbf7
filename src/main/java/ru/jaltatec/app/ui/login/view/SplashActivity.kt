/*
 * Entry activity that injects settings, deletes some map SDK cache files once per install, starts
 * MainActivity as a fresh task and finishes, then updates a stored count of launches in the
 * current Monday-to-Sunday week. The deletion runs before MainActivity starts, so the files are
 * already removed when it opens.
 */
package ru.jaltatec.app.ui.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.core.utils.clearTime
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.general.MainActivity

class SplashActivity: AppCompatActivity() {

    @Inject
    lateinit var settingsRepository: SettingsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before refreshAppLaunchCounter, which reads the injected repository.
        DnevnikApp.appComponent.inject(this)

        fixGoogleMapsSdkBug()
        launchApp()
        refreshAppLaunchCounter()
    }

    private fun fixGoogleMapsSdkBug() {
        try {
            // This preferences file only stores the marker saying the cleanup has already run.
            val prefs = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            if (!prefs.contains("fixed")) {
                val corruptedZoomTables = File(filesDir, "ZoomTables.data");
                val corruptedSavedClientParameters = File(filesDir, "SavedClientParameters.data.cs");
                val corruptedZoomTablesBackup = File(filesDir, "DATA_ServerControlledParametersManager.data.${packageName}");
                val corruptedSavedClientParametersBackup = File(filesDir, "DATA_ServerControlledParametersManager.data.v1.${packageName}");


                // Attempt to delete the files; exceptions are handled gracefully
                corruptedZoomTables.delete();
                corruptedSavedClientParameters.delete();
                corruptedZoomTablesBackup.delete();
                corruptedSavedClientParametersBackup.delete();
                // Let's not do this again
                prefs.edit().putBoolean("fixed", true).apply();
            }
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    private fun launchApp() {
        val intent = Intent(applicationContext, MainActivity::class.java)
        // Clearing the task makes MainActivity the root, so back never returns to this splash.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // finish() does not stop onCreate, so the launch counter still updates afterwards.
        finish()
    }

    private fun refreshAppLaunchCounter() {
        var weekLaunchCount: Int = settingsRepository.getLastWeekApplicationLaunchCount() ?: 0
        // A missing date falls back to time zero, a week that never contains now, so the count
        // restarts at 1.
        val lastLaunchTime = settingsRepository.getLastLaunchDate() ?: 0L

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = lastLaunchTime
        // Steps back to the Monday of the last launch's week; for a Wednesday launch that is two
        // days back, and a Monday launch stays as is.
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        calendar.clearTime()
        val startTime = calendar.timeInMillis
        while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        // Add 1 day in millis less 1 millis
        val endTime = calendar.timeInMillis + TimeUnit.DAYS.toMillis(1) - 1
        val now: Long = System.currentTimeMillis()
        // Same week counts up, for example 3 to 4; any other week resets to 1 for this launch.
        weekLaunchCount = if (startTime <= now && endTime >= now) weekLaunchCount + 1 else 1
        settingsRepository.setLastWeekApplicationLaunchCount(weekLaunchCount)
        // The stored time becomes the reference week for the next launch.
        settingsRepository.setLaunchDate(System.currentTimeMillis())
    }
}
