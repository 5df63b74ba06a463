/*
 * Lists court calendar years from CourtCalendarPresenter, which calls back into this fragment as
 * its ICourtCalendar view. onCreateView inflates the binding, then init creates the list and
 * presenter before setUpRecyclerView wires the swipe-to-refresh control and the adapter, so init
 * must run first. The first load starts after a 500 ms delay behind a shimmer placeholder; a pull
 * to refresh repeats the same getYearstList request. Both routes end in
 * onGetCourtCalendarYearsSuccess, which replaces the list, stops the refresh spinner and swaps the
 * shimmer for the content. Tapping a year opens CourtCalendarListActivity with that year.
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
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.FragmentCourtCalendarBinding
import app.selvebex.interfaces.ICourtCalendar
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.CourtCalendarListModel
import app.selvebex.models.CourtCalendarYearsModel
import app.selvebex.presenters.CourtCalendarPresenter
import app.selvebex.ui.activity.CourtCalendarListActivity
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Response

class CourtCalendarFragment : BaseFragment(), ICourtCalendar,
    OnItemClickListener<CourtCalendarYearsModel> {

    lateinit var binding: FragmentCourtCalendarBinding
    lateinit var presenter: CourtCalendarPresenter

    lateinit var adapter: RecyclerViewArrayAdapter<CourtCalendarYearsModel>
    lateinit var list: ArrayList<CourtCalendarYearsModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_court_calendar,
            container,
            false
        )
        init()
        setUpRecyclerView()
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    fun init() {
        list = ArrayList()
        presenter = CourtCalendarPresenter()
        // Results come back through this view reference, so it must be set before any request.
        presenter.view = this
        // Load the years shortly after creation if the list is still empty and the device is online
        Handler().postDelayed(Runnable {
            // The fragment may be detached by the time the delay ends, and the online check needs
            // a non-null activity.
            if (activity != null) {
                // Skips the first load if the list was already filled, for example by a pull to
                // refresh during the delay.
                if (list.size == 0 && AppUtils.isOnline(activity!!)) {
                    startShimmerAnimation()
                    presenter.getYearstList()
                }
            }
        }, 500)
    }

    private fun setUpRecyclerView() {
        // The refresh spinner is drawn in white on a red circle.
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(resources.getColor(R.color.colorRed))
        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorWhite))
        binding.swipeRefreshLayout.setOnRefreshListener {
            // When offline the spinner is switched off at once, because no response will arrive to
            // clear it.
            if (AppUtils.isOnline(requireContext())) {
                binding.swipeRefreshLayout.isRefreshing = true
                // The refresh reuses the first-load request; its success callback sets
                // isRefreshing back to false.
                presenter.getYearstList()
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
        adapter = RecyclerViewArrayAdapter(list, this)
        adapter.setFragment(this)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
    }

    override fun onGetCourtCalendarYearsSuccess(response: Response<JsonArrayResponse<CourtCalendarYearsModel>>) {
        // Views are only updated while the fragment is visible.
        if (isVisible) {
            list.clear()
            // Reads the years field, so a null body or a null years list throws a
            // NullPointerException; clearing first means a refresh replaces the rows rather than
            // duplicating them.
            list.addAll(response.body()!!.years!!)
            adapter.notifyDataSetChanged()
            binding.recyclerView.startAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.fade_in
                )
            )
            binding.swipeRefreshLayout.isRefreshing = false
            // Also called after a refresh, where it only hides the already gone shimmer again.
            stopShimmerAnimation()
        }
    }

    override fun onGetCourtCalendarListSuccess(response: Response<JsonArrayResponse<CourtCalendarListModel>>) {

    }

    override fun onGetCourtCalendarDetailSuccess(response: Response<JsonObjectResponse<CourtCalendarListModel>>) {

    }

    override fun onItemClick(view: View, model: CourtCalendarYearsModel) {
        val intent = Intent(activity, CourtCalendarListActivity::class.java)
        // Only the year is passed, under INTENT_DATA, for CourtCalendarListActivity to read.
        intent.putExtra(Constants.INTENT_DATA, model.year)
        startActivity(intent)
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    /**
     * Shows the swipe-refresh container rather than the RecyclerView directly, so the content
     * becomes visible only once the first data has arrived.
     */
    fun stopShimmerAnimation() {
        binding.shimmerContainer.stopShimmerAnimation()
        binding.shimmerContainer.visibility = View.GONE
        binding.swipeRefreshLayout.visibility = View.VISIBLE
    }
}
