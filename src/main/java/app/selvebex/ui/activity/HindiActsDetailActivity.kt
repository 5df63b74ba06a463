/*
 * Shows the detail of a single Hindi Acts post through data binding. init loads the ad, reads the
 * post id from the intent and creates the presenter. It sends a detail request and starts the
 * shimmer only when the device is online. onGetHindiActsDetailSuccess binds the returned object
 * and swaps the shimmer for the scroll view. If the extra is missing or the device is offline, no
 * request is sent and the shimmer is never started.
 */
package app.selvebex.ui.activity

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import app.selvebex.R
import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.ActivityHindiActsDetailBinding
import app.selvebex.interfaces.IHindiActs
import app.selvebex.models.PostDetailModel
import app.selvebex.models.PostListOnlineModel
import app.selvebex.presenters.HindiActsPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Response

class HindiActsDetailActivity : BaseActivity(), IHindiActs, View.OnClickListener {

    lateinit var binding: ActivityHindiActsDetailBinding
    lateinit var presenter: HindiActsPresenter
    /**
     * Stays null unless the launching intent carries INTENT_DATA.
     */
    var postId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hindi_acts_detail)
        init()
    }

    fun init() {
        AppUtils.initAd(binding.adView, this)
        if (intent != null && intent.hasExtra(Constants.INTENT_DATA)) {
            // hasExtra was checked just above, so the default 0 applies only when the extra is not
            // stored as an Int.
            postId = intent.getIntExtra(Constants.INTENT_DATA, 0)
            presenter = HindiActsPresenter()
            presenter.view = this
            if (AppUtils.isOnline(this)) {
                startShimmerAnimation()
                // postId was assigned a few lines up, so the !! cannot fail here.
                presenter.getHindiActsDetail(postId!!)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> onBackPressed();
        }
    }

    /**
     * Left empty because this screen only requests a detail, never a list.
     */
    override fun onGetHindiActsListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {

    }

    override fun onGetHindiActsDetailSuccess(response: Response<JsonObjectResponse<PostDetailModel>>) {
        // Assigning item lets the layout's binding expressions fill the views from the post.
        binding.item = response.body()!!.`object`
        stopShimmerAnimation()
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        // The content is shown only after data has been bound, so an empty layout never appears.
        binding.scrollView.visibility = View.VISIBLE
    }
}
