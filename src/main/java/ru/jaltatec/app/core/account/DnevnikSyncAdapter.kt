/*
 * Provides the sync adapter that Android's sync framework drives for an account. Both constructors
 * mirror the superclass ones and fetch the AccountManager for the given context, so the adapter
 * can reach account data when a sync runs.
 */
package ru.jaltatec.app.core.account

import android.accounts.Account
import android.accounts.AccountManager
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle

class DnevnikSyncAdapter : AbstractThreadedSyncAdapter {

    /**
     * Set in each constructor, since it is a non-null var; any added constructor must assign it
     * too.
     */
    private var mAccountManager: AccountManager

    constructor(
        context: Context,
        autoInitialize: Boolean
    ) : super(context, autoInitialize) {
        mAccountManager = AccountManager.get(context)
    }

    constructor(
        context: Context,
        autoInitialize: Boolean,
        allowParallelSyncs: Boolean
    ) : super(context, autoInitialize, allowParallelSyncs) {
        mAccountManager = AccountManager.get(context)
    }

    override fun onPerformSync(
        account: Account,
        extras: Bundle,
        authority: String,
        provider: ContentProviderClient,
        syncResult: SyncResult
    ) {

    }
}
