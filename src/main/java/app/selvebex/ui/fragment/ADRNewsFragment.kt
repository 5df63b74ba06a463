/*
 * Shows a list of posts fetched through a presenter, with a shimmer placeholder during loading
 * that is then swapped for the RecyclerView. onCreateView inflates the binding and calls init,
 * which creates the list and the presenter and schedules a delayed load. It then calls
 * setUpRecyclerView, which hands that same list to the adapter. The fragment registers itself as
 * the presenter's view, and onGetCampussBuzzParentListSuccess refills the shared list in place.
 * Tapping an item opens CampussBuzzPostListActivity for that post.
 */
package app.selvebex.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil

import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.JsonArrayResponse
import app.selvebex.databinding.FragmentAdrNewsBinding
import app.selvebex.interfaces.ICampussBuzz
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.PostListOnlineModel
import app.selvebex.presenters.ADRNewsPresenter
import app.selvebex.ui.activity.CampussBuzzPostListActivity
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants


import retrofit2.Response

class ADRNewsFragment : BaseFragment(),
    ICampussBuzz, OnItemClickListener<PostListOnlineModel> {
    lateinit var binding: FragmentAdrNewsBinding
    lateinit var presenter: ADRNewsPresenter
    lateinit var adapter: RecyclerViewArrayAdapter<PostListOnlineModel>
    /**
     * The adapter holds this exact instance, so it must be changed in place with clear and addAll
     * and never reassigned, or the adapter keeps showing the old contents.
     */
    lateinit var list: ArrayList<PostListOnlineModel>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_adr_news, container, false)
        // Must run before setUpRecyclerView, because the adapter is built from the list created
        // here; the reverse order would throw on the uninitialized lateinit.
        init()
        setUpRecyclerView()
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    fun init() {
        list = ArrayList()
        presenter = ADRNewsPresenter()
        presenter.view = this
        // Load the list shortly after creation if nothing is shown yet
        Handler().postDelayed({
            // The runnable can fire after the fragment has detached, hence the activity check. A
            // non-empty list skips the reload. When offline, nothing is requested and the shimmer
            // never starts.
            if (activity != null && list.size == 0) {
                if (AppUtils.isOnline(activity)) {
                    startShimmerAnimation()
                    presenter.geADRNewsListList()
                }
            }
        }, 500)
    }

    private fun setUpRecyclerView() {
        adapter = RecyclerViewArrayAdapter(list, this)
        adapter.setFragment(this)
        binding.recyclerView.adapter = adapter
    }

    override fun onGetCampussBuzzParentListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {
        // Results that arrive while the fragment is not visible are dropped. body() is
        // force-unwrapped, so a response with no body throws here.
        if (isVisible) {
            list.clear()
            list.addAll(response.body()!!.getList())
            adapter.notifyDataSetChanged()
            binding.recyclerView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in))
            stopShimmerAnimation()
        }
    }

    override fun onGetCampussBuzzPostsListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {
    }

    override fun onItemClick(view: View, item: PostListOnlineModel) {
        val intent = Intent(activity, CampussBuzzPostListActivity::class.java)
        // The receiving activity reads the slug under INTENT_DATA and the title under
        // INTENT_DATA_2.
        intent.putExtra(Constants.INTENT_DATA, item.slug)
        intent.putExtra(Constants.INTENT_DATA_2, item.title)
        startActivity(intent)
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        // Collapses the placeholder and reveals the list, which stays hidden until the first
        // successful load.
        binding.shimmerContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }
}
