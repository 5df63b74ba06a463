/*
 * Holds typed references to the views of the home screen layout, so callers reach them as fields
 * instead of looking them up by id. The abstract class only stores the views.
 * ActivityHomeBindingImpl finds them in the inflated hierarchy and passes them to the protected
 * constructor, which assigns each field once. Every field is final and marked non-null. The class
 * declares no binding variables, so it carries nothing but these view handles.
 */
package app.selvebex.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout content;

  /**
   * Receives the root view of the layout; the implementation passes slot 0 of its binding array
   * here.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references in
   * one call.
   */
  @NonNull
  public final Group groupSearch;

  @NonNull
  public final Group groupTitle;

  @NonNull
  public final AppCompatImageView imgMenu;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView ivMenu;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerViewDrawer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvHeaderTitle;

  @NonNull
  public final AppCompatTextView tvLoginUserName;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount goes on to ViewDataBinding and sets how many observable slots the binding can
   * track; the home implementation passes 0.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AdView adView,
      LinearLayout content,
      DrawerLayout drawerLayout,
      EditText etSearch,
      Group groupSearch,
      Group groupTitle,
      AppCompatImageView imgMenu,
      AppCompatImageView ivClose,
      AppCompatTextView ivMenu,
      AppCompatImageView ivSearch,
      RecyclerView recyclerViewDrawer,
      TabLayout tabLayout,
      AppCompatTextView tvHeaderTitle,
      AppCompatTextView tvLoginUserName,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.etSearch = etSearch;
    this.groupSearch = groupSearch;
    this.groupTitle = groupTitle;
    this.imgMenu = imgMenu;
    this.ivClose = ivClose;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.recyclerViewDrawer = recyclerViewDrawer;
    this.tabLayout = tabLayout;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvLoginUserName = tvLoginUserName;
    this.viewpager = viewpager;
  }
}
