/*
 * Tests ChapterDetailActivity, the section reader. It covers paging within a chapter, table
 * sections shown in a WebView, text size limits, the dark theme, the mail intent, highlights and
 * notes that are saved per section on the test server and restored as spans, selection rules,
 * suggested edits, and the bookmark list. Before each test firstRun() runs and a user signs in.
 * reader builds the "Bundle" extra from the chapter's section list in the local database. In these
 * fixtures a section id is the chapter id followed by its 1-based position, for example 19211 is
 * the first section of chapter 1921.
 */
package app.selvebex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.selvebex.database.SelveBexDatabase;
import app.selvebex.ui.activity.BookmarkActivity;
import app.selvebex.ui.activity.ChapterDetailActivity;
import app.selvebex.ui.activity.SectionFeedbackActivity;
import com.google.gson.JsonObject;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReaderTest extends AppTestBase {

    @Before
    public void setUp() {
        firstRun();
        signIn("u-reader");
    }

    /**
     * ActId is the first three characters of the chapter id, so "1921" gives "192". The section
     * list comes from SelveBexDatabase, which must already hold the chapter.
     */
    static Intent reader(String chapter, int pos) {
        Bundle b = new Bundle();
        b.putString("Chapter", chapter);
        b.putString("ActId", chapter.substring(0, 3));
        b.putInt("position", pos);
        b.putSerializable("section_list", SelveBexDatabase.Companion.getInstance().getSectionList(chapter));
        b.putString("actName", "IPC");
        b.putString("chapterName", "Chapter I (1-5)");
        return new Intent(app(), ChapterDetailActivity.class).putExtra("Bundle", b);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static TextView body(Activity a) {
        return a.findViewById(R.id.tvActsDetails);
    }

    /**
     * The body takes focus before the selection is set. rangeRules shows that with no focus a
     * highlight covers the whole text instead.
     */
    static void select(Activity a, int from, int to) {
        body(a).requestFocus();
        Selection.setSelection((Spannable) body(a).getText(), from, to);
    }

    /**
     * Opens the notes dialog, types into the EditText that is the first child of the AlertDialog's
     * custom panel, and presses the positive button.
     */
    static void note(Activity a, String text) {
        click(a, R.id.ivNotes);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Lists each span of `type` as "start-end " in the order getSpans returns them, or an empty
     * string when there are none.
     */
    static String spans(Activity a, Class<?> type) {
        Spanned s = (Spanned) body(a).getText();
        StringBuilder out = new StringBuilder();
        for (Object o : s.getSpans(0, s.length(), type)) out.append(s.getSpanStart(o)).append('-').append(s.getSpanEnd(o)).append(' ');
        return out.toString();
    }

    /**
     * Reads the saved record for a section and user. Its "response" object holds the
     * highlight_index and note arrays.
     */
    static JsonObject saved(String section, String user) throws Exception {
        return api("GET", "act/get/" + section + "/" + user, null).getAsJsonObject("response");
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void showsSectionAndPagesWithinChapter() {
        Activity a = launch(ChapterDetailActivity.class, reader("1921", 0));
        assertTrue(body(a).getText().toString().startsWith("1. Title and extent"));
        assertTrue(texts(a).contains("IPC ⟶ Chapter I  ⟶ Section 1. Title and extent of operation of the Code"));
        // Chapter 1921 has three sections: 1, 2 and 5. Previous is hidden on the first section and
        // Next on the last.
        assertEquals(View.INVISIBLE, shown(a, R.id.btnPrevious));
        click(a, R.id.btnNext);
        click(a, R.id.btnNext);
        assertTrue(body(a).getText().toString().startsWith("5. Certain laws"));
        assertEquals(View.INVISIBLE, shown(a, R.id.btnNext));
        click(a, R.id.btnPrevious);
        assertTrue(body(a).getText().toString().startsWith("2. Punishment"));
        assertEquals(View.VISIBLE, shown(a, R.id.btnNext));
        assertEquals(View.VISIBLE, shown(a, R.id.btnPrevious));
    }

    @Test
    public void tableGoesToWebViewAndLoneSectionHasNoPaging() {
        // Chapter 1983 has a single section made of a table. Its HTML goes to the WebView through
        // loadData, and both paging buttons stay hidden.
        Activity a = launch(ChapterDetailActivity.class, reader("1983", 0));
        WebView web = a.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertTrue(shadowOf(web).getLastLoadData().data.contains("<tr><th>Description of suit"));
        assertTrue(shadowOf(web).getLastLoadData().data.contains("current account — where"));
        assertEquals(View.INVISIBLE, shown(a, R.id.btnNext));
        assertEquals(View.INVISIBLE, shown(a, R.id.btnPrevious));
    }

    @Test
    public void textSizeThemeAndMail() {
        Activity a = launch(ChapterDetailActivity.class, reader("1921", 1));
        // Sizes are compared in sp, as pixels divided by scaledDensity. From section 2, one step
        // up gives 18 sp. Thirty more steps stop at 48, and thirty steps down stop at 10.
        float sp = a.getResources().getDisplayMetrics().scaledDensity;
        click(a, R.id.ivIncrement);
        assertEquals(18, body(a).getTextSize() / sp, 0.01);
        for (int i = 0; i < 30; i++) a.findViewById(R.id.ivIncrement).performClick();
        assertEquals(48, body(a).getTextSize() / sp, 0.01);
        for (int i = 0; i < 30; i++) a.findViewById(R.id.ivDecrement).performClick();
        assertEquals(10, body(a).getTextSize() / sp, 0.01);

        // The theme button switches to white text on a black background, and a second press brings
        // back black text.
        int white = a.getColor(R.color.colorWhite), black = a.getColor(R.color.colorBlack);
        click(a, R.id.ivChangeTheme);
        assertEquals(white, body(a).getCurrentTextColor());
        assertEquals(black, ((ColorDrawable) body(a).getBackground()).getColor());
        click(a, R.id.ivChangeTheme);
        assertEquals(black, body(a).getCurrentTextColor());

        // Registers a handler for a mailto ACTION_SENDTO intent so that one resolves. The subject
        // must be the section title and the body the section text.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "mail.Compose";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        click(a, R.id.ivEmail);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("mailto:", sent.getDataString());
        assertEquals("Section 2. Punishment of offences committed within India", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("2. Punishment"));

        // When opened from search, ActId is a full section id and actName is used as the mail
        // subject as given.
        Bundle search = new Bundle();
        search.putString("ActId", "19212");
        search.putString("actName", "Section 2. Punishment of offences committed within India");
        Activity found = launch(ChapterDetailActivity.class, new Intent(app(), ChapterDetailActivity.class).putExtra("Search", search));
        click(found, R.id.ivEmail);
        assertEquals("Section 2. Punishment of offences committed within India",
                shadowOf(found).getNextStartedActivity().getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void highlightAndNoteAreSavedPerSectionAndRestored() throws Exception {
        Activity a = launch(ChapterDetailActivity.class, reader("1921", 0));
        // The selection is given backwards, from 8 to 3, but must be saved as 3 to 8. The note
        // covers 10 to 15. The next section must show none of these spans, and it gets its own 0
        // to 4 highlight.
        select(a, 8, 3);
        click(a, R.id.ivHightlight);
        select(a, 10, 15);
        note(a, "see s.2");
        click(a, R.id.btnNext);
        assertEquals("", spans(a, BackgroundColorSpan.class) + spans(a, ClickableSpan.class));
        select(a, 0, 4);
        click(a, R.id.ivHightlight);

        JsonObject first = saved("19211", "u-reader");
        assertEquals("[{\"start_index\":3,\"end_index\":8}]", first.get("highlight_index").toString());
        assertEquals("[{\"start_index\":10,\"end_index\":15,\"note_text\":\"see s.2\"}]", first.get("note").toString());
        JsonObject second = saved("19212", "u-reader");
        assertEquals("[{\"start_index\":0,\"end_index\":4}]", second.get("highlight_index").toString());
        assertEquals("[]", second.get("note").toString());

        // Reopening the reader restores the 3-8 background span and the 10-15 clickable span.
        // Clicking the note span shows the note text in a dialog, with no toast.
        a = launch(ChapterDetailActivity.class, reader("1921", 0));
        assertEquals("3-8 ", spans(a, BackgroundColorSpan.class));
        assertEquals("10-15 ", spans(a, ClickableSpan.class));
        Spanned s = (Spanned) body(a).getText();
        s.getSpans(0, s.length(), ClickableSpan.class)[0].onClick(body(a));
        assertEquals("see s.2", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void rangeRules() throws Exception {
        signIn("u-reader-rules");
        // Seeds two highlights, one ending at 99999, past the text. Only the in-range one becomes
        // a span, but the server keeps both entries.
        api("POST", "act/save", "{\"user_id\":\"u-reader-rules\",\"section_id\":\"19213\","
                + "\"highlight_index\":[{\"start_index\":0,\"end_index\":4},{\"start_index\":0,\"end_index\":99999}],\"note\":[]}");
        Activity a = launch(ChapterDetailActivity.class, reader("1921", 2));
        assertEquals("0-4 ", spans(a, BackgroundColorSpan.class));

        // An empty selection is refused with a toast, and so is an empty note. The saved highlight
        // count stays at 2.
        select(a, 6, 6);
        click(a, R.id.ivHightlight);
        assertEquals("Please select text to highlight", ShadowToast.getTextOfLatestToast());
        select(a, 0, 4);
        note(a, "");
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
        assertEquals(2, saved("19213", "u-reader-rules").getAsJsonArray("highlight_index").size());

        // With no focus, a highlight covering the whole text, 0 to its length, is appended to the
        // saved list.
        body(a).clearFocus();
        click(a, R.id.ivHightlight);
        int len = body(a).getText().length();
        assertEquals("[{\"start_index\":0,\"end_index\":4},{\"start_index\":0,\"end_index\":" + len + "}]",
                saved("19213", "u-reader-rules").get("highlight_index").toString());
    }

    @Test
    public void suggestEditIsStoredAndEmptyIsRefused() throws Exception {
        signIn("u-reader-suggest");
        Activity a = launch(ChapterDetailActivity.class, reader("1921", 0));
        click(a, R.id.btnSuggestEdit);
        Activity f = follow(a);
        assertTrue(f instanceof SectionFeedbackActivity);
        // Remembers the server's suggestion count, so an empty submit can be shown to store
        // nothing and the next entry can be read by index.
        int before = server.suggestions().size();
        click(f, R.id.btnSubmit);
        assertEquals("Please enter your suggestion", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.suggestions().size());

        ((EditText) f.findViewById(R.id.etFeedback)).setText("Cite the 1860 notification.");
        click(f, R.id.btnSubmit);
        JsonObject s = server.suggestions().get(before).getAsJsonObject();
        assertEquals("u-reader-suggest", s.get("user_id").getAsString());
        assertEquals("19211", s.get("act_id").getAsString());
        // act_name joins the act, chapter and section names with " / ", keeping the chapter name's
        // trailing space.
        assertEquals("IPC / Chapter I  / Section 1. Title and extent of operation of the Code", s.get("act_name").getAsString());
        assertEquals("Cite the 1860 notification.", s.get("content").getAsString());
        assertTrue(f.isFinishing());
    }

    @Test
    public void bookmarksListSavedSectionsAndOpenTheReaderThere() throws Exception {
        signIn("u-bookmark");
        // Each entry splits into section id, chapter id and section name. The entries are saved
        // through act/save with a 0-2 highlight.
        for (String s : new String[] {"19212,1921,Section 2. Punishment", "19222,1922,Section 8. Gender"}) {
            String[] f = s.split(",");
            api("POST", "act/save", "{\"user_id\":\"u-bookmark\",\"act_id\":\"192\",\"act_name\":\"IPC\",\"chapter_id\":\"" + f[1]
                    + "\",\"chapter_name\":\"Chapter " + f[1] + "\",\"section_id\":\"" + f[0] + "\",\"section_name\":\"" + f[2]
                    + "\",\"highlight_index\":[{\"start_index\":0,\"end_index\":2}],\"note\":[]}");
        }
        Activity list = launch(BookmarkActivity.class, new Intent(app(), BookmarkActivity.class));
        RecyclerView rv = list.findViewById(R.id.rView);
        // Lays out the list so its rows are bound before texts() reads them and before the holder
        // at position 1 is clicked.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // The texts are the screen title followed by act, chapter and section for each bookmark,
        // in the order saved.
        assertEquals(Arrays.asList("Bookmark", "IPC", "Chapter 1921", "Section 2. Punishment", "IPC", "Chapter 1922", "Section 8. Gender"),
                texts(list));

        // Opens section 8 of chapter 1922, the last of its two sections. The restored 0-2
        // highlight must show, with only Previous visible.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity a = follow(list);
        assertTrue(a instanceof ChapterDetailActivity);
        assertTrue(body(a).getText().toString().startsWith("8. Gender"));
        assertEquals("0-2 ", spans(a, BackgroundColorSpan.class));
        assertTrue(texts(a).contains("Section 8. Gender"));
        assertEquals(View.VISIBLE, shown(a, R.id.btnPrevious));
        assertEquals(View.INVISIBLE, shown(a, R.id.btnNext));
    }
}
