/*
 * Shows one post's detail screen. On creation it reads a post id from the launching intent and,
 * when online, asks PostDetailPresenter for the post while a shimmer placeholder runs. The
 * presenter answers through onGetPostDetailSuccess, which binds the post, fills the comment list,
 * reveals the content and sets the favourite icon and isFav. Tapping the favourite icon sends the
 * opposite of isFav, and onFavoriteSuccess then flips both. The share button sends the link kept
 * from the last detail response.
 */
package app.selvebex.ui.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.databinding.DataBindingUtil

import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.BaseResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.ActivityNewsDetailBinding
import app.selvebex.interfaces.IPostDetail
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.FavoriteRequestModel
import app.selvebex.models.PostDetailModel
import app.selvebex.models.PostDetailModel.Comment
import app.selvebex.models.RequestBuilderAuth
import app.selvebex.presenters.PostDetailPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences
import app.selvebex.utils.StringUtility

import java.util.ArrayList

import retrofit2.Response

class NewsDetailActivity : BaseActivity(), IPostDetail, View.OnClickListener, OnItemClickListener<Comment> {

    /**
     * Stays empty until a detail response arrives, so sharing before then shares empty text.
     */
    var shareText = ""
    lateinit var binding: ActivityNewsDetailBinding
    /**
     * Mirrors the post's favourite state; it is set from the detail response and toggled only when
     * a favourite request succeeds.
     */
    var isFav = false
    lateinit var list: ArrayList<Comment>
    lateinit var adapter: RecyclerViewArrayAdapter<Comment>
    lateinit var presenter: PostDetailPresenter
    /**
     * Stays null when the intent has no INTENT_DATA extra, and no request is made in that case.
     */
    var postId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail)
        init()
        // Runs after init has started the request, and onGetPostDetailSuccess uses list and
        // adapter, so that callback must not arrive before this returns.
        setUpRecyclerView()
    }

    fun init() {
        AppUtils.initAd(binding.adView, this)
        if (intent != null && intent.hasExtra(Constants.INTENT_DATA)) {
            postId = intent.getIntExtra(Constants.INTENT_DATA, 0)
            presenter = PostDetailPresenter()
            presenter.view = this
            // When offline, no request is sent and the shimmer never starts.
            if (AppUtils.isOnline(this)) {
                startShimmerAnimation()
                val requestBuilderAuth = RequestBuilderAuth()
                requestBuilderAuth.userId = (SharedPreferences.getString(this, Constants.LOGIN_USER_ID))
                presenter.getPostDetail(postId!!, requestBuilderAuth)
            }
        }
        binding.ivBack.setOnClickListener(this)
        binding.ivFav.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        // Makes links inside tvActsDetails respond to taps.
        binding.tvActsDetails.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setUpRecyclerView() {
        list = ArrayList()
        adapter = RecyclerViewArrayAdapter(list, this)
        adapter.setActivity(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.ivFav -> {
                val favoriteRequestModel = FavoriteRequestModel()
                // Asks for the opposite of the current state: if isFav is true it sends 0,
                // otherwise 1.
                if (isFav) favoriteRequestModel.favourite = 0
                else favoriteRequestModel.favourite = 1
                favoriteRequestModel.postId = postId.toString()
                favoriteRequestModel.userId = SharedPreferences.getString(this, Constants.LOGIN_USER_ID)
                if (AppUtils.isOnline(this)) {
                    // The loading bar is switched on here but not switched off anywhere in this
                    // class.
                    enableLoadingBar(true)
                    presenter.favorite(favoriteRequestModel)
                }
            }
            R.id.ivShare -> StringUtility.share(this, "", shareText)
        }
    }

    override fun onGetPostDetailSuccess(response: Response<JsonObjectResponse<PostDetailModel>>) {
        binding.item = response.body()!!.getObject()
        // Clearing first makes a repeated response replace the comments instead of appending to
        // them.
        list.clear()
        list.addAll(response.body()!!.getObject()!!.comments)
        adapter.notifyDataSetChanged()

        stopShimmerAnimation()

        shareText = response.body()?.getObject()?.link!!

        // if tags list size is zero then hide tags
        if (response.body()!!.getObject()!!.tags.size == 0) {
            binding.tvTags.visibility = View.GONE
            binding.layoutTags.visibility = View.GONE
        }
        // if comments list size is zero then hide comments
        if (response.body()!!.getObject()!!.comments.size == 0) {
            binding.viewLineTag.visibility = View.GONE
            binding.tvComments.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }

        // if favourite is 0 then set border icon else filled
        if (response.body()!!.getObject()!!.favourite == 0) {
            binding.ivFav.setImageResource(R.drawable.ic_favorite_border)
            isFav = false
        } else {
            binding.ivFav.setImageResource(R.drawable.ic_favorite)
            isFav = true
        }
    }

    /**
     * The response body is not inspected; any success callback flips the icon and isFav.
     */
    override fun onFavoriteSuccess(response: Response<BaseResponse>) {
        //change favourite icon
        if (isFav) {
            binding.ivFav.setImageResource(R.drawable.ic_favorite_border)
            isFav = false
        } else {
            binding.ivFav.setImageResource(R.drawable.ic_favorite)
            isFav = true
        }
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    /**
     * Only called from onGetPostDetailSuccess, so the app bar and scroll view stay hidden until
     * detail data has arrived.
     */
    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        binding.appbar.visibility = View.VISIBLE
        binding.scrollView.visibility = View.VISIBLE
    }

    override fun onItemClick(view: View, obj: Comment) {
        // comments have no click action
    }

    /**
     * Part of IPostDetail; this screen takes no action on it.
     */
    override fun onSectionFeedbackSuccess(response: Response<BaseResponse>) {
    }
}
