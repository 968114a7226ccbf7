/*
 * Shows the marks a pupil has in one subject for one period. open() puts the person, group,
 * subject and period ids into the intent, and onCreate gives that intent to
 * SubjectProgressPresenter. It then builds the toolbar, the list and swipe-to-refresh around the
 * presenter's adapter. Marks are first requested when the billing connection is established, and
 * again on each swipe. showData sets the title and redraws the list from the presenter's adapter.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.Purchase
import kotlinx.android.synthetic.main.activity_subject_progress.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.SubjectMarksResponse
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.grades.presenters.SubjectProgressPresenter
import ru.jaltatec.app.ui.main.sections.grades.repositories.SubjectProgressRepository

class SubjectProgressActivity: BillingActivity(), SubjectProgressView {
    private var isPaid: Boolean = false

    private lateinit var presenter: SubjectProgressPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is created before the layout, so setupRecycler can bind presenter.adapter
        // straight away.
        presenter = SubjectProgressPresenter(SubjectProgressRepository(), this)
        presenter.handleIntent(intent)

        loadLayout()
    }

    private fun loadLayout() {
        setContentView(R.layout.activity_subject_progress)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Top padding equal to the status bar height pushes the toolbar content below the status
        // bar.
        toolbar.setPadding(0, getStatusBarHeight(), 0, 0)

        setupRecycler()

        // Each pull logs the gesture and reloads the marks. The spinner itself is switched through
        // displayProgress.
        swipeRefersh.setOnRefreshListener {
            Log.logViewAction(javaClass, swipeRefersh)
            presenter.loadSubjectMarks()
        }
    }

    private fun setupRecycler() {
        recyclerView.adapter = presenter.adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun showData(response: SubjectMarksResponse) {
        // A response without a subject sets a null title.
        supportActionBar?.title = response.subject?.name
        presenter.adapter.notifyDataSetChanged()
    }

    override fun displaySubjectName(name: String) {
        supportActionBar?.title = name
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun billingConnectionEstablished(responseCode: Int) {
        // This is where marks are first requested. If the billing connection never comes up, the
        // list stays empty until the user swipes to refresh.
        isPaid = BillingUtils.isPaid(billingClient)
        presenter.loadSubjectMarks()
    }

    override fun successPurchase(purchases: List<Purchase?>?) {

    }

    override fun accountReceived(account: Account) {

    }

    override fun failToGetAccount(throwable: Throwable) {

    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_LONG).show()
    }

    override fun displayProgress(status: Boolean) {
        swipeRefersh.isRefreshing = status
    }

    override fun purchasingError(responseCode: Int) {

    }

    override val context: Context
        get() = this

    override fun billingConnectionLost() {

    }

    override fun onStop() {
        // The presenter stops before the superclass does, so its work ends while the activity is
        // still in its started state.
        presenter.onStop()

        super.onStop()
    }

    override fun onDestroy() {
        // Likewise, the presenter is torn down before the activity finishes destroying.
        presenter.destroy()

        super.onDestroy()
    }

    /**
     * Start this screen through open(), so that all four ids are set under these keys, which the
     * presenter reads back from the intent. The group id is stored under "id".
     */
    companion object {
        const val EXTRA_PERSON_ID = "personId"
        const val EXTRA_GROUP_ID = "id"
        const val EXTRA_SUBJECT_ID = "subjectId"
        const val EXTRA_PERIOD_ID = "periodId"

        fun open(context: Context, personId: Long, groupId: Long, subjectId: Long, periodId: Long) {
            val intent = Intent(context, SubjectProgressActivity::class.java)
            intent.putExtra(EXTRA_PERSON_ID, personId)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            intent.putExtra(EXTRA_SUBJECT_ID, subjectId)
            intent.putExtra(EXTRA_PERIOD_ID, periodId)
            context.startActivity(intent)
        }
    }
}
