/*
 * Checks that a server reply of HTTP 500 with an empty JSON object reaches every listed screen,
 * several home tabs and the reader and settings actions as the default error toast rather than a
 * crash, and that a bookmark reply lacking its list gives an empty list. Setup signs in and
 * completes the first run before calling serverAnswers(500, "{}"), so those steps do not see the
 * failing replies; reportsError then checks and clears the toast after each step.
 */
package app.selvebex;

import static app.selvebex.NewsTest.DATA;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.selvebex.ui.activity.*;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ServerErrorTest extends AppTestBase {

    /**
     * Intent returned by firstRun, kept so tabsReportHttpErrors can open HomeActivity with it.
     */
    Intent home;

    @Before
    public void serverFails() throws Exception {
        signIn("u-errors");
        home = firstRun();
        serverAnswers(500, "{}");
    }

    /**
     * Runs idle() first so the pending request and its toast finish before the check; `what` only
     * labels a failed assertion, and the reset stops a stale toast from passing the next check.
     */
    static void reportsError(String what) {
        idle();
        assertEquals(what, app().getString(R.string.default_error), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** A reply without a body, as on an HTTP error, reaches each screen as the default error, not a crash. */
    @Test
    public void screensReportHttpErrors() throws Exception {
        for (Intent i : List.of(
                new Intent(app(), NewsDetailActivity.class).putExtra(DATA, 101),
                new Intent(app(), PageContentActivity.class).putExtra(DATA, "About Us"),
                new Intent(app(), CampussBuzzPostListActivity.class).putExtra(DATA, "internships"),
                new Intent(app(), CategoryPostListActivity.class).putExtra(DATA, "posts/corporate-law-news"),
                new Intent(app(), CourtCalendarListActivity.class).putExtra(DATA, 2024),
                new Intent(app(), CourtCalendarDetailActivity.class).putExtra(DATA, 1),
                new Intent(app(), HindiActsDetailActivity.class).putExtra(DATA, 1),
                new Intent(app(), LatestSCCasesDetailActivity.class).putExtra(DATA, 1),
                new Intent(app(), FavoriteActivity.class),
                new Intent(app(), BookmarkActivity.class))) {
            // Each screen's class is loaded back from the intent's own component name, so one loop
            // launches all ten; asSubclass fails at once if a name is not an Activity.
            launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
            reportsError(i.getComponent().getShortClassName());
        }

        // Opening the reader triggers a request whose error is checked as "saved marks"; selecting
        // a range and pressing the highlight button then triggers a second request, checked as
        // "save".
        Activity reader = launch(ChapterDetailActivity.class, ReaderTest.reader("1921", 0));
        reportsError("saved marks");
        ReaderTest.select(reader, 0, 4);
        reader.findViewById(R.id.ivHightlight).performClick();
        reportsError("save");

        // Toggling the notification switch sends a request, so the failing reply must show the
        // error here too.
        launch(SettingsActivity.class, new Intent()).findViewById(R.id.switchNotification).performClick();
        reportsError("notification setting");
    }

    @Test
    public void tabsReportHttpErrors() {
        ViewPager pager = launch(HomeActivity.class, home).findViewById(R.id.viewpager);
        for (int tab : new int[] {1, 2, 3, 5, 15, 16}) {
            // idle() after each switch lets that tab finish its request before the pager moves on.
            pager.setCurrentItem(tab);
            idle();
        }
        // Each online tab that the pager built, the chosen ones and their neighbours, reports once.
        assertEquals(8, ShadowToast.shownToastCount());
        assertEquals(app().getString(R.string.default_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarksReplyWithoutListShowsEmptyList() throws Exception {
        // Overrides the failing reply for this test only: a success status whose body carries no
        // list.
        serverAnswers(200, "{\"status\":\"success\"}");
        Activity list = launch(BookmarkActivity.class, new Intent(app(), BookmarkActivity.class));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rView)).getAdapter().getItemCount());
        // A hidden shimmer shows that loading ended even though no rows arrived.
        assertEquals(View.GONE, list.findViewById(R.id.shimmerContainer).getVisibility());
    }
}
