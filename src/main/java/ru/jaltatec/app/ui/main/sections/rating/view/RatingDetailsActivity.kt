/*
 * Hosts the rating details screen inside a billing-capable activity. open starts it from a
 * fragment, and onCreate inflates the layout and sets up the toolbar with an up arrow. The screen
 * slides in from below, and any path that calls finish slides it back down. The billing and
 * account callbacks that BillingActivity requires are left empty here.
 */
package ru.jaltatec.app.ui.main.sections.rating.view

import android.accounts.Account
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.android.billingclient.api.Purchase
import ru.jaltatec.app.R
import ru.jaltatec.app.core.payments.BillingActivity

class RatingDetailsActivity : BillingActivity() {

    companion object {

        fun open(fragment: Fragment) {
            // Uses the fragment's context, and the intent carries no extras.
            fragment.startActivity(Intent(fragment.context, RatingDetailsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rating_details)
        overridePendingTransition(R.anim.move_from_down, R.anim.fade_out)

        initViews()
    }

    private fun initViews() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.move_to_down)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like back; the result of super is still returned.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun accountReceived(account: Account) {
    }

    override fun successPurchase(purchases: List<Purchase>?) {
    }

    override fun billingConnectionEstablished(responseCode: Int) {
    }

    override fun billingConnectionLost() {
    }

    override fun failToGetAccount(throwable: Throwable) {
    }

    override fun purchasingError(responseCode: Int) {
    }
}
