/*
 * Contract for building a file-picking intent from the granted permissions and for resolving a
 * picked Uri, plus a shared helper that opens the app's system settings page.
 */
package ru.jaltatec.chat.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import java.util.ArrayList

interface IPickFileHelper {
    fun getSelectFileIntent(context: Context, grantedPermissions: ArrayList<String>): Intent?
    fun handleSelectedUri(uri: Uri, context: Context): Uri?

    companion object {
        // Lambda over any Context that builds an application-details settings intent whose data is
        // a package Uri for the calling app, so the user lands on this app's own settings page.
        val openAppSettingsAction = { context: Context ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            context.startActivity(intent)
        }
    }
}
