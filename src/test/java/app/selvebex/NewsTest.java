package app.selvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

    static final String DATA = Constants.Companion.getINTENT_DATA();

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
        List<Integer> first = List.of(101, 102, 103, 104, 105, 106, 107, 108, 109, 110);
        assertEquals(first, ids(rv));
        scrollTo(rv, 9);
        assertEquals(List.of(111, 112, 113, 114, 119), ids(rv).subList(10, 15));
        scrollTo(rv, 14);
        assertEquals(15, ids(rv).size());
        scrollTo(rv, 0);
        scrollTo(rv, 14);
        assertEquals(4, news.getPage());

        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(news.binding.swipeRefreshLayout)).onRefresh();
        idle();
        assertEquals(first, ids(rv));

        scrollTo(rv, 0);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra(DATA, 0));
    }

    @Test
    public void tabListsItsSlugAndShortListAsksNoNextPage() {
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
