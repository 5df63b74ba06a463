/*
 * Shows a paged list of posts for the slug and title passed in the launch intent, fetching each
 * page through CampussBuzzPresenter and appending the results to one list shared with the
 * RecyclerView adapter. The page counter, the isLoading flag and the isLastPage flag are shared by
 * the first load, pull-to-refresh and the scroll listener, and the success callback updates all of
 * them. init must run before setUpRecyclerView because it creates the list that the adapter wraps.
 * Tapping a post opens NewsDetailActivity with that post's id.
 */
package app.selvebex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.JsonArrayResponse
import app.selvebex.databinding.ActivityCampussBuzzPostListBinding
import app.selvebex.interfaces.ICampussBuzz
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.PostListOnlineModel
import app.selvebex.presenters.CampussBuzzPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants
import java.io.Serializable
import retrofit2.Response

class CampussBuzzPostListActivity : BaseActivity(), View.OnClickListener, ICampussBuzz,
    OnItemClickListener<PostListOnlineModel> {
    var slug: String? = null
    // Renamed getter avoids clashing with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title: String? = null
    /**
     * Holds the next page to request: each call passes page++, so the first load sends 1 and
     * leaves 2 here.
     */
    var page: Int = 1
    lateinit var adapter: RecyclerViewArrayAdapter<PostListOnlineModel>
    /**
     * The adapter keeps this same list, so every change must be followed by a notify call on the
     * adapter.
     */
    lateinit var list: ArrayList<PostListOnlineModel>
    lateinit var presenter: CampussBuzzPresenter
    /**
     * Set once a page comes back empty. It stops further scroll loads until a refresh resets it.
     */
    var isLastPage: Boolean = false
    /**
     * True only between a scroll-triggered request and its success callback, so repeated
     * onScrolled events send one request.
     */
    var isLoading: Boolean = false
    lateinit var binding: ActivityCampussBuzzPostListBinding

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ibBack -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_campuss_buzz_post_list)
        init()
        setUpRecyclerView()
    }

    fun init() {
        AppUtils.initAd(binding.adView, this)
        list = ArrayList()
        if (intent != null && intent.hasExtra(Constants.INTENT_DATA)) {
            slug = intent.getStringExtra(Constants.INTENT_DATA)
            title = intent.getStringExtra(Constants.INTENT_DATA_2)
            binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text = title
            presenter = CampussBuzzPresenter()
            presenter.view = this
            if (AppUtils.isOnline(this)) {
                startShimmerAnimation()
                // The shimmer placeholder covers the screen until the first page arrives.
                presenter.getCampussBuzzPostList(slug!!, page++)
            }
        }
    }

    private fun setUpRecyclerView() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.colorRed))
        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorWhite))
        binding.swipeRefreshLayout.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (AppUtils.isOnline(this@CampussBuzzPostListActivity)) {
                    // A refresh restarts paging at page 1. The old rows are cleared and the
                    // adapter notified before the new request, so stale posts never mix with fresh
                    // ones.
                    page = 1
                    isLastPage = false
                    list.clear()
                    adapter.notifyDataSetChanged()
                    binding.swipeRefreshLayout.isRefreshing = true
                    presenter.getCampussBuzzPostList(slug!!, page++)
                } else {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        })
        // The activity is passed as the click listener, so taps reach onItemClick.
        adapter = RecyclerViewArrayAdapter<PostListOnlineModel>(list, this)
        adapter.setActivity(this)

        binding.recyclerView.addOnScrollListener(recyclerViewOnScrollListener)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Required by ICampussBuzz. This screen only requests post lists, so this callback does
     * nothing.
     */
    override fun onGetCampussBuzzParentListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {

    }

    override fun onGetCampussBuzzPostsListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {
        isLoading = false
        binding.progressBar.visibility = View.GONE
        // An empty page marks the end, but the method still goes on so the spinner and shimmer are
        // cleared.
        if (response.body()!!.list.isEmpty()) {
            isLastPage = true
        }
        list.addAll(response.body()!!.list)
        adapter.notifyDataSetChanged()
        binding.swipeRefreshLayout.isRefreshing = false
        stopShimmerAnimation()
    }

    override fun onItemClick(v: View, model: PostListOnlineModel) {
        val intent = Intent(this, NewsDetailActivity::class.java)
        // The cast selects the Serializable overload of putExtra for the id.
        intent.putExtra(Constants.INTENT_DATA, model.id as Serializable)
        startActivity(intent)
    }

    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = binding.recyclerView.layoutManager
            val visibleItemCount = layoutManager!!.childCount
            val totalItemCount = binding.recyclerView.layoutManager!!.itemCount
            val firstVisibleItemPosition =
                (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // Load the next page once the end of a full list is reached
            if (!isLoading && !isLastPage) {
                // Example: 5 visible rows starting at position 10 of 15 gives 15 >= 15, so the
                // next page loads. Lists shorter than 10 rows never page. A first position of -1
                // means no row is visible.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0
                    && totalItemCount >= 10
                ) {
                    binding.progressBar.visibility = View.VISIBLE
                    isLoading = true
                    presenter.getCampussBuzzPostList(slug!!, page++)
                }
            }
        }
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    /**
     * Called after each successful page. It hides the placeholder and reveals the swipe layout
     * that holds the list.
     */
    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
    }

}
