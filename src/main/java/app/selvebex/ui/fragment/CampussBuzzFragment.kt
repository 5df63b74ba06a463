/*
 * Shows Campuss Buzz parent entries in a RecyclerView, loaded through CampussBuzzPresenter, which
 * reports back to this fragment as its ICampussBuzz view. onCreateView inflates the binding, then
 * init creates the list and presenter before setUpRecyclerView builds the adapter over that list,
 * so init must run first. About half a second later a shimmer placeholder runs while the presenter
 * fetches; the success callback fills the list, fades it in and swaps the shimmer for the
 * RecyclerView. Tapping an entry opens CampussBuzzPostListActivity for it.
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
import app.selvebex.databinding.FragmentCampussBuzzBinding
import app.selvebex.interfaces.ICampussBuzz
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.PostListOnlineModel
import app.selvebex.presenters.CampussBuzzPresenter
import app.selvebex.ui.activity.CampussBuzzPostListActivity
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Response

class CampussBuzzFragment : BaseFragment(), ICampussBuzz, OnItemClickListener<PostListOnlineModel> {

    lateinit var binding: FragmentCampussBuzzBinding
    lateinit var presenter: CampussBuzzPresenter

    lateinit var adapter: RecyclerViewArrayAdapter<PostListOnlineModel>
    lateinit var list: ArrayList<PostListOnlineModel>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_campuss_buzz, container, false)
        init()
        setUpRecyclerView()
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    fun init() {
        list = ArrayList()
        presenter = CampussBuzzPresenter()
        // The presenter delivers its results through this view reference, so it must be set before
        // any request is made.
        presenter.view = this
        // Load the list shortly after creation if it is still empty and the device is online
        Handler().postDelayed(Runnable {
            // The fragment may have been detached during the 500 ms delay, and AppUtils.isOnline
            // needs a non-null activity.
            if (activity != null) {
                // An empty list means nothing has loaded yet; a filled list skips the request.
                if (list.size == 0 && AppUtils.isOnline(activity!!)) {
                    startShimmerAnimation()
                    presenter.getCampussBuzzParentList()
                }
            }
        }, 500)
    }

    private fun setUpRecyclerView() {
        adapter = RecyclerViewArrayAdapter(list, this)
        adapter.setFragment(this)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
    }

    override fun onGetCampussBuzzParentListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {
        // Views are only touched while the fragment is visible.
        if (isVisible) {
            list.clear()
            // Clearing before adding replaces the old rows instead of appending to them; a null
            // body or null list throws a NullPointerException here.
            list.addAll(response.body()!!.list!!)
            adapter.notifyDataSetChanged()
            binding.recyclerView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in))
            stopShimmerAnimation()
        }
    }

    override fun onGetCampussBuzzPostsListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {

    }

    override fun onItemClick(view: View, model: PostListOnlineModel) {
        val intent = Intent(activity, CampussBuzzPostListActivity::class.java)
        // The item's slug goes under INTENT_DATA and its title under INTENT_DATA_2 for the opened
        // activity to read.
        intent.putExtra(Constants.INTENT_DATA, model.slug)
        intent.putExtra(Constants.INTENT_DATA_2, model.title)
        startActivity(intent)
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    /**
     * Besides stopping the animation, this hides the placeholder and reveals the RecyclerView,
     * which is only shown from here.
     */
    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }
}
