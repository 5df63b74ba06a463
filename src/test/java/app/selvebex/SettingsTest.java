/*
 * Tests the settings screen and the shared list adapter: dragging tab rows changes the tab order
 * of a restarted home screen, the notification switch writes 0 both to the user record on the test
 * server and to device preferences, RecyclerViewArrayAdapter picks a row layout from the row
 * position and from the fragment set on it, and its filter matches act names regardless of case.
 * The first two tests drive real activities through Robolectric; the last two use the adapter
 * directly.
 */
package app.selvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.selvebex.adapter.RecyclerViewArrayAdapter;
import app.selvebex.models.BareActsOfflineModel;
import app.selvebex.models.PostListOnlineModel;
import app.selvebex.ui.activity.HomeActivity;
import app.selvebex.ui.activity.SettingsActivity;
import app.selvebex.ui.fragment.ADRNewsFragment;
import app.selvebex.utils.Constants;
import app.selvebex.utils.SharedPreferences;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import org.junit.Test;

public class SettingsTest extends AppTestBase {

    @Test
    public void draggedTabOrderRestartsHomeWithThatOrder() {
        HomeActivity home = home("u-settings");
        HomeTest.menu(home, 0);
        // The started intent is kept because receiveResult must be given the same request intent
        // that home started.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        SettingsActivity settings = launch(SettingsActivity.class, request);
        RecyclerViewArrayAdapter<?> rows = (RecyclerViewArrayAdapter<?>) ((RecyclerView) settings.findViewById(R.id.rView)).getAdapter();
        // Three drags whose combined effect is checked below as the four tab names in a fixed
        // order.
        rows.onRowMoved(0, 2);
        rows.onRowMoved(3, 0);
        rows.onRowMoved(3, 1);
        idle();
        assertTrue(texts(settings).toString().contains("Bare Acts, Court Calendar, Latest News, Latest SC Cases"));
        // The back button finishes settings, leaving the result code that is passed on to home
        // below.
        settings.findViewById(R.id.ivBack).performClick();
        assertTrue(settings.isFinishing());

        // Home receives the result with null data, finishes itself and starts a new HomeActivity,
        // which is launched from its next started intent so the new tab order can be read.
        shadowOf(home).receiveResult(request, shadowOf(settings).getResultCode(), null);
        assertTrue(home.isFinishing());
        TabLayout tabs = launch(HomeActivity.class, shadowOf(home).getNextStartedActivity()).findViewById(R.id.tabLayout);
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < 4; i++) order.append(tabs.getTabAt(i).getText()).append(';');
        assertEquals("Bare Acts;Court Calendar;Latest News;Latest SC Cases;", order.toString());
    }

    @Test
    public void notificationSwitchIsStoredOnServerAndDevice() throws Exception {
        signIn("u-settings");
        firstRun();
        // Storing 1 first makes the switch start checked, so one click turns notifications off.
        SharedPreferences.Companion.putInt(app(), Constants.Companion.getUSER_NOTIFICATION_STATUS(), 1);
        SwitchCompat toggle = launch(SettingsActivity.class, new Intent()).findViewById(R.id.switchNotification);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        idle();
        // Posting only user_id reads the stored record back: user/save merges just the fields sent
        // and adds notification_status only when it is missing, so the value set by the switch
        // stays.
        assertEquals(0, api("POST", "user/save", "{\"user_id\":\"u-settings\"}").getAsJsonObject("object").get("notification_status").getAsInt());
        assertEquals(0, SharedPreferences.Companion.getInt(app(), Constants.Companion.getUSER_NOTIFICATION_STATUS()));
    }

    @Test
    public void rowLayoutFollowsModelHostAndPosition() {
        ArrayList<PostListOnlineModel> posts = new ArrayList<>();
        // Eight default models, so only the position and the host fragment can decide the layout.
        for (int i = 0; i < 8; i++) posts.add(new PostListOnlineModel());
        RecyclerViewArrayAdapter<PostListOnlineModel> a = new RecyclerViewArrayAdapter<>(posts, (v, m) -> { });
        // Positions 0 and 5 expect the full-image layout, 7 the right-image layout and all others
        // the left-image layout.
        int[] expected = {R.layout.item_post_list_full_image, R.layout.item_post_list_left_image, R.layout.item_post_list_left_image,
                R.layout.item_post_list_left_image, R.layout.item_post_list_left_image, R.layout.item_post_list_full_image,
                R.layout.item_post_list_left_image, R.layout.item_post_list_right_image};
        for (int i = 0; i < 8; i++) assertEquals("row " + i, expected[i], a.getItemViewType(i));
        // With an ADRNewsFragment set, position 5 switches to the campus buzz parent layout.
        a.setFragment(new ADRNewsFragment());
        assertEquals(R.layout.item_campuss_buzz_parent_list, a.getItemViewType(5));
    }

    @Test
    public void filterMatchesActNamesIgnoringCaseAndEmptyQueryRestoresAll() {
        ArrayList<BareActsOfflineModel> acts = new ArrayList<>();
        // Two of the three names contain "Evidence" in some case, one does not.
        for (String name : new String[] {"Indian Evidence Act", "Code of Civil Procedure", "Evidence Amendment Act"}) {
            BareActsOfflineModel act = new BareActsOfflineModel();
            act.setActname(name);
            acts.add(act);
        }
        RecyclerViewArrayAdapter<BareActsOfflineModel> a = new RecyclerViewArrayAdapter<>(acts, (v, m) -> { });
        // The upper-case query still matches the two names containing "Evidence"; index 1 being
        // "Evidence Amendment Act" shows that matches keep their source order.
        a.getFilter().filter("EVIDENCE");
        // Filter.filter works asynchronously, so idle() is needed before the count can be read.
        idle();
        assertEquals(2, a.getItemCount());
        assertEquals("Evidence Amendment Act", a.getItem(1).getActname());
        a.getFilter().filter("penal");
        idle();
        assertEquals(0, a.getItemCount());
        // An empty query brings back all three acts.
        a.getFilter().filter("");
        idle();
        assertEquals(3, a.getItemCount());

        // Filtering an empty source list gives zero rows rather than failing.
        RecyclerViewArrayAdapter<BareActsOfflineModel> none = new RecyclerViewArrayAdapter<>(new ArrayList<>(), (v, m) -> { });
        none.getFilter().filter("penal");
        idle();
        assertEquals(0, none.getItemCount());
    }
}
