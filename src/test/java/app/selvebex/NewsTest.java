/*
 * Tests the paged post lists shown by NewsFragment tabs and by a drawer category screen, and
 * checks that a row opens NewsDetailActivity with the post id. Helpers read post ids out of the
 * RecyclerViewArrayAdapter, scroll and then call idle(), and find a tab's fragment by the tag that
 * ViewPager's FragmentPagerAdapter gives each page. The expected ids are fixed data served to the
 * app during tests: the first page holds 10 posts, and some lists are shorter than a page.
 */
package app.selvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import app.selvebex.adapter.RecyclerViewArrayAdapter;
import app.selvebex.models.PostListOnlineModel;
import app.selvebex.ui.activity.HomeActivity;
import app.selvebex.ui.activity.NewsDetailActivity;
import app.selvebex.ui.fragment.NewsFragment;
import app.selvebex.utils.Constants;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class NewsTest extends AppTestBase {

    /**
     * Key of the extra that carries a post id or list path. PostDetailTest and PushTest import it
     * statically.
     */
    static final String DATA = Constants.Companion.getINTENT_DATA();

    /**
     * Casts every adapter item to PostListOnlineModel, so this helper only suits lists of that
     * model. Any other item type throws ClassCastException.
     */
    static List<Integer> ids(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        RecyclerViewArrayAdapter<?> a = (RecyclerViewArrayAdapter<?>) rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) ids.add(((PostListOnlineModel) a.getItem(i)).getId());
        return ids;
    }

    static void scrollTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle();
    }

    /**
     * Tag format is "android:switcher:<pager id>:<position>". The lookup returns null if the pager
     * has not created that page, and the cast assumes the tab is a NewsFragment.
     */
    static NewsFragment tab(HomeActivity home, int i) {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(i);
        idle();
        return (NewsFragment) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    @Test
    public void newsTabPagesRefreshesAndOpensPost() throws Exception {
        HomeActivity home = home("u-news");
        NewsFragment news = tab(home, 1);
        RecyclerView rv = news.binding.recyclerView;
        // Trace: the first page holds ids 101 to 110. Scrolling to row 9 loads 111 to 114 and 119,
        // for 15 rows. Scrolling to row 14 adds nothing. Scrolling up and back down must not grow
        // the list, and the fragment's page counter then reads 4.
        List<Integer> first = List.of(101, 102, 103, 104, 105, 106, 107, 108, 109, 110);
        assertEquals(first, ids(rv));
        scrollTo(rv, 9);
        assertEquals(List.of(111, 112, 113, 114, 119), ids(rv).subList(10, 15));
        scrollTo(rv, 14);
        assertEquals(15, ids(rv).size());
        scrollTo(rv, 0);
        scrollTo(rv, 14);
        assertEquals(4, news.getPage());

        // mListener is a private field of SwipeRefreshLayout. Reading it by reflection lets the
        // test fire a refresh without a swipe gesture, but the test breaks if the library renames
        // that field.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(news.binding.swipeRefreshLayout)).onRefresh();
        // After a refresh the list must hold only the first page again.
        rv.scrollBy(0, -2000);
        idle();
        assertEquals(first, ids(rv));

        scrollTo(rv, 0);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra(DATA, 0));
    }

    @Test
    public void tabsRecreatedAfterPagingListFromTheirFirstPage() {
        HomeActivity home = home("u-news");
        ViewPager pager = home.findViewById(R.id.viewpager);
        // For tabs 1, 2 and 5, the loop pages the list past 10 rows, jumps three tabs away without
        // animation, and comes back. The rebuilt tab must show the same number of rows as before
        // it left, rather than restarting from its first page.
        for (int i : new int[] {1, 2, 5}) {
            pager.setCurrentItem(i);
            idle();
            scrollTo(list(home, i), 9);
            int paged = list(home, i).getAdapter().getItemCount();
            assertTrue(paged > 10);
            pager.setCurrentItem(i + 3, false);
            idle();
            pager.setCurrentItem(i, false);
            idle();
            assertEquals("tab " + i, paged, list(home, i).getAdapter().getItemCount());
        }
    }

    /**
     * Looks up the tab's fragment by its pager tag. requireView throws if that fragment currently
     * has no view, and a missing fragment gives a NullPointerException.
     */
    static RecyclerView list(HomeActivity home, int tab) {
        return home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + tab)
                .requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void rowReusedForPostWithoutImageShowsThePlaceholder() {
        // Simulates a recycled row. The test puts a red drawable into the row's first child image,
        // then rebinds the row to an empty PostListOnlineModel. The binding must replace the
        // drawable, so a stale image never stays on a post that has none. This assumes the image
        // is child 0 of the row.
        RecyclerView rv = tab(home("u-news"), 1).binding.recyclerView;
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        ImageView image = (ImageView) ((ViewGroup) row).getChildAt(0);
        image.setImageDrawable(new ColorDrawable(Color.RED));
        ViewDataBinding binding = DataBindingUtil.getBinding(row);
        binding.setVariable(BR.item, new PostListOnlineModel());
        binding.executePendingBindings();
        assertFalse(image.getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void tabListsItsSlugAndShortListAsksNoNextPage() {
        // Tab 7 lists only posts 101 and 120. Because that list is shorter than a page, scrolling
        // to its end must not request another page, and the counter stays at 2.
        NewsFragment news = tab(home("u-news"), 7);
        RecyclerView rv = news.binding.recyclerView;
        assertEquals(List.of(101, 120), ids(rv));
        scrollTo(rv, 1);
        assertEquals(2, news.getPage());
    }

    @Test
    public void drawerEntryListsCategoryAndRowOpensPost() throws Exception {
        HomeActivity home = home("u-news");
        RecyclerView drawer = home.findViewById(R.id.recyclerViewDrawer);
        // Scrolling first makes sure row 17 is bound before it is clicked.
        scrollTo(drawer, 17);
        drawer.findViewHolderForAdapterPosition(17).itemView.performClick();
        Activity list = follow(home);
        assertEquals("posts/corporate-law-news", list.getIntent().getStringExtra(DATA));
        assertTrue(texts(list).contains("Corporate Law News"));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(List.of(102, 115), ids(rv));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(115, shadowOf(list).getNextStartedActivity().getIntExtra(DATA, 0));
    }
}
