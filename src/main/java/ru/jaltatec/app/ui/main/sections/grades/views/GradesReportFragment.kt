/*
 * Shows the grades report as a list. The fragment receives a ReportsRepository by injection, hands
 * it to GradesReportPresenter and binds the presenter's adapter to the inherited recyclerView. The
 * presenter then drives the screen back through the ReportsView callbacks for progress, errors,
 * the empty state and opening details. The report loads once the view exists, and again on
 * pull-to-refresh or load().
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import javax.inject.Inject
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.AveragesReport
import ru.jaltatec.app.core.networking.responses.SubjectAverageMark
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.presenters.GradesReportPresenter
import ru.jaltatec.app.ui.main.sections.grades.repositories.ReportsRepository

class GradesReportFragment: GradesCoreFragment(), ReportsView {
    @Inject
    lateinit var remoteRepository: ReportsRepository

    private lateinit var presenter: GradesReportPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before the presenter is built, because remoteRepository is lateinit
        // and reading it earlier throws.
        DnevnikApp.getDnevnikAppComponent().inject(this)
        presenter = GradesReportPresenter(this, remoteRepository)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_grades_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are set up before the first load, so the adapter is already attached when the
        // presenter fills it.
        initViews()

        presenter.loadReport()
    }

    private fun initViews() {
        // recyclerView is nullable, so if there is no list view, both the adapter and the divider
        // are skipped without error.
        recyclerView?.adapter = presenter.adapter

        recyclerView?.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showEmpty() {
        showEmpty(R.drawable.group, R.string.subjects_no_created_yet)
    }

    override fun displayProgress(status: Boolean) {
        if(status) showLoading() else hideLoading()
    }

    override fun onRefresh() {
        presenter.loadReport()
    }

    override fun load() {
        presenter.loadReport()
    }

    /**
     * Both overloads do nothing while the fragment is detached, because context is null then.
     */
    override fun showReportDetails(subjectAverageMark: SubjectAverageMark) {
        context?.let {
            ReportDetailsActivity.open(it, subjectAverageMark)
        }
    }

    override fun showReportDetails(averagesReport: AveragesReport) {
        context?.let {
            ReportDetailsActivity.open(it, averagesReport)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The presenter is released in onDestroy rather than when the view goes away, so it
        // survives view recreation within the same fragment.
        presenter.destroy()
    }

    override fun contentWasViewed(feedItem: FeedItem?) {

    }

    override fun finish() {

    }
}
