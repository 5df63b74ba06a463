/*
 * Tests the online-content tabs of HomeActivity (court calendar, Hindi acts, latest SC cases,
 * campus buzz, ADR news and online bare acts) and the drawer's page and link entries. Each test
 * follows a click into the activity it starts and checks the shown texts, WebView URLs or started
 * intents. A fresh home screen is opened before each test. tab selects a tab by its label and
 * returns the view of a fragment of the given class. row lays out a whole list so every row is
 * bound, then picks the row whose text matches.
 */
package app.selvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.selvebex.ui.activity.*;
import app.selvebex.ui.fragment.*;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class OnlineContentTest extends AppTestBase {
    /**
     * Extra key that carries an item id to detail screens; it is also read back from the intents
     * those screens start.
     */
    static final String ID = "intent_data";
    HomeActivity home;

    @Before
    public void openHome() {
        home = home("u-online");
    }

    /**
     * Selects every tab whose label equals `name`, so with duplicate labels the last one wins. It
     * then returns the view of the first attached fragment of `type`, and throws AssertionError
     * naming the tab if there is none.
     */
    View tab(String name, Class<? extends Fragment> type) {
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) if (name.equals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(name);
    }

    /**
     * Accepts either a View or an Activity. Any other host throws ClassCastException.
     */
    static RecyclerView list(Object host) {
        return host instanceof View ? ((View) host).findViewById(R.id.recyclerView) : ((Activity) host).findViewById(R.id.recyclerView);
    }

    /** Lays out and binds every row, as scrolling would, and returns the one showing {@code text}. */
    static View row(RecyclerView rv, String text) {
        // An exact 30000 px height lays out every row in one pass, so rows past that height would
        // not be found. executePendingBindings pushes data-binding values into each row before its
        // text is checked. A row without a binding would throw NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            DataBindingUtil.getBinding(v).executePendingBindings();
            if (has(v, text)) return v;
        }
        throw new AssertionError(text);
    }

    /**
     * Searches the view tree depth-first, comparing each TextView's trimmed text for an exact
     * match.
     */
    static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Trims every shown text, then checks that all wanted texts are present. Order and repeats are
     * ignored.
     */
    static boolean sees(Activity a, String... want) {
        List<String> shown = new ArrayList<>();
        for (String t : texts(a)) shown.add(t.trim());
        return shown.containsAll(List.of(want));
    }

    @Test
    public void courtCalendarYearListAndDocument() throws Exception {
        // The calendar tab lists two years. The 2024 row opens a list of calendars, and a calendar
        // row opens a document screen.
        RecyclerView years = list(tab("Court Calendar", CourtCalendarFragment.class));
        assertEquals(2, years.getAdapter().getItemCount());
        row(years, "2024").performClick();
        Activity entries = follow(home);
        assertTrue(sees(entries, "Court Calendar", "Supreme Court Calendar 2024", "Madras High Court Calendar 2024"));
        row(list(entries), "Madras High Court Calendar 2024").performClick();
        Activity doc = follow(entries);
        assertTrue(sees(doc, "Madras High Court Calendar 2024"));
        WebView web = doc.findViewById(R.id.webview);
        String pdf = "https://www.legalportal.example/calendars/madras-high-court-2024.pdf";
        // The PDF is not loaded directly. It is passed, URL-encoded, as the url parameter of an
        // embedded document viewer, so ":" becomes %3A and "/" becomes %2F.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Fwww.legalportal.example%2Fcalendars%2Fmadras-high-court-2024.pdf",
                shadowOf(web).getLastLoadedUrl());
        // Any loading dialog must be gone once the page URL is set.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // The WebViewClient must claim the PDF link by returning true and start an ACTION_VIEW
        // intent for it, so the file opens outside the app.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pdf));
        Intent viewer = shadowOf(doc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(pdf, viewer.getDataString());
    }

    /**
     * Expects a first page of 10 rows. Two very large scrolls reach the end and trigger the next
     * page, which must bring exactly 12 rows. The method then opens the row titled `last`, which
     * is on the second page, and returns the activity started from home.
     */
    Activity pageThenOpen(String tab, Class<? extends Fragment> type, String last) throws Exception {
        RecyclerView rv = list(tab(tab, type));
        assertEquals(10, rv.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            rv.scrollBy(0, 99999);
            idle();
        }
        assertEquals(12, rv.getAdapter().getItemCount());
        row(rv, last).performClick();
        return follow(home);
    }

    @Test
    public void hindiActsPagedListAndDetail() throws Exception {
        String title = "परिसीमा अधिनियम, 1963";
        assertTrue(sees(pageThenOpen("हिंदी Acts", HindiActsFragment.class, title), title, "धारा 5: कुछ दशाओं में विहित अवधि का विस्तार।"));
    }

    @Test
    public void latestScCasesPagedListAndDetail() throws Exception {
        String title = "Vivek Traders v. Commissioner of GST";
        assertTrue(sees(pageThenOpen("Latest SC Cases", LatestSCCasesFragment.class, title), title,
                "Input tax credit cannot be denied to a buyer for the seller's default without inquiry."));
    }

    @Test
    public void campusBuzzAndAdrCategoriesOpenTheirPosts() throws Exception {
        // The Internships category opens its post list, and post 117 there opens
        // NewsDetailActivity with that id.
        row(list(tab("Campus Buzz", CampussBuzzFragment.class)), "Internships").performClick();
        Activity posts = follow(home);
        assertTrue(sees(posts, "Internships", "Summer internships at legal aid clinics"));
        row(list(posts), "Summer internships at legal aid clinics").performClick();
        Intent open = shadowOf(posts).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(117, open.getIntExtra(ID, 0));

        row(list(tab("ADR News", ADRNewsFragment.class)), "Arbitration News").performClick();
        assertTrue(sees(follow(home), "Arbitration News", "Arbitral award set aside for want of reasons",
                "In conversation with a senior arbitration counsel"));
    }

    @Test
    public void bareActsOnlineAndDrawerPages() throws Exception {
        // The online bare-acts tab loads one fixed page into its WebView.
        WebView acts = tab("Bare Acts Online", OnlineBareActsFragment.class).findViewById(R.id.webview);
        assertEquals("https://www.legalportal.example/bare-acts-for-mobile-app", shadowOf(acts).getLastLoadedUrl());

        home.findViewById(R.id.imgMenu).performClick();
        idle();
        RecyclerView drawer = home.findViewById(R.id.recyclerViewDrawer);
        // The drawer row "Careers law" opens a page titled "Careers in Law". Contact Us opens a
        // WebView page. Share App starts a chooser whose inner intent's text is the store link for
        // this package. Visit Website starts ACTION_VIEW.
        row(drawer, "Careers law").performClick();
        assertTrue(sees(follow(home), "Careers in Law",
                "Law graduates work in litigation, law firms, companies, the judiciary, policy and teaching."));
        row(drawer, "Contact Us").performClick();
        Activity page = follow(home);
        assertTrue(sees(page, "Contact Us"));
        assertEquals("https://www.legalportal.example/contact-us", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        row(drawer, "Share App").performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=app.selvebex",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        row(drawer, "Visit Website").performClick();
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.courtnews.example/", site.getDataString());
    }

    @Test
    public void unknownDetailIdsShowTheDefaultErrorAndNoLoadingBar() {
        // Each detail screen is opened with id 999, which the test data does not contain. A
        // default_error toast is expected and no loading dialog may remain. Toasts are reset each
        // round so the latest one belongs to the current screen.
        for (Class<? extends Activity> c : List.of(HindiActsDetailActivity.class, LatestSCCasesDetailActivity.class, CourtCalendarDetailActivity.class)) {
            ShadowToast.reset();
            Activity a = launch(c, new Intent(app(), c).putExtra(ID, 999));
            assertEquals(a.getString(R.string.default_error), ShadowToast.getTextOfLatestToast());
            assertTrue(c.getName(), ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void offlineNothingIsRequested() {
        // Reports a disconnected Wi-Fi network. The calendar tab must then stay empty and show no
        // toast.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals(0, list(tab("Court Calendar", CourtCalendarFragment.class)).getAdapter().getItemCount());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
