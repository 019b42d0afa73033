/*
 * Looks up the home fragment's views in an inflated layout, stores them into the fragment's
 * fields, and later clears them. The constructor runs once against the source view: it resolves
 * each id to a typed view, and wires a single clickable image to the fragment's onViewClicked
 * through a debouncing listener. unbind() must follow at most once. It nulls every field the
 * constructor filled and detaches that listener, so the view tree no longer references the
 * fragment through the anonymous listener.
 */
package io.cordova.puyi.fragment.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import io.cordova.puyi.R;
import io.cordova.puyi.widget.AutoHeightViewPager;
import io.cordova.puyi.widget.MyTabLayout2;

/**
 * Implements butterknife's Unbinder so the fragment can hold this object and call unbind() when
 * its views are torn down. T lets a subclass of HomeFragment reuse the same bindings.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  protected T target;

  /**
   * Keeps the clickable view so unbind() can remove the listener set on it; it is the only view
   * whose listener needs clearing in this class.
   */
  private View view2131296503;

  /**
   * Each lookup goes through Utils, which throws if an id is missing from source or the view has
   * the wrong class. The quoted description appears in that error, so a layout change fails here
   * at bind time rather than later as a null field.
   */
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SmartRefreshLayout.class);
    View view;
    // Looked up untyped first because the same view serves two roles: it is cast into the iv_qr
    // field, and it gets a click listener. Its description names both so a failure points at
    // either use.
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'iv_qr' and method 'onViewClicked'");
    target.iv_qr = Utils.castView(view, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    view2131296503 = view;
    // The anonymous listener captures target, so as long as the listener stays set, the view keeps
    // the fragment reachable; unbind() breaks this link. The debouncing base class drops repeated
    // clicks that arrive in quick succession before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.service_rc = Utils.findRequiredViewAsType(source, R.id.service_rc, "field 'service_rc'", RecyclerView.class);
    target.recyclerview03 = Utils.findRequiredViewAsType(source, R.id.recyclerview03, "field 'recyclerview03'", RecyclerView.class);
    target.recyclerview04 = Utils.findRequiredViewAsType(source, R.id.recyclerview04, "field 'recyclerview04'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_more1 = Utils.findRequiredViewAsType(source, R.id.tv_more1, "field 'tv_more1'", TextView.class);
    target.tv_more2 = Utils.findRequiredViewAsType(source, R.id.tv_more2, "field 'tv_more2'", TextView.class);
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", LinearLayout.class);
    target.rl_new = Utils.findRequiredViewAsType(source, R.id.rl_new, "field 'rl_new'", RelativeLayout.class);
    target.recyclerview02 = Utils.findRequiredViewAsType(source, R.id.recyclerview02, "field 'recyclerview02'", RecyclerView.class);
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The field name and the layout id differ in case here (recyclerView vs recyclerview), as
    // mViewPager does with vp_2 below; renaming either side requires changing this lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_2, "field 'mViewPager'", AutoHeightViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", MyTabLayout2.class);
    target.xyNews = Utils.findRequiredViewAsType(source, R.id.xy_news, "field 'xyNews'", TextView.class);
    target.noticeNews = Utils.findRequiredViewAsType(source, R.id.notice_news, "field 'noticeNews'", TextView.class);
    target.xueShu = Utils.findRequiredViewAsType(source, R.id.xueshu_news, "field 'xueShu'", TextView.class);
    target.mediaNews = Utils.findRequiredViewAsType(source, R.id.media_news, "field 'mediaNews'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.line3 = Utils.findRequiredViewAsType(source, R.id.line3, "field 'line3'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", TextView.class);
    target.tv_more_news = Utils.findRequiredViewAsType(source, R.id.tv_more_news, "field 'tv_more_news'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds null here and throws instead of silently running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that any later call fails at the check above even while this
    // one is still running.
    this.target = null;

    target.mSwipeLayout = null;
    target.iv_qr = null;
    target.viewFlipper = null;
    target.service_rc = null;
    target.recyclerview03 = null;
    target.recyclerview04 = null;
    target.banner = null;
    target.tv_title = null;
    target.tv_more1 = null;
    target.tv_more2 = null;
    target.rl_history = null;
    target.rl_new = null;
    target.recyclerview02 = null;
    target.iv_erweima = null;
    target.nestedScrollView = null;
    target.tv_left = null;
    target.tv_right = null;
    target.recyclerView = null;
    target.mViewPager = null;
    target.tablayout = null;
    target.xyNews = null;
    target.noticeNews = null;
    target.xueShu = null;
    target.mediaNews = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.tv_more_news = null;
    target.radioGroup = null;

    // Dereferences the stored view without a null check; this is valid only because the
    // constructor always assigns it and this line is reached only once.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
  }
}
