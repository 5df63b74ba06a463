/*
 * Robolectric tests of the offline bare acts screens, run against the database bundled with the
 * app. Each test runs the splash first, through home or firstRun, so the data is copied before any
 * screen reads it. rows reads the text of a list's laid-out children, actsList finds the acts list
 * in Home's fragments, and reader checks that the last started screen is ChapterDetailActivity and
 * returns its bundle. The tests cover the act list and its search box, an act's chapters, the
 * sections under a chapter, the cross-act search, and a chapter with no sections.
 */
package app.selvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.selvebex.models.BareActsOfflineModel;
import app.selvebex.models.SectionListModel;
import app.selvebex.ui.activity.ChapterDetailActivity;
import app.selvebex.ui.activity.HomeActivity;
import app.selvebex.ui.activity.OfflineSectionListActivity;
import app.selvebex.ui.activity.SearchResultsActivity;
import app.selvebex.ui.fragment.OfflineBareActsFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * A very tall screen makes the lists lay out every row as a child, so rows sees all of them rather
 * than only those that fit.
 */
@Config(qualifiers = "h3000dp")
public class BareActsTest extends AppTestBase {

    /**
     * The first act in the list, used both as a row text and as the act screen's title.
     */
    private static final String IPC = "Indian Penal Code, 1860 (IPC)";

    private static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        // Each row must itself be a TextView; group rows of an ExpandableListView include their
        // range on a second line.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    private static RecyclerView actsList(Activity home) {
        for (Object f : ((HomeActivity) home).getSupportFragmentManager().getFragments()) {
            // Only the bare acts fragment is accepted; if Home has not attached it, the test fails
            // with the message below.
            if (f instanceof OfflineBareActsFragment) return ((OfflineBareActsFragment) f).binding.recyclerView;
        }
        throw new AssertionError("no bare acts tab");
    }

    private static Bundle reader(Activity from, String key) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ChapterDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getBundleExtra(key);
    }

    /**
     * Checks the full list of 13 acts, then the filter. "ACT, 18" keeps the four acts from the
     * 1800s whose titles contain Act, matched regardless of case and in list order; the penal code
     * does not match. "xyz" empties the list, and closing the search restores all 13.
     */
    @Test
    public void firstTabPinsTenActsThenOthersAndFiltersFromSearchBox() {
        Activity home = home("u-bareacts");
        RecyclerView acts = actsList(home);
        List<String> all = Arrays.asList(IPC, "Indian Evidence Act, 1872", "Code of Civil Procedure, 1908 (CPC)",
                "Criminal Procedure Code, 1973 (CrPC)", "Indian Contract Act, 1872", "Transfer of Property Act, 1882",
                "Negotiable Instruments Act, 1881 (NI Act)", "Constitution of India, 1949", "Limitation Act, 1963",
                "Protection of Women From Domestic Violence Act, 2005", "Hindu Marriage Act, 1955",
                "Right to Information Act, 2005", "Specific Relief Act, 1963");
        assertEquals(all, rows(acts));

        home.findViewById(R.id.ivSearch).performClick();
        idle();
        EditText search = home.findViewById(R.id.etSearch);
        assertTrue(search.isShown());
        search.setText("ACT, 18");
        idle();
        assertEquals(Arrays.asList("Indian Evidence Act, 1872", "Indian Contract Act, 1872", "Transfer of Property Act, 1882",
                "Negotiable Instruments Act, 1881 (NI Act)"), rows(acts));
        search.setText("xyz");
        idle();
        assertEquals(0, rows(acts).size());

        // Closing the search hides the box, shows the search icon again and clears the filter.
        home.findViewById(R.id.ivClose).performClick();
        idle();
        assertFalse(search.isShown());
        assertTrue(home.findViewById(R.id.ivSearch).isShown());
        assertEquals(all, rows(acts));
    }

    /**
     * Opens the first act and checks its chapter groups, expands Chapter XVI, and opens its second
     * section in the reader. It then runs a search across all acts and opens the second result.
     */
    @Test
    public void actShowsChaptersInNumericOrderSectionsOpenReaderAndSearchCoversAllSections() throws Exception {
        Activity home = home("u-bareacts");
        RecyclerView acts = actsList(home);
        acts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity act = follow(home);
        assertEquals(IPC, ((TextView) act.findViewById(R.id.tvHeaderTitle)).getText().toString());
        ExpandableListView chapters = act.findViewById(R.id.expandListView);
        String xvi = "Chapter XVI - Of Offences Affecting the Human Body\n(299-377)";
        assertEquals(Arrays.asList("Chapter I - Introduction\n(1-5)", "Chapter II - General Explanations\n(6-52A)", xvi),
                rows(chapters));

        // The third group is expanded; its three sections follow the three group rows, at flat
        // positions 3 to 5.
        chapters.performItemClick(chapters.getChildAt(2), 2, 2);
        idle();
        assertEquals(Arrays.asList("Section 299. Culpable homicide", "Section 300. Murder",
                "Section 302. Punishment for murder"), rows(chapters).subList(3, 6));
        // Flat position 4 is the second section of the chapter, so the reader gets position 1 and
        // the chapter's full list of three sections.
        chapters.performItemClick(chapters.getChildAt(4), 4, 1);
        Bundle b = reader(act, "Bundle");
        assertEquals("1923", b.getString("Chapter"));
        assertEquals("192", b.getString("ActId"));
        assertEquals(IPC, b.getString("actName"));
        assertEquals(xvi, b.getString("chapterName"));
        assertEquals(1, b.getInt("position"));
        List<?> sections = (List<?>) b.getSerializable("section_list");
        SectionListModel murder = (SectionListModel) sections.get(1);
        assertEquals(3, sections.size());
        assertEquals("19232", murder.getSection_Number());
        assertEquals("(299-377)", murder.getChapterHeading());

        act.findViewById(R.id.ivSearch).performClick();
        // AsyncTask work is collected here instead of running, and is run only after the query is
        // typed, so the search has loaded before the results are read.
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Intent search = shadowOf(act).getNextStartedActivity();
        assertEquals(SearchResultsActivity.class.getName(), search.getComponent().getClassName());
        Activity results = Robolectric.buildActivity(SearchResultsActivity.class, search).setup().get();
        RecyclerView found = results.findViewById(R.id.recyclerView);
        ((EditText) results.findViewById(R.id.etSearch)).setText("act, 1963");
        loads.forEach(Runnable::run);
        idle();
        // Only the two acts from 1963 match, in list order.
        assertEquals(Arrays.asList("Limitation Act, 1963", "Specific Relief Act, 1963"), rows(found));
        found.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The search screen passes its data to the reader under the key "Search" rather than
        // "Bundle".
        b = reader(results, "Search");
        assertEquals("170", b.getString("ActId"));
        assertEquals("Specific Relief Act, 1963", b.getString("actName"));
    }

    /**
     * Opens the act screen straight from an intent bundle. The first chapter, Preamble, has no
     * sections, so a single click on it opens the reader at once instead of expanding the group.
     */
    @Test
    public void chapterWithoutSectionsOpensReaderAtOnce() {
        firstRun();
        BareActsOfflineModel model = new BareActsOfflineModel();
        model.actCode = "161";
        model.actname = "Constitution of India, 1949";
        Bundle data = new Bundle();
        data.putSerializable("intent_data", model);
        Activity act = launch(OfflineSectionListActivity.class,
                new Intent(app(), OfflineSectionListActivity.class).putExtra("intent_bundle", data));
        ExpandableListView chapters = act.findViewById(R.id.expandListView);
        // The second line is empty because this chapter has no section range.
        assertEquals("Preamble\n", rows(chapters).get(0));

        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        idle();
        Bundle b = reader(act, "Bundle");
        assertEquals("1611", b.getString("Chapter"));
        assertEquals(0, b.getInt("position"));
        SectionListModel only = (SectionListModel) ((List<?>) b.getSerializable("section_list")).get(0);
        assertEquals("1611", only.getSection_Number());
        // The reader gets a list of one section, whose number equals the chapter code and whose
        // heading is the chapter's title.
        assertEquals("Preamble\n", only.getHeading());
    }
}
