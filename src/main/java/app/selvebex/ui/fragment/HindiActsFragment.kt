/*
 * Shows a paged, pull-to-refresh list of posts fetched through a presenter, and opens a detail
 * screen for a tapped item. onCreateView inflates the binding, then init resets paging state and
 * schedules the first load, then setUpRecyclerView wires the refresh listener, the adapter and the
 * scroll listener. The presenter reports back through onGetHindiActsListSuccess, which appends
 * items to the shared list and clears the loading indicators. The fields page, isLoading and
 * isLastPage are shared by the first load, the scroll listener and the refresh listener, and each
 * request sends the current page and then advances it.
 */
package app.selvebex.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.FragmentHindiActsBinding
import app.selvebex.interfaces.IHindiActs
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.PostDetailModel
import app.selvebex.models.PostListOnlineModel
import app.selvebex.presenters.HindiActsPresenter
import app.selvebex.ui.activity.HindiActsDetailActivity
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Response

class HindiActsFragment : BaseFragment(), IHindiActs, OnItemClickListener<PostListOnlineModel> {
    lateinit var binding: FragmentHindiActsBinding
    lateinit var list: ArrayList<PostListOnlineModel>
    lateinit var adapter: RecyclerViewArrayAdapter<PostListOnlineModel>
    lateinit var presenter: HindiActsPresenter
    /**
     * Number of the next page to request; page++ sends the current value first, so the first load
     * sends 1 and leaves 2 here.
     */
    var page = 1
    /**
     * Set only by the scroll listener and cleared in the success callback, so further scrolling
     * cannot queue a second request while one is pending.
     */
    var isLoading = false
    /**
     * Becomes true once a page comes back empty; only init and a refresh reset it.
     */
    var isLastPage = false
    private val recyclerViewOnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int,
            ) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 5 children shown, first visible position 15 and 20 items in total give
                // 5 + 15 >= 20, so the next page is requested.
                val visibleItemCount = binding.recyclerView.layoutManager!!.childCount
                val totalItemCount = binding.recyclerView.layoutManager?.itemCount!!
                val pastVisibleItems =
                    (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // Request the next page once the end of a full list is reached
                if (!isLoading &&
                    !isLastPage &&
                    (visibleItemCount + pastVisibleItems) >= totalItemCount &&
                    pastVisibleItems >= 0 &&
                    totalItemCount >= 10
                ) {
                    binding.progressBar.visibility = View.VISIBLE
                    isLoading = true
                    presenter.getHindiActsList(page++)
                }
            }
        }

    fun init() {
        // A recreated view starts over with an empty list, so paging starts over too.
        list = ArrayList()
        page = 1
        isLoading = false
        isLastPage = false
        presenter = HindiActsPresenter()
        presenter.view = this

        // Handler() binds to the looper of the calling thread, here the main thread, and runs the
        // block after 500 ms.
        Handler().postDelayed({
            // Skips the first load if the fragment is detached or items already exist, for example
            // after a refresh has filled the list.
            if (activity == null || list.size != 0) return@postDelayed
            if (AppUtils.isOnline(activity!!)) {
                startShimmerAnimation()
                presenter.getHindiActsList(page++)
            }
        }, 500)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // init must run before setUpRecyclerView, because the adapter is built over the list that
        // init creates.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hindi_acts, container, false)
        init()
        setUpRecyclerView()
        return binding.root
    }

    private fun setUpRecyclerView() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.colorRed))
        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorWhite))
        binding.swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (AppUtils.isOnline(requireContext())) {
                    page = 1
                    isLastPage = false
                    // Clearing and notifying before the request removes the old items at once; the
                    // new first page is then appended by the success callback.
                    list.clear()
                    adapter.notifyDataSetChanged()
                    binding.swipeRefreshLayout.isRefreshing = true
                    presenter.getHindiActsList(page++)
                } else {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        })
        // The adapter holds this same list instance, so addAll and clear elsewhere show up after
        // notifyDataSetChanged.
        adapter = RecyclerViewArrayAdapter(list, this)
        adapter.setFragment(this)
        binding.recyclerView.addOnScrollListener(recyclerViewOnScrollListener)
        binding.recyclerView.adapter = adapter
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    override fun onGetHindiActsListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {
        // A response that arrives while the fragment is not visible is dropped without touching
        // the list or the flags.
        if (isVisible) {
            isLoading = false;
            binding.progressBar.visibility = View.GONE
            // An empty page marks the end; addAll of the empty list then changes nothing.
            if (response.body()!!.list.isEmpty())
                isLastPage = true
            list.addAll(response.body()!!.list)
            adapter.notifyDataSetChanged()
            binding.swipeRefreshLayout.isRefreshing = false
            stopShimmerAnimation()
        }
    }

    override fun onGetHindiActsDetailSuccess(response: Response<JsonObjectResponse<PostDetailModel>>) {

    }

    override fun onItemClick(view: View, item: PostListOnlineModel) {
        val intent = Intent(activity, HindiActsDetailActivity::class.java)
        // Only the item id is passed, under Constants.INTENT_DATA, for the detail screen to load.
        intent.putExtra(Constants.INTENT_DATA, item.id)
        startActivity(intent)
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    fun stopShimmerAnimation() {
        // Hides the shimmer placeholder and reveals the refresh layout, so the list becomes
        // visible only after the first response.
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
    }
}
