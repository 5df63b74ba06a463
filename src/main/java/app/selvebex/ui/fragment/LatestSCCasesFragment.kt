/*
 * Shows a paged list of cases loaded through LatestSCCasesPresenter, which reports results back to
 * this fragment through the ILatestSCCases callbacks. Each view creation resets the list and
 * paging state, then asks for page 1 after a short delay. Scrolling to the end, or a swipe
 * refresh, asks for more. Every list request passes page++, so page always holds the number of the
 * next page to fetch. isLoading and isLastPage gate the scroll requests.
 * onGetLatestSCCasesListSuccess appends the items it receives. Tapping an item opens the detail
 * screen.
 */
package app.selvebex.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.FragmentLatestScCasesBinding
import app.selvebex.interfaces.ILatestSCCases
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.LatestSCCasesModel
import app.selvebex.presenters.LatestSCCasesPresenter
import app.selvebex.ui.activity.LatestSCCasesDetailActivity
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants
import retrofit2.Response

class LatestSCCasesFragment : BaseFragment(), ILatestSCCases, OnItemClickListener<LatestSCCasesModel> {

    lateinit var binding: FragmentLatestScCasesBinding
    lateinit var list: ArrayList<LatestSCCasesModel>
    lateinit var adapter: RecyclerViewArrayAdapter<LatestSCCasesModel>
    lateinit var presenter: LatestSCCasesPresenter
    /**
     * Next page to request, not the last one loaded: after the first request for page 1, it holds
     * 2.
     */
    var page = 1

    //pagination vars
    var isLastPage = false
    /**
     * isLoading is set before a scroll request and cleared only in the success callback, so the
     * listener cannot ask twice at once. isLastPage becomes true once a page comes back empty.
     */
    var isLoading = false

    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount: Int = binding.recyclerView.layoutManager!!.childCount
            val totalItemCount: Int = binding.recyclerView.layoutManager!!.itemCount
            val firstVisibleItemPosition: Int = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // load the next page once the end of the list is reached
            if (!isLoading && !isLastPage) {
                // Triggers when the last item is on screen. For example, with the first visible
                // item at 15, 5 items visible and 20 loaded, 15 + 5 >= 20 is true. The check for
                // >= 0 excludes -1, returned when nothing is laid out. A list with fewer than 10
                // items never pages by scrolling.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= 10) {
                    binding.progressBar.visibility = View.VISIBLE
                    isLoading = true
                    presenter.getLatestSCCasesList(page++)
                }
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_latest_sc_cases, container, false)
        init()
        setUpRecyclerView()
        return binding.root
    }

    fun init() {
        // A recreated view starts over with an empty list, so paging starts over too.
        list = ArrayList()
        page = 1
        isLoading = false
        isLastPage = false
        presenter = LatestSCCasesPresenter()
        presenter.view = this
        // Runs 500 ms later and re-checks that the fragment is still attached and the list is
        // still empty, so no request goes out if data already arrived or the host is gone.
        Handler().postDelayed({
            if (activity != null && list.size == 0 && AppUtils.isOnline(activity as Context)) {
                startShimmerAnimation()
                presenter.getLatestSCCasesList(page++)
            }
        }, 500L)
    }

    private fun setUpRecyclerView() {

        //SWIPE REFRESH
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.colorRed))
        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorWhite))
        // The list is cleared and page reset to 1 before the request, so the reply refills the
        // list instead of appending to stale rows. When offline, only the spinner is stopped.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (AppUtils.isOnline(requireContext())) {
                page = 1
                isLastPage = false
                list.clear()
                adapter.notifyDataSetChanged()
                binding.swipeRefreshLayout.isRefreshing = true
                presenter.getLatestSCCasesList(page++)
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        adapter = RecyclerViewArrayAdapter(list, this)
        adapter.setFragment(this)
        binding.recyclerView.addOnScrollListener(recyclerViewOnScrollListener)
        binding.recyclerView.adapter = adapter
    }

    override fun onGetLatestSCCasesListSuccess(response: Response<JsonArrayResponse<LatestSCCasesModel>>) {
        // Replies that arrive while the fragment is not visible are ignored, so the list and
        // paging flags stay unchanged.
        if (isVisible) {
            isLoading = false
            binding.progressBar.visibility = View.GONE
            // An empty page is taken as the end of the data, which stops further scroll requests
            // until a refresh resets isLastPage.
            if (response.body()!!.list.isEmpty()) {
                isLastPage = true
            }
            list.addAll(response.body()!!.list)
            adapter.notifyDataSetChanged()
            binding.swipeRefreshLayout.isRefreshing = false
            stopShimmerAnimation()
        }
    }

    override fun onGetLatestSCCasesDetailSuccess(response: Response<JsonObjectResponse<LatestSCCasesModel>>) {

    }

    /**
     * Only the case id is passed to the detail screen.
     */
    override fun onItemClick(view: View, model: LatestSCCasesModel) {
        val intent = Intent(activity as Context, LatestSCCasesDetailActivity::class.java)
        intent.putExtra(Constants.INTENT_DATA, model.id)
        startActivity(intent)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    /**
     * Besides stopping the shimmer, this hides it and reveals the refresh layout holding the list.
     */
    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
    }
}
