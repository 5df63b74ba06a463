/*
 * Shows lists of model objects in a RecyclerView, using data binding to pick and fill one row
 * layout per item. getItemViewType returns a layout resource id, and onCreateViewHolder inflates
 * that id directly, so the item's class plus the attached activity or fragment decide the row's
 * look. onBindViewHolder binds the item and click listener and paints alternating row backgrounds.
 * A Filter narrows bare acts or sections by text, keeping an unfiltered snapshot in mFilterList.
 * Drag callbacks reorder the list, save it as JSON and notify SettingsActivity, so setActivity
 * must be called before any drag.
 */
package app.selvebex.adapter

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.selvebex.BR
import app.selvebex.R
import app.selvebex.callbacks.ItemMoveCallback
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.ActSavedModel
import app.selvebex.models.BareActsOfflineModel
import app.selvebex.models.BaseModel
import app.selvebex.models.CourtCalendarListModel
import app.selvebex.models.CourtCalendarYearsModel
import app.selvebex.models.LatestSCCasesModel
import app.selvebex.models.NavigationModel
import app.selvebex.models.PostDetailModel
import app.selvebex.models.PostListOnlineModel
import app.selvebex.models.SectionListModel
import app.selvebex.models.TabsModel
import app.selvebex.ui.activity.CourtCalendarListActivity
import app.selvebex.ui.activity.NewsDetailActivity
import app.selvebex.ui.activity.SettingsActivity
import app.selvebex.ui.fragment.ADRNewsFragment
import app.selvebex.ui.fragment.CampussBuzzFragment
import app.selvebex.ui.fragment.CourtCalendarFragment
import app.selvebex.ui.fragment.HindiActsFragment
import app.selvebex.ui.fragment.LatestSCCasesFragment
import app.selvebex.ui.fragment.OfflineBareActsFragment
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences

import com.google.gson.Gson

import java.util.Collections

@SuppressWarnings("all")
class RecyclerViewArrayAdapter<T : BaseModel>(var list: List<T>, val onItemClickListener: OnItemClickListener<T>) : RecyclerView.Adapter<RecyclerViewArrayAdapter.MyViewHolder>(), ItemMoveCallback.ItemTouchHelperContract, Filterable {

    /**
     * Host activity; getItemViewType matches it against specific activity types, and onRowMoved
     * uses it for preferences and the tab-change callback.
     */
    var mActivity: Activity? = null
    /**
     * Host fragment; matched by type in getItemViewType and onBindViewHolder to choose per-screen
     * layouts and backgrounds.
     */
    var mFragment: Fragment? = null
    /**
     * Snapshot of the full list, filled on the first filter pass while it is empty and used to
     * restore the list when a filter returns nothing.
     */
    private val mFilterList: ArrayList<T> = ArrayList()
    /**
     * Posts the delayed elevation reset in onRowClear.
     */
    var mHandler = Handler()

    fun setActivity(activity: Activity) {
        this.mActivity = activity
    }

    fun setFragment(fragment: Fragment) {
        this.mFragment = fragment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // viewType is a layout id from getItemViewType, so the layout must be a data-binding
        // layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Every row layout must declare its item and listener under these two variable names.
        holder.binding?.run { setVariable(BR.item, getItem(position)) }
        holder.binding?.run { setVariable(BR.itemClickListener, onItemClickListener) }
        when {
            // Tab and comment rows keep the background from their own layout.
            list[position] is TabsModel || list[position] is PostDetailModel.Comment -> {
                // do nothing

            }
            list[position] is NavigationModel -> {
                // Navigation rows alternate, with odd positions in the red child colour and even
                // ones in the normal background.
                if (position % 2 == 1) {
                    holder.binding.root.setBackgroundColor(holder.binding.root.resources.getColor(R.color.colorRedChildItem))
                } else {
                    holder.binding.root.setBackgroundColor(holder.binding.root.resources.getColor(R.color.colorBackground))
                }
            }
            // Campus Buzz rows keep their layout background at every position.
            mFragment != null && mFragment is CampussBuzzFragment -> {
                //do dothing
            }
            // All remaining rows alternate: odd positions white, even positions background colour.
            position % 2 == 1 -> {
                holder.binding.root.setBackgroundColor(holder.binding.root.resources.getColor(R.color.colorWhite))
            }
            else -> {
                holder.binding.root.setBackgroundColor(holder.binding.root.resources.getColor(R.color.colorBackground))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Index lookup with no bounds check; an out-of-range position throws.
     */
    fun getItem(position: Int): T {
        return list[position]
    }

    /**
     * Uses the model's equals; returns -1 when the model is absent.
     */
    fun getPosition(model: T): Int {
        return list.indexOf(model)
    }

    override fun getItemViewType(position: Int): Int {
        // Branches are tested top to bottom and the first match wins, so a type-only branch placed
        // higher would shadow the context-specific ones below it.
        when {
            list[position] is NavigationModel -> {
                return R.layout.item_navigation
            }
            list[position] is TabsModel && mActivity is SettingsActivity -> {
                return R.layout.item_tab_categories
            }
            list[position] is BareActsOfflineModel && mFragment is OfflineBareActsFragment -> {
                return R.layout.item_bare_act_offline
            }
            list[position] is PostListOnlineModel && mFragment is HindiActsFragment -> {
                return R.layout.item_hindi_acts_list
            }
            list[position] is PostListOnlineModel && mFragment is CampussBuzzFragment -> {
                return R.layout.item_campuss_buzz_parent_list
            }
            list[position] is PostListOnlineModel && mFragment is ADRNewsFragment -> {
                return R.layout.item_campuss_buzz_parent_list
            }
            // PostListOnlineModel in other contexts cycles layouts. Trace: 0 full, 1–4 left, 5
            // full, 6 left, 7 right, 8 left, 9 right, 10 full.
            list[position] is PostListOnlineModel && (position == 0 || position % 5 == 0) -> {
                return R.layout.item_post_list_full_image
            }
            list[position] is PostListOnlineModel && position < 5 -> {
                return R.layout.item_post_list_left_image
            }
            list[position] is PostListOnlineModel && position > 4 && position % 2 == 0 -> {
                return R.layout.item_post_list_left_image
            }
            list[position] is PostListOnlineModel -> {
                return R.layout.item_post_list_right_image
            }
            list[position] is PostDetailModel.Comment && mActivity is NewsDetailActivity -> {
                return R.layout.item_comments_news_detail
            }
            list[position] is CourtCalendarYearsModel && mFragment is CourtCalendarFragment -> {
                return R.layout.item_court_calendar_years
            }
            list[position] is CourtCalendarListModel && mActivity is CourtCalendarListActivity -> {
                return R.layout.item_court_calendar_list
            }
            list[position] is LatestSCCasesModel && mFragment is LatestSCCasesFragment -> {
                return R.layout.item_latest_sc_cases_list
            }
            list[position] is ActSavedModel -> {
                return R.layout.item_bookmark
            }
            list[position] is SectionListModel -> {
                return R.layout.item_section
            }
            else -> {
                // Zero is not a layout id, so inflating it in onCreateViewHolder fails for any
                // item matched by no branch.
                return 0
            }
        }
    }

    /**
     * Replaces the backing list without notifying the adapter; the caller must trigger a refresh.
     */
    fun setSearchList(list: List<T>) {
        this.list = list
    }

    // Filters by act name or section heading; the unfiltered items are kept in mFilterList
    private val filter: Filter = object : Filter() {
        // Matching is case-insensitive substring search, e.g. query "pen" matches an act name
        // "Indian Penal Code".
        override fun performFiltering(query: CharSequence): FilterResults {
            val filterResults = FilterResults()
            val list = ArrayList<T>()
            if (mFilterList.size == 0) {
                // Taken only once; later calls reuse the first snapshot even after setSearchList
                // changes the list.
                mFilterList.addAll(this@RecyclerViewArrayAdapter.list as ArrayList<T>)
            }
            // The first item's type picks the field to match; any other type, or an empty
            // snapshot, yields an empty result.
            if (mFilterList.firstOrNull() is BareActsOfflineModel) {
                for (model in mFilterList) {
                    val bareAct = model as BareActsOfflineModel
                    if (bareAct.actname!!.toLowerCase().contains(query.toString().toLowerCase())) {
                        list.add(model)
                    }
                }
            } else if (mFilterList.firstOrNull() is SectionListModel) {
                for (model in mFilterList) {
                    val section = model as SectionListModel
                    if (section.heading!!.toLowerCase().contains(query.toString().toLowerCase())) {
                        list.add(model)
                    }
                }
            }
            filterResults.values = list
            filterResults.count = list.size
            return filterResults
        }

        // Replaces the shown items with the matches in place. A non-empty query with no match
        // leaves the list empty, while an empty result with an empty query restores the full
        // snapshot.
        override fun publishResults(query: CharSequence, results: FilterResults) {
            (list as ArrayList<T>).clear()
            (list as ArrayList<T>).addAll(results.values as ArrayList<T>)
            if (query.length > 0 && list.size == 0) {
                (list as ArrayList<T>).clear()
            } else if (list.size == 0) {
                (list as ArrayList<T>).clear()
                (list as ArrayList<T>).addAll(mFilterList)
            }
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return filter
    }

    /**
     * Holds the row's binding so onBindViewHolder and the drag callbacks can reach its variables
     * and root view.
     */
    class MyViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ViewDataBinding = binding
            internal set

        init {
            binding.executePendingBindings()
        }
    }

    /**
     * Position 0 is pinned: moves from or to it are ignored.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition == 0 || toPosition == 0) {
            return

        } else {
            // Adjacent swaps shift the row one step at a time. Moving 1 to 3 swaps (1,2) then
            // (2,3), so the dragged item lands at 3 and the two items between move up by one.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(list, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(list, i, i - 1)
                }
            }
            // The reordered list is saved under TABS_LIST so the tab order persists, then
            // SettingsActivity is told to update its tabs; mActivity must be a SettingsActivity
            // here.
            val json = Gson().toJson(list)
            Log.e("After swipe list=", json!!.toString())
            SharedPreferences.putString(mActivity!!.applicationContext, Constants.TABS_LIST, json.toString())
            notifyItemMoved(fromPosition, toPosition)
            (mActivity as SettingsActivity).tabPositionChange()
        }
    }

    /**
     * Highlights the dragged row and lifts it; elevation exists only from API 21.
     */
    override fun onRowSelected(myViewHolder: MyViewHolder) {
        myViewHolder.binding.root.setBackgroundColor(myViewHolder.binding.root.resources.getColor(R.color.colorDragRow))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myViewHolder.binding.root.elevation = 5.0f
        }
    }

    /**
     * Restores a white background at once, but drops the elevation only after 300 ms.
     */
    override fun onRowClear(myViewHolder: MyViewHolder) {
        myViewHolder.binding.root.setBackgroundColor(Color.WHITE)
        val r = Runnable {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                myViewHolder.binding.root.elevation = 0.0f
            }
        }
        mHandler.postDelayed(r, 300)
    }
}
