/*
 * Shows a paged list of posts for one category, whose slug and header title come from the
 * launching intent. onCreate binds the layout, then init reads the extras, connects a presenter
 * back to this activity and requests the first page behind a shimmer placeholder.
 * setUpRecyclerView adds the adapter, swipe-to-refresh and a scroll listener that asks for further
 * pages. Each success callback appends the returned rows, clears the loading state and swaps the
 * shimmer for the list. Tapping a row opens the detail screen with that post's id.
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
import app.selvebex.databinding.ActivityCategoryPostListBinding
import app.selvebex.interfaces.ICategoryPostList
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.PostListOnlineModel
import app.selvebex.presenters.CategoryPostListPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Response

class CategoryPostListActivity : BaseActivity(), View.OnClickListener, ICategoryPostList,
    OnItemClickListener<PostListOnlineModel> {
    lateinit var binding: ActivityCategoryPostListBinding
    lateinit var presenter: CategoryPostListPresenter
    lateinit var adapter: RecyclerViewArrayAdapter<PostListOnlineModel>

    /**
     * Set once a response comes back with no rows; it stops scroll paging until a refresh clears
     * it.
     */
    var isLastPage: Boolean = false
    /**
     * Raised only by the scroll path and cleared on success, so scrolling does not start a second
     * request while one is pending.
     */
    var isLoading: Boolean = false;
    lateinit var list: ArrayList<PostListOnlineModel>
    var title: String? = null
    var slug: String? = null
    /**
     * Holds the next page to request: every request passes page++, so the first request sends 1
     * and leaves 2 here.
     */
    var page: Int = 1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_category_post_list)
        init()
        setUpRecyclerView()
    }

    fun init() {
        AppUtils.initAd(binding.adView, this)
        list = ArrayList()
        // Slug, title, presenter and the first request are all set up only when the intent carries
        // INTENT_DATA.
        if (intent != null && intent.hasExtra(Constants.INTENT_DATA)) {
            slug = intent.getStringExtra(Constants.INTENT_DATA)
            this.title = intent.getStringExtra(Constants.INTENT_DATA_2)
            val tvHeaderTitle: TextView = binding.include.findViewById(R.id.tvHeaderTitle)
            tvHeaderTitle.text = title
            presenter = CategoryPostListPresenter()
            // The view must be attached before the request so the presenter can call
            // onGetCategoryPostsListSuccess.
            presenter.view = this
            // When offline, no request is sent and the shimmer is not started.
            if (AppUtils.isOnline(this@CategoryPostListActivity)) {
                startShimmerAnimation()
                presenter.getCategoryPostList(slug!!, page++)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.ivBack -> {
                    onBackPressed()
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.colorRed))
        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorWhite))
        binding.swipeRefreshLayout.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (AppUtils.isOnline(this@CategoryPostListActivity)) {
                    // Resetting page, isLastPage and the list before requesting makes the
                    // refreshed results start again from page 1 instead of being appended after
                    // old rows.
                    page = 1
                    isLastPage = false
                    list.clear()
                    // Tells the adapter the rows were removed before the new request fills the
                    // list again.
                    adapter.notifyDataSetChanged()
                    binding.swipeRefreshLayout.isRefreshing = true
                    presenter.getCategoryPostList(slug!!, page++)
                } else {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        })
        // The adapter is built on the list created in init, and this activity receives its item
        // clicks.
        adapter = RecyclerViewArrayAdapter<PostListOnlineModel>(list, this)
        adapter.setActivity(this@CategoryPostListActivity)
        binding.recyclerView.addOnScrollListener(recyclerViewOnScrollListener)
        binding.recyclerView.adapter = adapter

    }

    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // childCount is the number of attached rows, used here as the visible count.
                val visibleItemCount = binding.recyclerView.layoutManager!!.childCount
                val totalItemCount = binding.recyclerView.layoutManager!!.itemCount
                val pastVisibleItem =
                    (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Request the next page once the end of the list comes into view
                if (!isLoading && !isLastPage) {
                    // With 5 rows visible, first visible position 15 and 20 items, 5 + 15 >= 20
                    // loads the next page; lists under 10 items never page.
                    if (visibleItemCount + pastVisibleItem >= totalItemCount && pastVisibleItem >= 0 && totalItemCount >= 10) {
                        binding.progressBar.visibility = View.VISIBLE
                        isLoading = true
                        presenter.getCategoryPostList(slug!!, page++)
                    }
                }
            }
        }

    override fun onGetCategoryPostsListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {
        isLoading = false
        binding.progressBar.visibility = View.GONE
        // An empty page marks the end of the category, but the call still goes on to update the
        // list and stop the spinners.
        if (response.body()!!.list.isEmpty()) {
            isLastPage = true
        }
        list.addAll(response.body()!!.list)
        adapter.notifyDataSetChanged()
        // Ends the pull-to-refresh spinner started in onRefresh.
        binding.swipeRefreshLayout.isRefreshing = false
        // The first success hides the shimmer and shows the swipe layout holding the list.
        stopShimmerAnimation()
    }

    override fun onItemClick(view: View, model: PostListOnlineModel) {
        val intent = Intent(this@CategoryPostListActivity, NewsDetailActivity::class.java)
        // The detail screen receives only the post id, under INTENT_DATA.
        intent.putExtra(
            Constants.INTENT_DATA,
            model.id
        )
        startActivity(intent)
    }


    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        // Hiding the shimmer and showing the refresh layout swaps the placeholder for the real
        // list.
        binding.shimmerContainer.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
    }

}
