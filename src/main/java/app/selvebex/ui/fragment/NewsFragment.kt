/*
 * Shows a paged list of posts for one tab, fetching pages through PostListPresenter and appending
 * them to a list that backs the RecyclerView adapter. onCreateView inflates the binding, then init
 * resets paging state and schedules the first request, and setUpRecyclerView wires pull-to-refresh
 * and the scroll listener that asks for further pages. Each request passes page and then
 * increments it, and onGetPostListSuccess appends the results and updates the loading flags. init
 * must run before setUpRecyclerView because the adapter is built around the list created in init.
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

import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.JsonArrayResponse
import app.selvebex.databinding.FragmentNewsBinding
import app.selvebex.interfaces.IPostList
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.PostListOnlineModel
import app.selvebex.presenters.PostListPresenter
import app.selvebex.ui.activity.NewsDetailActivity
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import java.io.Serializable

import retrofit2.Response

class NewsFragment : BaseFragment(), IPostList, OnItemClickListener<PostListOnlineModel> {

    lateinit var binding: FragmentNewsBinding
    lateinit var presenter: PostListPresenter
    lateinit var list: ArrayList<PostListOnlineModel>
    lateinit var adapter: RecyclerViewArrayAdapter<PostListOnlineModel>
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Next page number to request; every request uses it and then post-increments it, so after the
     * first request it is 2.
     */
    var page: Int = 1
    /**
     * isLoading blocks scroll-triggered requests while one is pending; isLastPage stops them once
     * an empty page arrives.
     */
    var isLoading =false
    var isLastPage =false
    lateinit var tabName: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false)

        init()

        setUpRecyclerView()

        return binding.root
    }

    fun init() {

        // arguments must be set, or the !! throws.
        tabName = arguments!!.getString(Constants.INTENT_DATA).toString()

        // A recreated view starts over with an empty list, so paging starts over too.
        list = ArrayList()
        page = 1
        isLoading = false
        isLastPage = false
        presenter = PostListPresenter()
        presenter.view = this

        // After 500 ms, the request runs only if the fragment is still attached and no posts have
        // arrived yet.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (activity != null && list.size == 0) {
                    if (AppUtils.isOnline(activity!!)) {
                        startShimmerAnimation()
                        presenter.getPostList(AppUtils.getApiSlug(tabName), page++)
                    }
                }
            }
        }, 500)
    }

    private fun setUpRecyclerView() {
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
            resources.getColor(R.color.colorRed)
        );
        binding.swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(R.color.colorWhite)
        )
        // Refresh resets page to 1 and empties the list first, so the new results replace the old
        // ones rather than append; when offline it only hides the spinner.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (AppUtils.isOnline(requireContext())) {
                page = 1
                isLastPage = false
                list.clear()
                adapter.notifyDataSetChanged()
                binding.swipeRefreshLayout.isRefreshing = true
                presenter.getPostList(AppUtils.getApiSlug(tabName), page++)
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        // The adapter wraps the same list instance, so adding to or clearing list followed by
        // notifyDataSetChanged updates the view.
        adapter = RecyclerViewArrayAdapter(list, this)
        adapter.setFragment(this)
        binding.recyclerView.addOnScrollListener(recyclerViewOnScrollListener)
        binding.recyclerView.adapter = adapter
    }


    private val recyclerViewOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val visibleItemCount = binding.recyclerView.layoutManager!!.childCount
            val totalItemCount = binding.recyclerView.layoutManager!!.itemCount
            val firstVisibleItemPosition =
                (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            // Request the next page once the end of a full list has been scrolled into view
            if (!isLoading && !isLastPage) {
                // Example: with 10 items, first visible position 6 and 4 children visible, 6 + 4
                // >= 10 triggers a load; lists with fewer than 10 items never request a second
                // page.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount
                    && firstVisibleItemPosition >= 0 && totalItemCount>=10
                ) {
                    binding.progressBar.visibility = View.VISIBLE
                    isLoading = true
                    presenter.getPostList(AppUtils.getApiSlug(tabName), page++)
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }
    }


    override fun onGetPostListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {
        // Responses that arrive while the fragment is not visible are ignored entirely.
        if (isVisible) {
            isLoading = false
            binding.progressBar.visibility = View.GONE
            // An empty page marks the end, and the list stays unchanged because nothing is added.
            if (response.body()!!.list.isEmpty()) {
                isLastPage = true
            }
            list.addAll(response.body()!!.list)
            adapter.notifyDataSetChanged()
            binding.swipeRefreshLayout.isRefreshing = false
            stopShimmerAnimation()
        }
    }

    override fun onItemClick(view: View, model: PostListOnlineModel) {
        val intent = Intent(getActivity(), NewsDetailActivity::class.java)
        // Passes the post id to the detail screen under the same INTENT_DATA key that carries the
        // tab name into this fragment.
        intent.putExtra(Constants.INTENT_DATA, model.id as Serializable)
        startActivity(intent)
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    /**
     * The shimmer is started only by the delayed first load, but every successful response hides
     * it and shows the list.
     */
    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
    }

    /**
     * Empty override that does not call the superclass method.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

}
