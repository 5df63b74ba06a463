/*
 * Builds three static lookup tables once, when the class loads, from one registration per layout:
 * layout id to expected root tag, layout id to a constructor reference, and tag back to layout id.
 * getDataBinder checks the root view's tag against the first table before calling the constructor,
 * and getLayoutId uses the third table for the reverse lookup. convertBrIdToString turns the BR
 * ids into names. The overload that takes several root views always returns null, and the
 * base-adapter mapper is reported as the one dependency.
 */
package app.selvebex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.selvebex.databinding.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Maps each data-binding layout (root tag "layout/<name>_0") to its hand-written BindingImpl. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Constructor shape that every BindingImpl shares, so a method reference such as
     * ActivityHomeBindingImpl::new fits it.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Layout id to the tag its root must carry, e.g. R.layout.activity_home to
     * "layout/activity_home_0".
     */
    private static final Map<Integer, String> TAGS = new HashMap<>();
    private static final Map<Integer, Factory> FACTORIES = new HashMap<>();
    /**
     * Reverse of TAGS for getLayoutId; each name in the static block differs, so no tag maps to
     * two ids.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    /**
     * Fills all three maps in one call so they stay in step; registering the same layout id twice
     * would overwrite TAGS and FACTORIES but leave the old tag in LAYOUT_IDS.
     */
    private static void add(int layoutId, String name, Factory factory) {
        // For name "item_section" the tag is "layout/item_section_0", which getDataBinder later
        // compares with the root view's tag.
        String tag = "layout/" + name + "_0";
        TAGS.put(layoutId, tag);
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put(tag, layoutId);
    }

    static {
        // A layout left out of this block makes getDataBinder return null and getLayoutId return 0
        // for it.
        add(R.layout.activity_campuss_buzz_post_list, "activity_campuss_buzz_post_list", ActivityCampussBuzzPostListBindingImpl::new);
        add(R.layout.activity_category_post_list, "activity_category_post_list", ActivityCategoryPostListBindingImpl::new);
        add(R.layout.activity_chapter_detail, "activity_chapter_detail", ActivityChapterDetailBindingImpl::new);
        add(R.layout.activity_court_calendar_detail, "activity_court_calendar_detail", ActivityCourtCalendarDetailBindingImpl::new);
        add(R.layout.activity_court_calendar_list, "activity_court_calendar_list", ActivityCourtCalendarListBindingImpl::new);
        add(R.layout.activity_hindi_acts_detail, "activity_hindi_acts_detail", ActivityHindiActsDetailBindingImpl::new);
        add(R.layout.activity_home, "activity_home", ActivityHomeBindingImpl::new);
        add(R.layout.activity_latest_sc_cases_detail, "activity_latest_sc_cases_detail", ActivityLatestScCasesDetailBindingImpl::new);
        add(R.layout.activity_login, "activity_login", ActivityLoginBindingImpl::new);
        add(R.layout.activity_news_detail, "activity_news_detail", ActivityNewsDetailBindingImpl::new);
        add(R.layout.activity_offline_section_list, "activity_offline_section_list", ActivityOfflineSectionListBindingImpl::new);
        add(R.layout.activity_page_content, "activity_page_content", ActivityPageContentBindingImpl::new);
        add(R.layout.activity_search_results, "activity_search_results", ActivitySearchResultsBindingImpl::new);
        add(R.layout.activity_section_feedback, "activity_section_feedback", ActivitySectionFeedbackBindingImpl::new);
        add(R.layout.activity_settings, "activity_settings", ActivitySettingsBindingImpl::new);
        add(R.layout.activity_splash, "activity_splash", ActivitySplashBindingImpl::new);
        add(R.layout.activity_webview_content, "activity_webview_content", ActivityWebviewContentBindingImpl::new);
        add(R.layout.fragment_adr_news, "fragment_adr_news", FragmentAdrNewsBindingImpl::new);
        add(R.layout.fragment_campuss_buzz, "fragment_campuss_buzz", FragmentCampussBuzzBindingImpl::new);
        add(R.layout.fragment_court_calendar, "fragment_court_calendar", FragmentCourtCalendarBindingImpl::new);
        add(R.layout.fragment_hindi_acts, "fragment_hindi_acts", FragmentHindiActsBindingImpl::new);
        add(R.layout.fragment_latest_sc_cases, "fragment_latest_sc_cases", FragmentLatestScCasesBindingImpl::new);
        add(R.layout.fragment_news, "fragment_news", FragmentNewsBindingImpl::new);
        add(R.layout.fragment_offline_bare_acts, "fragment_offline_bare_acts", FragmentOfflineBareActsBindingImpl::new);
        add(R.layout.fragment_online_bare_acts, "fragment_online_bare_acts", FragmentOnlineBareActsBindingImpl::new);
        add(R.layout.item_bare_act_offline, "item_bare_act_offline", ItemBareActOfflineBindingImpl::new);
        add(R.layout.item_bookmark, "item_bookmark", ItemBookmarkBindingImpl::new);
        add(R.layout.item_campuss_buzz_parent_list, "item_campuss_buzz_parent_list", ItemCampussBuzzParentListBindingImpl::new);
        add(R.layout.item_comments_news_detail, "item_comments_news_detail", ItemCommentsNewsDetailBindingImpl::new);
        add(R.layout.item_court_calendar_list, "item_court_calendar_list", ItemCourtCalendarListBindingImpl::new);
        add(R.layout.item_court_calendar_years, "item_court_calendar_years", ItemCourtCalendarYearsBindingImpl::new);
        add(R.layout.item_hindi_acts_list, "item_hindi_acts_list", ItemHindiActsListBindingImpl::new);
        add(R.layout.item_latest_sc_cases_list, "item_latest_sc_cases_list", ItemLatestScCasesListBindingImpl::new);
        add(R.layout.item_navigation, "item_navigation", ItemNavigationBindingImpl::new);
        add(R.layout.item_post_list_full_image, "item_post_list_full_image", ItemPostListFullImageBindingImpl::new);
        add(R.layout.item_post_list_left_image, "item_post_list_left_image", ItemPostListLeftImageBindingImpl::new);
        add(R.layout.item_post_list_right_image, "item_post_list_right_image", ItemPostListRightImageBindingImpl::new);
        add(R.layout.item_post_list_right_image_shimmer, "item_post_list_right_image_shimmer", ItemPostListRightImageShimmerBindingImpl::new);
        add(R.layout.item_section, "item_section", ItemSectionBindingImpl::new);
        add(R.layout.item_tab_categories, "item_tab_categories", ItemTabCategoriesBindingImpl::new);
        add(R.layout.news_detail_shimmer, "news_detail_shimmer", NewsDetailShimmerBindingImpl::new);
        add(R.layout.row_nav_items, "row_nav_items", RowNavItemsBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String expected = TAGS.get(layoutId);
        // An unregistered layout id gives null instead of an exception.
        if (expected == null) return null;
        Object tag = view.getTag();
        // A registered layout whose root has no tag is an error, unlike an unknown layout id,
        // which gives null.
        if (tag == null) throw new RuntimeException("view must have a tag");
        // Example: asking for R.layout.item_bookmark with a root tagged "layout/item_section_0"
        // throws and names both tags.
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        // A factory exists whenever a tag does, because add fills both maps together.
        return FACTORIES.get(layoutId).create(component, view);
    }

    /**
     * The array form is never served here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both yield 0, so callers must read 0 as not found.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        switch (id) {
            case BR._all: return "_all";
            case BR.item: return "item";
            case BR.itemClickListener: return "itemClickListener";
            // Ids outside BR give null.
            default: return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new one-element list on each call.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
