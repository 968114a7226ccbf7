/*
 * Keeps one sync adapter per process and hands the framework its binder. onCreate builds the
 * shared adapter, and onBind returns that adapter's binder.
 */
package ru.jaltatec.app.core.account

import android.app.Service
import android.content.Intent
import android.os.IBinder

class DnevnikSyncService : Service() {

    companion object {
        private val sSyncAdapterLock = Any()
        private var sSyncAdapter: DnevnikSyncAdapter? = null
    }

    override fun onCreate() {
        // The lock makes the null check and the creation one step, so concurrent service instances
        // share a single adapter.
        synchronized(sSyncAdapterLock) {
            if (sSyncAdapter == null) {
                val applicationContext = applicationContext
                sSyncAdapter = DnevnikSyncAdapter(applicationContext, true)
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return sSyncAdapter?.syncAdapterBinder
    }
}
