/*
 * Shows the detail of one latest SC case through data binding. init sets up the ad and reads the
 * case id from INTENT_DATA. When online, it starts the shimmer and asks LatestSCCasesPresenter for
 * the detail. The detail callback binds the model and replaces the shimmer with the scroll view.
 * Without the extra, or when offline, nothing is requested and the shimmer never starts.
 */
package app.selvebex.ui.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import app.selvebex.R
import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.ActivityLatestScCasesDetailBinding
import app.selvebex.interfaces.ILatestSCCases
import app.selvebex.models.LatestSCCasesModel
import app.selvebex.presenters.LatestSCCasesPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Response

class LatestSCCasesDetailActivity : BaseActivity(), ILatestSCCases, View.OnClickListener {

    lateinit var binding: ActivityLatestScCasesDetailBinding
    lateinit var presenter: LatestSCCasesPresenter
    /**
     * Null until init finds INTENT_DATA on the intent.
     */
    var postId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_latest_sc_cases_detail)
        init()
    }

    fun init() {
        AppUtils.initAd(binding.adView, this)
        if (intent != null && intent.hasExtra(Constants.INTENT_DATA)) {
            // The 0 default is used only if the extra exists but is not an Int, since hasExtra is
            // checked first.
            postId = intent.getIntExtra(Constants.INTENT_DATA, 0)
            presenter = LatestSCCasesPresenter()
            // Registered before the request, so the presenter can call back into this activity.
            presenter.view = this
            if (AppUtils.isOnline(this)) {
                startShimmerAnimation()
                presenter.getLatestSCCasesDetail(postId!!)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch.
        when (v?.id) {
            R.id.ivBack -> onBackPressed();
        }
    }

    /**
     * Kept empty because this activity never requests the case list.
     */
    override fun onGetLatestSCCasesListSuccess(response: Response<JsonArrayResponse<LatestSCCasesModel>>) {

    }

    override fun onGetLatestSCCasesDetailSuccess(response: Response<JsonObjectResponse<LatestSCCasesModel>>) {
        // The same model type serves list and detail, and binding it here fills the layout's
        // fields.
        binding.item = response.body()!!.`object`
        stopShimmerAnimation()
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        // The scroll view stays hidden until the case data is bound.
        binding.scrollView.visibility = View.VISIBLE
    }
}
