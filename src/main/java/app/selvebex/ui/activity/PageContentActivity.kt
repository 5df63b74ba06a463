/*
 * Shows one content page, chosen by a tab label passed in the launching intent. init maps that
 * label to a slug and wires a PageContentPresenter with this activity as its view. When online, it
 * starts the shimmer placeholder and asks the presenter for the page. The presenter reports back
 * through onGetPageContentSuccess, which binds the page into the layout, sets the header title and
 * swaps the shimmer for the scroll view. The back button is routed through onClick.
 */
package app.selvebex.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.selvebex.R
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.ActivityPageContentBinding
import app.selvebex.interfaces.IPageContent
import app.selvebex.models.PageContentModel
import app.selvebex.presenters.PageContentPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants
import retrofit2.Response

class PageContentActivity : BaseActivity(), IPageContent, View.OnClickListener {

    lateinit var binding: ActivityPageContentBinding
    lateinit var presenter: PageContentPresenter
    /**
     * Label read from Constants.INTENT_DATA; it is compared exactly and case-sensitively against
     * the seven known tab names.
     */
    var tabName: String? = null
    var apiSlug: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_page_content)
        init()
    }

    fun init() {
        if (intent != null && intent.hasExtra(Constants.INTENT_DATA)) {
            tabName = intent.getStringExtra(Constants.INTENT_DATA)
            // A label that matches none of the names leaves apiSlug at its initial value, and that
            // value is still sent to the presenter.
            if (tabName.equals("Legal Education")) {
                apiSlug = Constants.LEGAL_EDUCATION
            } else if (tabName.equals("Careers law")) {
                apiSlug = Constants.CAREERS_LAW
            } else if (tabName.equals("Law Schools Colleges India")) {
                apiSlug = Constants.LAW_SCHOOLS_COLLEGES_INDIA
            } else if (tabName.equals("Overseas Law Schools")) {
                apiSlug = Constants.OVERSEAS_LAW_SCHOOLS
            } else if (tabName.equals("Law Entrance Exams")) {
                apiSlug = Constants.LAW_ENTRANCE_EXAMS
            } else if (tabName.equals("About Us")) {
                apiSlug = Constants.ABOUT_US
            } else if (tabName.equals("Privacy Policy")) {
                apiSlug = Constants.PRIVACY_POLICY
            }
            presenter = PageContentPresenter()
            presenter.view = this
            // When offline, no request is made and neither the shimmer nor the content visibility
            // changes.
            if (AppUtils.isOnline(this)) {
                startShimmerAnimation()
                presenter.getPageContent(apiSlug)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Binds the whole page model for data binding, but the header title lives in the included
     * layout, so it is set by looking up the TextView directly.
     */
    override fun onGetPageContentSuccess(response: Response<JsonObjectResponse<PageContentModel>>) {
        binding.item = response.body()!!.page
        binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text = response.body()!!.page?.title
        stopShimmerAnimation()
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
    }
}
