/*
 * The home screen shows a tab pager built from a JSON tab list kept in shared preferences, plus a
 * side drawer listing the same tabs followed by fixed extra entries. initData reads the stored
 * string twice. As a JSONArray it drives the pager adapter, the tab icons and the header titles;
 * through Gson it becomes the NavigationModel rows for the drawer. Drawer rows whose position is
 * below the array length switch pages, and later rows open other screens. Exit and logout go
 * through a confirm dialog whose answer comes back to onConfirmDialogClick, keyed by tag. Settings
 * results restart the activity.
 */
package app.selvebex.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.selvebex.SelveBexApplication
import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.adapter.ViewPagerAdapter
import app.selvebex.databinding.ActivityHomeBinding
import app.selvebex.interfaces.IConfirmDialog
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.NavigationModel
import app.selvebex.ui.fragment.OfflineBareActsFragment
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants.Companion.CHECK_BANNER_AD_VISIBLE
import app.selvebex.utils.Constants.Companion.CORPORATE_LAW_NEWS
import app.selvebex.utils.Constants.Companion.HUMAN_RIGHTS_NEWS
import app.selvebex.utils.Constants.Companion.INTENT_DATA
import app.selvebex.utils.Constants.Companion.INTENT_DATA_2
import app.selvebex.utils.Constants.Companion.INTERVIEWS
import app.selvebex.utils.Constants.Companion.LEGAL_SERVICES_NEWS
import app.selvebex.utils.Constants.Companion.LOGIN_USER_NAME
import app.selvebex.utils.Constants.Companion.SETTING_REQUEST_CODE
import app.selvebex.utils.Constants.Companion.TABS_LIST
import app.selvebex.utils.Constants.Companion.TAG_EXIT_FROM_APP
import app.selvebex.utils.Constants.Companion.TAG_LOGOUT_FROM_APP
import app.selvebex.utils.Constants.Companion.TOURISM_NEWS
import app.selvebex.utils.Constants.Companion.WORLD_OF_PETROLEUM_NATURAL_GAS
import app.selvebex.utils.SharedPreferences
import app.selvebex.utils.StringUtility

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the pager, click, popup-menu, drawer-item and confirm-dialog callbacks itself, so
 * every listener set up in initData, onClick and onBackPressed is this activity.
 */
class HomeActivity : BaseActivity(), ViewPager.OnPageChangeListener, View.OnClickListener, PopupMenu.OnMenuItemClickListener, OnItemClickListener<NavigationModel>, IConfirmDialog {

    /**
     * Set in onCreate before initData runs; every view access below goes through it, so no
     * callback may fire before onCreate.
     */
    lateinit var binding: ActivityHomeBinding
    /**
     * Its index order is the pager's page order and the order of the first drawer rows, so one
     * index is used for all three.
     */
    lateinit var jsonTabsArray: JSONArray
    var viewPagerAdapter: ViewPagerAdapter? = null
    lateinit var adapter: RecyclerViewArrayAdapter<NavigationModel>
    /**
     * Created with no looper argument while the activity is being constructed, so posted runnables
     * run on the main thread.
     */
    var mHandler: Handler = Handler()
    // Removes the view pager padding when the banner ad is not shown
    var mRunnable: Runnable = object : Runnable {
        override fun run() {
            // Runs once, after the delay posted in initData; it only clears padding and never
            // restores it.
            if (binding.adView.visibility != View.VISIBLE) binding.viewpager.setPadding(0, 0, 0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        invalidateOptionsMenu()
        // Needs binding, so it must stay after setContentView.
        initData()
    }

    private fun initData() {
        AppUtils.initAd(binding.adView, this)
        // The delay gives the banner time to load before the padding decision is made.
        mHandler.postDelayed(mRunnable, CHECK_BANNER_AD_VISIBLE)

        // JSONArray throws JSONException if the stored string is not a JSON array, and onCreate
        // then fails.
        val tabs: String = SharedPreferences.getString(this, TABS_LIST)
        jsonTabsArray = JSONArray(tabs)
        // Each JSON object becomes one NavigationModel in array order, so row i matches tab i.
        // With 5 tabs, rows 0 to 4 are tabs and "Corporate Law News" lands at row 5.
        val navigationModelList: ArrayList<NavigationModel> = Gson().fromJson<ArrayList<NavigationModel>>(tabs, object : TypeToken<ArrayList<NavigationModel>>() {}.type)
        // These fixed rows follow the tabs in the order added. Their tabName strings must match
        // the names tested in onItemClick exactly, or a click does nothing.
        navigationModelList.add(NavigationModel("Corporate Law News", 0, "Corporate Law News"))
        navigationModelList.add(NavigationModel("Human Rights News", 0, "Human Rights News"))
        navigationModelList.add(NavigationModel("Interviews", 0, "Interviews"))
        navigationModelList.add(NavigationModel("Tourism News", 0, "Tourism News"))
        navigationModelList.add(NavigationModel("Legal Services News", 0, "Legal Services News"))
        navigationModelList.add(NavigationModel("Petroleum News", 0, "Petroleum News"))
        navigationModelList.add(NavigationModel("Legal Education", 0, "Legal Education"))
        navigationModelList.add(NavigationModel("Careers law", 0, "Careers law"))
        navigationModelList.add(NavigationModel("Law Schools Colleges India", 0, "Law Schools Colleges India"))
        navigationModelList.add(NavigationModel("Overseas Law Schools", 0, "Overseas Law Schools"))
        navigationModelList.add(NavigationModel("Law Entrance Exams", 0, "Law Entrance Exams"))
        navigationModelList.add(NavigationModel("Video", 0, "Video"))
        navigationModelList.add(NavigationModel("Visit Website", 0, "Visit Website"))
        navigationModelList.add(NavigationModel("About Us", 0, "About Us"))
        navigationModelList.add(NavigationModel("Feedback", 0, "Feedback"))
        navigationModelList.add(NavigationModel("Contact Us", 0, "Contact Us"))
        navigationModelList.add(NavigationModel("Share App", 0, "Share App"))
        navigationModelList.add(NavigationModel("Privacy Policy", 0, "Privacy Policy"))
        navigationModelList.add(NavigationModel("Follow us", 0, "Follow us"))
        navigationModelList.add(NavigationModel("Settings", 0, "Settings"))

        // Moves the main content along with the drawer. For example, a 300 px drawer at
        // slideOffset 0.5 shifts the content by 150 px, and it returns to 0 when closed.
        val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(this, binding.drawerLayout, R.string.open, R.string.close) {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                val moveFactor: Float = drawerView.width * slideOffset
                binding.content.translationX = moveFactor
            }
        }
        binding.drawerLayout.addDrawerListener(toggle)

        binding.tvLoginUserName.text = SharedPreferences.getString(this, LOGIN_USER_NAME).toUpperCase()

        // Passing this makes drawer row clicks arrive in onItemClick.
        adapter = RecyclerViewArrayAdapter(navigationModelList, this)
        binding.recyclerViewDrawer.adapter = adapter

        // setupWithViewPager creates one tab per pager page, which setupTabIcons depends on when
        // it calls getTabAt.
        viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, jsonTabsArray)
        binding.viewpager.adapter = viewPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)

        // as? yields null when the element is not a JSONObject, which leaves the title null.
        // getString throws if the object has no "headerTitle" key.
        binding.tvHeaderTitle.text = (jsonTabsArray[binding.viewpager.currentItem] as? JSONObject)?.getString("headerTitle")
        // Registered after the initial title is set, so later page changes update the title
        // through onPageSelected.
        binding.viewpager.addOnPageChangeListener(this)
        binding.ivMenu.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.imgMenu.setOnClickListener(this)
        // Must run after setupWithViewPager, because before that the tabs do not exist.
        setupTabIcons()
    }

    // Set icons on the TabLayout tabs
    private fun setupTabIcons() {
        for (i in 0 until jsonTabsArray.length()) {
            // A missing tabName or a non-object element also falls to else. Any name not matched
            // here gives 0 as the resource id.
            val tabIcon: Int = when ((jsonTabsArray[i] as? JSONObject)?.getString("tabName")) {
                "Marriage and Divorce News" -> {
                    R.drawable.ic_menu_latest_news
                }
                "Cheque Bounce News" -> {
                    R.drawable.ic_menu_latest_news
                }
                "Latest News" -> {
                    R.drawable.ic_menu_latest_news
                }
                "Bare Acts" -> {
                    R.drawable.ic_menu_bare_acts
                }
                "Court Calendar" -> {
                    R.drawable.ic_menu_court_calendar
                }
                "Campus Buzz" -> {
                    R.drawable.ic_menu_campus_buzz
                }
                "International News" -> {
                    R.drawable.ic_menu_international_news
                }
                "\u0939\u093f\u0902\u0926\u0940 Acts" -> {
                    R.drawable.ic_menu_hindi_acts
                }
                "\u0939\u093f\u0902\u0926\u0940 \u0928\u094d\u092f\u0942\u091c\u093c" -> {
                    R.drawable.ic_menu_hindi_news
                }
                "Bare Acts Online" -> {
                    R.drawable.ic_menu_bare_acts_online
                }
                "ADR News" -> {
                    R.drawable.ic_menu_law_firm_news
                }
                "Did You Know" -> {
                    R.drawable.ic_menu_did_you_know
                }
                "Intellectual Property News" -> {
                    R.drawable.ic_menu_intellectual_properties_news
                }
                "Latest SC Cases" -> {
                    R.drawable.ic_menu_latest_sc_cases
                }
                "Latest Articles" -> {
                    R.drawable.ic_menu_latest_article
                }
                "Blogs" -> {
                    R.drawable.ic_menu_blogs
                }
                "Case Analysis" -> {
                    R.drawable.ic_menu_case_analysis
                }
                else -> {
                    0
                }
            }
            // The !! throws if the TabLayout has fewer tabs than the JSON array has entries.
            binding.tabLayout.getTabAt(i)!!.setIcon(tabIcon)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * The header title comes from the same array index as the page. Only page 0 keeps the search
     * icon.
     */
    override fun onPageSelected(position: Int) {
        binding.tvHeaderTitle.text = (jsonTabsArray[position] as? JSONObject)?.getString("headerTitle")
        // On the first page the search icon is shown again and the title group replaces any open
        // search bar.
        if (position == 0) {
            binding.ivSearch.visibility = View.VISIBLE
            binding.groupSearch.visibility = View.GONE
            binding.groupTitle.visibility = View.VISIBLE
        } else {
            // The search field's visibility is used to tell whether the search bar is open. Only
            // then are the groups swapped back, and the keyboard is closed on every non-first
            // page.
            if (binding.etSearch.visibility == View.VISIBLE) {
                binding.groupSearch.visibility = View.GONE
                binding.groupTitle.visibility = View.VISIBLE
            }
            binding.ivSearch.visibility = View.GONE
            closeKeyboard()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivMenu -> {
                // The !! cannot fail here, because a null view gives a null id and matches no
                // branch.
                val popup: PopupMenu = PopupMenu(this, view!!, Gravity.RIGHT)
                popup.setOnMenuItemClickListener(this)
                val inflater: MenuInflater = popup.menuInflater
                // Item clicks from this popup come back through onMenuItemClick.
                inflater.inflate(R.menu.options_menu, popup.menu)
                popup.show()
            }
            R.id.ivSearch -> {
                binding.groupTitle.visibility = View.GONE
                binding.ivSearch.visibility = View.GONE
                binding.groupSearch.visibility = View.VISIBLE
                // Clears any query left from a previous search each time the bar opens.
                binding.etSearch.setText("")
                // Posting delays focus and showSoftInput until after the visibility change has
                // been processed. The field must be focused for the soft input to attach to it.
                binding.etSearch.post(object : Runnable {
                    override fun run() {
                        binding.etSearch.requestFocusFromTouch()
                        val lManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        lManager.showSoftInput(binding.etSearch, 0)
                    }
                })
            }
            R.id.ivClose -> {
                binding.ivSearch.visibility = View.VISIBLE
                binding.groupTitle.visibility = View.VISIBLE
                binding.groupSearch.visibility = View.GONE
                closeKeyboard()
                // Only visible fragments that are OfflineBareActsFragment get resetRecords; other
                // visible fragments are left as they are.
                val fragments: List<Fragment> = supportFragmentManager.fragments
                if (fragments != null) {
                    for (frag in fragments) {
                        if (frag != null && frag.isVisible) {
                            if (frag is OfflineBareActsFragment) frag.resetRecords()
                        }
                    }
                }
            }
            R.id.imgMenu -> binding.drawerLayout.openDrawer(Gravity.START)
        }
    }

    /**
     * Back on the first page asks before leaving. On any other page it jumps to page 0, so from
     * page 3 the first back goes to page 0 and the second one shows the dialog.
     */
    override fun onBackPressed() {
        when (binding.viewpager.currentItem) {
            0 -> {
                val message: String = resources.getString(R.string.are_you_sure_you_want_to_exit)
                // The answer returns to onConfirmDialogClick with TAG_EXIT_FROM_APP and null data.
                onConfirmWithOkCancel(message, this, null, TAG_EXIT_FROM_APP)
            }
            else -> binding.viewpager.currentItem = 0
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.settings -> {
                // Uses SETTING_REQUEST_CODE so an OK result restarts this screen in
                // onActivityResult. Bookmarks use the same code and get the same handling, while
                // favorites start without a request code.
                switchActivity(Intent(this, SettingsActivity::class.java), SETTING_REQUEST_CODE)
            }
            R.id.fav -> {
                switchActivity(Intent(this, FavoriteActivity::class.java))
            }
            R.id.bookmark -> {
                switchActivity(Intent(this, BookmarkActivity::class.java), SETTING_REQUEST_CODE)
            }
            R.id.logout -> {
                val message: String = resources.getString(R.string.are_you_sure_you_want_to_logout)
                onConfirmWithOkCancel(message, this, null, TAG_LOGOUT_FROM_APP)
            }
        }
        // Returns true for every item, including ids not handled above.
        return true
    }

    // Restart the activity when a settings change was confirmed
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled settings screen, or a result for another request
        // code, leaves the screen as it is.
        if (resultCode == RESULT_OK && requestCode == SETTING_REQUEST_CODE) {
            // Finishing and then starting the same intent rebuilds the screen, rereading tabs and
            // the user name from preferences.
            finish()
            startActivity(intent)
        }
    }

    // Open keyboard for the search field
    fun openKeyboard() {
        val manager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInputFromWindow toggles, so calling this while the keyboard is already shown
        // hides it.
        manager.toggleSoftInputFromWindow(binding.etSearch.applicationWindowToken,
                InputMethodManager.SHOW_FORCED, 0)
        binding.etSearch.requestFocus()
    }

    // Hide opened keyboard
    fun closeKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the search field's window token, which belongs to the activity window, so it hides
        // the keyboard whichever view in that window has focus.
        inputManager.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }

    // Navigation click
    override fun onItemClick(view: View, model: NavigationModel) {
        when {
            // Check if the clicked item is for the tab list or not
            adapter.getPosition(model) < jsonTabsArray.length() -> {
                binding.drawerLayout.closeDrawer(Gravity.START)
                // Works because the tab rows were added first, so a row's adapter position equals
                // its page index.
                binding.viewpager.currentItem = adapter.getPosition(model)
            }
            // Items outside the tab list
            else -> {
                // Matching uses the row's tabName, so a row whose name matches none of these cases
                // does nothing when clicked.
                when (model.tabName) {
                    // Redirect to categories posts by its id
                    "Corporate Law News",
                    "Human Rights News",
                    "Interviews",
                    "Tourism News",
                    "Legal Services News",
                    "Petroleum News",
                    "World of Petroleum & Natural Gas" -> {
                        // Picks the category constant for the clicked name and builds the path
                        // passed as INTENT_DATA. The prefix is "posts/" for most categories and
                        // "png/" for the petroleum ones. The header title goes along as
                        // INTENT_DATA_2.
                        when {
                            model.tabName.equals("Corporate Law News") -> {
                                switchActivity(Intent(this, CategoryPostListActivity::class.java)
                                        .putExtra(INTENT_DATA, "posts/" + CORPORATE_LAW_NEWS)
                                        .putExtra(INTENT_DATA_2, model.headerTitle))
                            }
                            model.tabName.equals("Human Rights News") -> {
                                switchActivity(Intent(this, CategoryPostListActivity::class.java)
                                        .putExtra(INTENT_DATA, "posts/" + HUMAN_RIGHTS_NEWS)
                                        .putExtra(INTENT_DATA_2, model.headerTitle))
                            }
                            model.tabName.equals("Interviews") -> {
                                switchActivity(Intent(this, CategoryPostListActivity::class.java)
                                        .putExtra(INTENT_DATA, "posts/" + INTERVIEWS)
                                        .putExtra(INTENT_DATA_2, model.headerTitle))
                            }
                            model.tabName.equals("Tourism News") -> {
                                switchActivity(Intent(this, CategoryPostListActivity::class.java)
                                        .putExtra(INTENT_DATA, "posts/" + TOURISM_NEWS)
                                        .putExtra(INTENT_DATA_2, model.headerTitle))
                            }
                            model.tabName.equals("World of Petroleum & Natural Gas") -> {
                                switchActivity(Intent(this, CategoryPostListActivity::class.java)
                                        .putExtra(INTENT_DATA, "png/" + WORLD_OF_PETROLEUM_NATURAL_GAS)
                                        .putExtra(INTENT_DATA_2, model.headerTitle))
                            }
                            model.tabName.equals("Legal Services News") -> {
                                switchActivity(Intent(this, CategoryPostListActivity::class.java)
                                        .putExtra(INTENT_DATA, "posts/" + LEGAL_SERVICES_NEWS)
                                        .putExtra(INTENT_DATA_2, model.headerTitle))
                            }
                            model.tabName.equals("Petroleum News") -> {
                                switchActivity(Intent(this, CategoryPostListActivity::class.java)
                                        .putExtra(INTENT_DATA, "png/" + WORLD_OF_PETROLEUM_NATURAL_GAS)
                                        .putExtra(INTENT_DATA_2, model.headerTitle))
                            }
                        }
                    }

                    // Redirect to static pages
                    "About Us",
                    "Law Schools Colleges India",
                    "Careers law",
                    "Overseas Law Schools" ,
                    "Law Entrance Exams",
                    "Legal Education" -> {
                        // The row name itself is passed as the key telling PageContentActivity
                        // which page to show.
                        switchActivity(Intent(this, PageContentActivity::class.java)
                                .putExtra(INTENT_DATA, model.tabName))
                    }
                    // Redirect to in app webview
                    "Video",
                    "Feedback",
                    "Contact Us",
                    "Privacy Policy",
                    "Follow us" -> {
                        // As with static pages, the row name is the only data passed to the web
                        // view screen.
                        switchActivity(Intent(this, WebviewContentActivity::class.java)
                                .putExtra(INTENT_DATA, model.tabName))
                    }
                    // Share app
                    "Share App" -> {
                        // Shares the store link text read from resources, with an empty first
                        // argument.
                        StringUtility.share(this, "", resources.getString(R.string.playstore_link))
                    }
                    "Visit Website" -> {
                        // Hands the address to whichever app handles ACTION_VIEW. startActivity
                        // throws ActivityNotFoundException if none does.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.courtnews.example/")))
                    }
                    "Settings" -> {
                        // Same request code as the options menu, so confirmed settings changes
                        // restart this screen the same way.
                        switchActivity(Intent(this, SettingsActivity::class.java), SETTING_REQUEST_CODE)
                    }
                }
            }
        }
    }

    /**
     * A false value, meaning cancel, is ignored for both tags, and any other tag does nothing.
     */
    override fun onConfirmDialogClick(value: Boolean, data: Any?, tag: Int) {
        when {
            tag == TAG_EXIT_FROM_APP && value -> {
                // Calls the superclass directly to skip the override above, which would otherwise
                // show the dialog again instead of closing the activity.
                super.onBackPressed()
            }
            tag == TAG_LOGOUT_FROM_APP && value -> {
                // Firebase sign-out and clearing preferences happen immediately. Navigation waits
                // until the Google sign-out task completes, and the !! calls throw if either
                // client is null.
                SelveBexApplication.mAuth!!.signOut() // Logout from firebase
                SharedPreferences.clearPreferences(this) // Clear all preferences
                // The activity-scoped listener overload drops the callback if the activity stops
                // before the task completes. onComplete runs on success and on failure alike.
                SelveBexApplication.mGoogleSignInClient!!.signOut().addOnCompleteListener(this, object : OnCompleteListener<Void> {
                    override fun onComplete(task: Task<Void>) {
                        // Finishing after starting SplashActivity removes this screen, so back
                        // from the splash does not return to the signed-out home.
                        switchActivity(Intent(this@HomeActivity, SplashActivity::class.java))
                        finish()
                    }
                })
            }
        }
    }
}
