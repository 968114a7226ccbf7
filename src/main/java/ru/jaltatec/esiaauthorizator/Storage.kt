/*
 * Persists one chosen EsiaRegion as Gson JSON in app-private preferences; until init runs, reads
 * return null and writes are skipped.
 */
package ru.jaltatec.esiaauthorizator

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.jaltatec.esiaauthorizator.data.EsiaRegion

object Storage {

    const val KEY_ESIA_REGION = "selectedEsiaRegion"

    var storage: SharedPreferences? = null
        private set

    fun init(context: Context) {
        // Later init calls keep the first preferences instance.
        if (storage == null) {
            storage = context.getSharedPreferences(context.packageName + ".storage", Context.MODE_PRIVATE)
        }
    }

    fun getStoredEsiaRegion(): EsiaRegion? {
        // With nothing stored, the "{}" default yields an EsiaRegion with default fields, not
        // null.
        return Gson().fromJson(storage?.getString(KEY_ESIA_REGION, "{}"), EsiaRegion::class.java)
    }

    fun storeEsiaRegion(region: EsiaRegion) {
        storage?.edit()?.putString(KEY_ESIA_REGION, Gson().toJson(region).toString())?.apply()
    }

    fun removeEsiaRegion() {
        storage?.edit()?.remove(KEY_ESIA_REGION)?.apply()
    }
}
