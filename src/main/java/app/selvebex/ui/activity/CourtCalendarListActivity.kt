/*
 * Lists court calendar entries for one year. init reads the year from the intent and, when online,
 * starts the shimmer placeholder and asks CourtCalendarPresenter for the list. The presenter
 * answers through onGetCourtCalendarListSuccess, which refills the shared list, refreshes the
 * adapter and swaps the shimmer for the list. Pull-to-refresh repeats the same request for the
 * stored year, and tapping an item opens CourtCalendarDetailActivity. onCreate runs init before
 * setUpRecyclerView because the adapter is built around the list that init creates.
 */
package app.selvebex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.ActivityCourtCalendarListBinding
import app.selvebex.interfaces.ICourtCalendar
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.CourtCalendarListModel
import app.selvebex.models.CourtCalendarYearsModel
import app.selvebex.presenters.CourtCalendarPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Response

class CourtCalendarListActivity : BaseActivity(), View.OnClickListener  , ICourtCalendar,
    OnItemClickListener<CourtCalendarListModel> {
    lateinit var binding: ActivityCourtCalendarListBinding
    lateinit var presenter: CourtCalendarPresenter
    /**
     * The list is handed to the adapter once. Responses clear and refill this same instance rather
     * than replacing it, so the adapter keeps seeing current data.
     */
    lateinit var list: ArrayList<CourtCalendarListModel>
    lateinit var adapter: RecyclerViewArrayAdapter<CourtCalendarListModel>
    /**
     * Year from the intent, reused by every refresh; it is 0 if the extra holds no int.
     */
    var year: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_court_calendar_list)
        init()
        setUpRecyclerView()
    }

    fun init() {
        list = arrayListOf()

        intent?.let {
            // The year and the presenter are set only in this branch, and the refresh listener
            // reads both.
            if (it.hasExtra(Constants.INTENT_DATA)) {
                year = intent?.getIntExtra(Constants.INTENT_DATA, 0)!!
                binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text = resources.getString(R.string.court_calendar)
                presenter = CourtCalendarPresenter()
                presenter.view = this
                // When offline, the shimmer is not started and no request is made, so the shimmer
                // and list keep their initial visibility.
                if (AppUtils.isOnline(this)) {
                    startShimmerAnimation()
                    presenter.getCourtCalendarList(year!!)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivLeft -> onBackPressed()
        }
    }


    private fun setUpRecyclerView() {
        binding.apply {
            swipeRefreshLayout.apply {
                setProgressBackgroundColorSchemeColor(
                    resources.getColor(
                        R.color.colorRed
                    )
                )
                setColorSchemeColors(resources.getColor(R.color.colorWhite))
                // When offline, a refresh only cancels the spinner. When online, it reissues the
                // request for the same year, and onGetCourtCalendarListSuccess stops the spinner.
                setOnRefreshListener {
                    if (AppUtils.isOnline(this@CourtCalendarListActivity)) {
                        binding.swipeRefreshLayout.isRefreshing = true
                        presenter.getCourtCalendarList(year!!)
                    } else binding.swipeRefreshLayout.isRefreshing = false
                }
            }
            // The adapter is built over the same list instance that onGetCourtCalendarListSuccess
            // refills.
            adapter = RecyclerViewArrayAdapter(list, this@CourtCalendarListActivity)
            adapter.setActivity(this@CourtCalendarListActivity)
            recyclerView.adapter = adapter
        }
    }

    /**
     * The body and its list are asserted non-null. Old items are dropped first, so a refresh
     * replaces the list rather than adding to it: with 5 entries shown and 3 returned, 3 remain.
     */
    override fun onGetCourtCalendarListSuccess(response: Response<JsonArrayResponse<CourtCalendarListModel>>) {
        list.clear()
        list.addAll(response.body()!!.getList()!!)
        adapter.notifyDataSetChanged()
        binding.apply {
            recyclerView.startAnimation(AnimationUtils.loadAnimation(this@CourtCalendarListActivity, R.anim.fade_in))
            swipeRefreshLayout.isRefreshing = false
        }
        stopShimmerAnimation()
    }

    /**
     * The id goes in INTENT_DATA and the title in INTENT_DATA_2, the two extras
     * CourtCalendarDetailActivity reads.
     */
    override fun onItemClick(view: View, item: CourtCalendarListModel) {
        startActivity(Intent(this@CourtCalendarListActivity, CourtCalendarDetailActivity::class.java).putExtra(Constants.INTENT_DATA, item.id).putExtra(Constants.INTENT_DATA_2, item.title))

    }

    override fun onGetCourtCalendarYearsSuccess(response: Response<JsonArrayResponse<CourtCalendarYearsModel?>>) {

    }

    override fun onGetCourtCalendarDetailSuccess(response: Response<JsonObjectResponse<CourtCalendarListModel?>>) {

    }
    fun startShimmerAnimation() {
        binding.shimmerContainer?.startShimmerAnimation()
    }

    /**
     * Besides stopping the shimmer, this hides its container and shows the swipe layout that holds
     * the list; it is called only after a successful list response.
     */
    fun stopShimmerAnimation() {
        binding.shimmerContainer?.stopShimmerAnimation()
        binding.shimmerContainer?.visibility = View.GONE
        binding.swipeRefreshLayout?.visibility = View.VISIBLE
    }
}
