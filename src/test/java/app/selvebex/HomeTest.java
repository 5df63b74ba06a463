/*
 * Robolectric tests that drive HomeActivity through its own views: the tab strip, the drawer list,
 * the options popup menu, and the confirmation dialogs for exit and logout. The static helpers
 * menu, answer and message click rows of the latest popup or buttons of the latest alert dialog,
 * and then call idle() so that queued work runs before the next assertion. Most checks read the
 * intents captured by the shadow activity without starting them. The logout test instead follows
 * the started activity through to the splash screen.
 */
package app.selvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.selvebex.ui.activity.BookmarkActivity;
import app.selvebex.ui.activity.CategoryPostListActivity;
import app.selvebex.ui.activity.FavoriteActivity;
import app.selvebex.ui.activity.HomeActivity;
import app.selvebex.ui.activity.LoginActivity;
import app.selvebex.ui.activity.SettingsActivity;
import app.selvebex.ui.activity.SplashActivity;
import app.selvebex.utils.Constants;
import app.selvebex.utils.SharedPreferences;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTestBase {

    /**
     * Opens the overflow popup with ivMenu, then clicks row `item` of the most recently shown
     * popup, passing `item` as both position and id. The tests rely on index 0 for settings, 1 for
     * favourites, 2 for bookmarks and 3 for logout.
     */
    static void menu(HomeActivity home, int item) {
        home.findViewById(R.id.ivMenu).performClick();
        idle();
        ((ListView) shadowOf(app()).getLatestPopupWindow().getContentView()).performItemClick(null, item, item);
        idle();
    }

    /**
     * `button` is a DialogInterface.BUTTON_* constant. Only the most recent alert dialog is
     * touched, so a dialog must have been shown just before this call.
     */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Reads the message of the most recent alert dialog. The caller must have opened a dialog
     * before calling, because the code does not handle the case where there is none.
     */
    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void homeShowsTabsDrawerSearchAndBackToFirstTab() {
        HomeActivity home = home("u-home");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Seventeen tabs are expected. Tab 3 must be labelled Court Calendar and carry its own
        // icon resource.
        assertEquals(17, tabs.getTabCount());
        assertEquals("Court Calendar", tabs.getTabAt(3).getText());
        assertEquals(R.drawable.ic_menu_court_calendar, shadowOf(tabs.getTabAt(3).getIcon()).getCreatedFromResId());
        TextView title = home.findViewById(R.id.tvHeaderTitle);
        // At start the header shows the first tab's title and the search icon is visible.
        assertEquals("Bare Acts", title.getText().toString());
        assertTrue(home.findViewById(R.id.ivSearch).isShown());

        home.findViewById(R.id.imgMenu).performClick();
        RecyclerView drawer = home.findViewById(R.id.recyclerViewDrawer);
        // Gives the drawer list a real 1080x4000 size so that view holders exist for the positions
        // used below. Without this layout, findViewHolderForAdapterPosition returns null.
        drawer.layout(0, 0, 1080, 4000);
        assertEquals(37, drawer.getAdapter().getItemCount());
        // Drawer row 2 maps to pager tab 2. Selecting it retitles the header and hides search,
        // which the test expects only away from the first tab.
        drawer.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        ViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Latest SC Cases", title.getText().toString());
        assertFalse(home.findViewById(R.id.ivSearch).isShown());

        // Row 17 is a fixed category entry rather than a tab. It starts CategoryPostListActivity
        // with "posts/" plus the category slug as the data extra.
        TextView fixed = (TextView) drawer.findViewHolderForAdapterPosition(17).itemView;
        assertEquals("Corporate Law News", fixed.getText().toString());
        fixed.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryPostListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("posts/" + Constants.Companion.getCORPORATE_LAW_NEWS(), next.getStringExtra(Constants.Companion.getINTENT_DATA()));

        // The first back press returns to tab 0 without exiting. A second back press on tab 0 asks
        // for confirmation: negative keeps the activity alive and positive finishes it.
        home.onBackPressed();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.ivSearch).isShown());
        home.onBackPressed();
        assertEquals(home.getString(R.string.are_you_sure_you_want_to_exit), message());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void optionsMenuOpensItsScreens() {
        HomeActivity home = home("u-home");
        menu(home, 0);
        // Settings must be started for a result with SETTING_REQUEST_CODE. Favourites and
        // bookmarks are plain starts.
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(Constants.Companion.getSETTING_REQUEST_CODE(), r.requestCode);
        menu(home, 1);
        assertEquals(FavoriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        menu(home, 2);
        assertEquals(BookmarkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksThenClearsPreferencesAndReturnsToSplash() throws Exception {
        HomeActivity home = home("u-logout");
        // Logout first asks for confirmation. Negative keeps the stored user id. Positive clears
        // it to an empty string and finishes home, after which the splash screen sends the user to
        // login.
        menu(home, 3);
        assertEquals(home.getString(R.string.are_you_sure_you_want_to_logout), message());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("u-logout", SharedPreferences.Companion.getString(app(), Constants.Companion.getLOGIN_USER_ID()));

        menu(home, 3);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", SharedPreferences.Companion.getString(app(), Constants.Companion.getLOGIN_USER_ID()));
        assertTrue(home.isFinishing());
        SplashActivity splash = (SplashActivity) follow(home);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
