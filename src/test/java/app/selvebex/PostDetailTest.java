/*
 * Tests NewsDetailActivity: the post's texts, HTML content shown without tags, the share chooser,
 * hiding empty tag and comment sections, chips that open category or tag lists, a favourite toggle
 * that follows the server per user, and the favourites list. open launches the screen with a post
 * id in the DATA extra. api talks to the test server directly, so tests can seed or check server
 * state apart from the UI.
 */
package app.selvebex;

import static app.selvebex.NewsTest.DATA;
import static app.selvebex.NewsTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.selvebex.ui.activity.FavoriteActivity;
import app.selvebex.ui.activity.NewsDetailActivity;
import java.util.List;
import org.junit.Test;

public class PostDetailTest extends AppTestBase {

    static NewsDetailActivity open(int id) {
        return launch(NewsDetailActivity.class, new Intent(app(), NewsDetailActivity.class).putExtra(DATA, id));
    }

    /**
     * Finds, depth-first, the first TextView whose text equals `text` exactly. Unlike
     * OnlineContentTest.has it does not trim. It returns null when nothing matches, so a click on
     * a missing chip throws NullPointerException.
     */
    static View chip(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = chip(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Gives the resource id the favourite icon was built from. This works only when the drawable
     * was set from a resource.
     */
    static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.ivFav)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Asks the server for a post's details on behalf of `user` and returns object.favourite. The
     * tests read 1 as favourited and 0 as not.
     */
    static int favourite(String user, int post) throws Exception {
        return api("POST", "postdetails/" + post, "{\"user_id\":\"" + user + "\"}").getAsJsonObject("object").get("favourite").getAsInt();
    }

    @Test
    public void postShowsDetailChipsCommentsAndShares() {
        signIn("u-post");
        NewsDetailActivity a = open(101);
        assertTrue(texts(a).containsAll(List.of("Supreme Court explains when anticipatory bail may be refused",
                "Friday, June 20, 2025", "Latest News", "Case Analysis", "Tags", "Supreme Court", "Bail",
                "Comments", "Rohit Nair", "Will this apply to pending appeals?", "21 June at 9:05")));
        String content = a.binding.tvActsDetails.getText().toString();
        // The body must be rendered from HTML, so no "<" may remain in the text.
        assertTrue(content.startsWith("A three-judge bench held") && content.contains("The court listed") && !content.contains("<"));

        a.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://www.legalportal.example/supreme-court-explains-when-anticipatory-bail-may-be-refused/",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyTagsAndCommentsAreHidden() {
        List<String> texts = texts(open(103));
        assertTrue(texts.contains("Tags") && texts.contains("High Court"));
        assertFalse(texts.contains("Comments"));
        texts = texts(open(111));
        assertTrue(texts.contains("International News"));
        assertFalse(texts.contains("Tags") || texts.contains("Comments"));
    }

    @Test
    public void categoryAndTagChipsOpenTheirLists() throws Exception {
        NewsDetailActivity a = open(101);
        chip(a.getWindow().getDecorView(), "Case Analysis").performClick();
        Activity list = follow(a);
        assertEquals("posts/case-analysis", list.getIntent().getStringExtra(DATA));
        assertTrue(texts(list).contains("Case Analysis"));
        assertEquals(List.of(101, 120), ids(list.findViewById(R.id.recyclerView)));

        chip(a.getWindow().getDecorView(), "Bail").performClick();
        list = follow(a);
        assertTrue(texts(list).contains("Bail"));
        assertEquals(List.of(101, 109), ids(list.findViewById(R.id.recyclerView)));
    }

    @Test
    public void favouriteFlipsOnlyWhenServerConfirmsAndIsPerUser() throws Exception {
        signIn("u-fav");
        NewsDetailActivity a = open(102);
        assertEquals(R.drawable.ic_favorite_border, icon(a));
        a.findViewById(R.id.ivFav).performClick();
        // The icon stays unchanged right after the click and flips only after idle(), once the
        // server's reply has been handled. The UI must not flip the icon ahead of the server.
        assertEquals(R.drawable.ic_favorite_border, icon(a));
        idle();
        assertEquals(R.drawable.ic_favorite, icon(a));
        assertEquals(1, favourite("u-fav", 102));
        // Favourites are per user: another user still reads 0, and reopening the post shows the
        // filled icon for u-fav.
        assertEquals(0, favourite("u-other", 102));
        assertEquals(R.drawable.ic_favorite, icon(open(102)));

        a.findViewById(R.id.ivFav).performClick();
        idle();
        assertEquals(R.drawable.ic_favorite_border, icon(a));
        assertEquals(0, favourite("u-fav", 102));

        // Post 999 is unknown, so the click must leave the border icon in place.
        a = open(999);
        a.findViewById(R.id.ivFav).performClick();
        idle();
        assertEquals(R.drawable.ic_favorite_border, icon(a));
    }

    @Test
    public void favouritesListShowsUsersPostsAndOpensOne() throws Exception {
        signIn("u-favlist");
        // Seeds favourites for two users. The list must show only the signed-in user's post 113.
        api("POST", "user/favourite/save", "{\"user_id\":\"u-favlist\",\"post_id\":\"113\",\"favourite\":1}");
        api("POST", "user/favourite/save", "{\"user_id\":\"u-else\",\"post_id\":\"101\",\"favourite\":1}");
        FavoriteActivity a = launch(FavoriteActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.rView);
        assertEquals(List.of(113), ids(rv));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(113, shadowOf(a).getNextStartedActivity().getIntExtra(DATA, 0));
    }
}
