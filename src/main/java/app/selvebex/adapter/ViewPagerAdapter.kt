/*
 * Builds ViewPager pages from a JSON array of tab descriptors. Each entry's "tabName" picks a
 * dedicated fragment or, for any other name, a NewsFragment that receives the name as its
 * argument. The same name is used as the page title. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page's fragment is resumed.
 */
package app.selvebex.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import app.selvebex.ui.fragment.ADRNewsFragment
import app.selvebex.ui.fragment.CampussBuzzFragment
import app.selvebex.ui.fragment.CourtCalendarFragment
import app.selvebex.ui.fragment.HindiActsFragment
import app.selvebex.ui.fragment.LatestSCCasesFragment
import app.selvebex.ui.fragment.NewsFragment
import app.selvebex.ui.fragment.OfflineBareActsFragment
import app.selvebex.ui.fragment.OnlineBareActsFragment
import app.selvebex.utils.Constants

import org.json.JSONArray
import org.json.JSONObject

/**
 * Viewpager adapter class
 * Used to show all FRAGMENT as per specific tabs we want
 */
class ViewPagerAdapter(fm: FragmentManager, var tabsList: JSONArray) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        var headerTitle = ""
        var tabName: String? = null

        // getString throws JSONException when the key is missing, so every object entry needs both
        // "headerTitle" and "tabName".
        if (tabsList[position] is JSONObject) {
            headerTitle = (tabsList[position] as JSONObject).getString("headerTitle")
        }

        if (tabsList[position] is JSONObject) {
            tabName = (tabsList[position] as JSONObject).getString("tabName")
        }

        // Matching is exact and case-sensitive on the tab name string.
        return when (tabName) {

            "\u0939\u093f\u0902\u0926\u0940 Acts" -> {
                HindiActsFragment()
            }

            "Court Calendar" -> {
                CourtCalendarFragment()
            }

            "Bare Acts Online" -> {
                OnlineBareActsFragment()
            }

            "Bare Acts" -> {
                OfflineBareActsFragment()
            }

            "Latest SC Cases" -> {
                LatestSCCasesFragment()
            }

            "ADR News" -> {
                ADRNewsFragment()
            }

            "Campus Buzz" -> {
                CampussBuzzFragment()
            }

            else -> {
                // Any unmatched name becomes a news tab, and the name itself is passed under
                // INTENT_DATA.
                val newsFragment = NewsFragment()
                val bundle = Bundle()
                bundle.putString(Constants.INTENT_DATA, tabName!!)
                newsFragment.arguments = bundle

                newsFragment
            }

        }

    }

    /**
     * One page per array entry, including entries that are not JSON objects.
     */
    override fun getCount(): Int {
        return tabsList.length()
    }

    override fun getPageTitle(position: Int): CharSequence? {
        var tabText: String? = null

        // Non-object entries get a null title.
        if (tabsList[position] is JSONObject) {
            tabText = (tabsList[position] as JSONObject).getString("tabName")
        }
        return tabText

    }
}
