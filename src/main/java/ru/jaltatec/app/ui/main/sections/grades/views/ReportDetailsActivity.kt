/*
 * Shows a report details screen built on a billing-aware base activity. onCreate sets the layout
 * and turns on the up arrow, and the arrow acts as back. Two companion open overloads start the
 * screen. Each can carry one serializable payload under a key that the payload itself supplies.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.android.billingclient.api.Purchase
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.AveragesReport
import ru.jaltatec.app.core.networking.responses.SubjectAverageMark
import ru.jaltatec.app.core.payments.BillingActivity

/**
 * Activity to show Report details at [R.layout.activity_report_details].
 */
class ReportDetailsActivity : BillingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home id is the up arrow enabled in onCreate. Handling it as back returns to the
            // previous screen, and returning true stops further dispatch of the item.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun accountReceived(account: Account) {
    }

    override fun billingConnectionEstablished(responseCode: Int) {
    }

    override fun billingConnectionLost() {
    }

    override fun failToGetAccount(throwable: Throwable) {
    }

    override fun purchasingError(responseCode: Int) {
    }

    override fun successPurchase(purchases: List<Purchase?>?) {
    }

    companion object {

        /**
         * Opens this activity from context and adds [avgMark] to intent to show details of given report.
         */
        fun open(context: Context, avgMark: SubjectAverageMark? = null) {
            Intent(context, ReportDetailsActivity::class.java).also { intent: Intent ->
                avgMark?.let {
                    // The extra key comes from the mark's serializableName, so the receiving side
                    // must look it up by the same name. A null mark opens the screen with no
                    // extras.
                    intent.putExtra(avgMark.serializableName, avgMark)
                }
                context.startActivity(intent)
            }
        }

        /**
         * Same flow as the overload above, but for an AveragesReport. Both parameters default to
         * null, so a call with only a context or with a bare null matches both overloads and does
         * not compile.
         */
        fun open(context: Context, report: AveragesReport? = null) {
            Intent(context, ReportDetailsActivity::class.java).also { intent: Intent ->
                report?.let {
                    intent.putExtra(report.serializableName, report)
                }
                context.startActivity(intent)
            }
        }
    }
}
