/*
 * Binds the profile fragment's views from a source view into fields of the fragment, and routes
 * clicks on four views to its onViewClicked. The constructor must run first, and unbind() at most
 * once afterwards. Only one of the four clickable views is also stored in a fragment field. The
 * other three are held solely in this binder's private fields, which is how unbind() can still
 * reach them to detach their listeners.
 */
package io.cordova.puyi.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.cordova.puyi.R;
import io.cordova.puyi.widget.XCRoundImageView;

/**
 * Unbinder for MyFragment or a subclass; it is created with the fragment and its root view and
 * released through unbind().
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * One private field per clicked view, kept only so unbind() can clear the listeners attached in
   * the constructor.
   */
  private View view2131296796;

  private View view2131296790;

  private View view2131296424;

  private View view2131296907;

  /**
   * Typed lookups throw if an id is absent from source or maps to a different class, with the
   * quoted field name in the message.
   */
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", XCRoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvZhangye = Utils.findRequiredViewAsType(source, R.id.tv_zhuan_ye, "field 'tvZhangye'", TextView.class);
    target.tv_xue_number = Utils.findRequiredViewAsType(source, R.id.tv_xue_number, "field 'tv_xue_number'", TextView.class);
    View view;
    // This view is both stored in rvUserData and made clickable, so it is fetched untyped once and
    // then cast, sharing the same instance between the field and the listener.
    view = Utils.findRequiredView(source, R.id.rv_user_data, "field 'rvUserData' and method 'onViewClicked'");
    target.rvUserData = Utils.castView(view, R.id.rv_user_data, "field 'rvUserData'", RelativeLayout.class);
    view2131296796 = view;
    // Every listener here forwards to the same target.onViewClicked, so the View argument is the
    // only thing that tells the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDataNum = Utils.findRequiredViewAsType(source, R.id.tv_data_num, "field 'tvDataNum'", TextView.class);
    target.tvMyCollectionNum = Utils.findRequiredViewAsType(source, R.id.tv_my_collection_num, "field 'tvMyCollectionNum'", TextView.class);
    target.tvMyToDoMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_my_to_do_msg_num, "field 'tvMyToDoMsgNum'", TextView.class);
    target.myOaToDoList = Utils.findRequiredViewAsType(source, R.id.my_oa_to_do_list, "field 'myOaToDoList'", RecyclerView.class);
    target.llOa = Utils.findRequiredViewAsType(source, R.id.ll_oa, "field 'llOa'", LinearLayout.class);
    target.myCollectionList = Utils.findRequiredViewAsType(source, R.id.my_collection_list, "field 'myCollectionList'", RecyclerView.class);
    target.llMyCollection = Utils.findRequiredViewAsType(source, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    target.myDataList = Utils.findRequiredViewAsType(source, R.id.my_data_list, "field 'myDataList'", RecyclerView.class);
    target.llMyData = Utils.findRequiredViewAsType(source, R.id.ll_my_data, "field 'llMyData'", LinearLayout.class);
    target.rl_in = Utils.findRequiredViewAsType(source, R.id.rl_in, "field 'rl_in'", RelativeLayout.class);
    target.ll_isShow = Utils.findRequiredViewAsType(source, R.id.ll_isShow, "field 'll_isShow'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_more2 = Utils.findRequiredViewAsType(source, R.id.tv_more2, "field 'tv_more2'", TextView.class);
    // Click-only binding with no fragment field; without view2131296790 nothing here could later
    // reach this view to remove its listener.
    view = Utils.findRequiredView(source, R.id.rv_my_collection, "method 'onViewClicked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as above for exit_login: the listener captures target, keeping the fragment
    // reachable from this view until unbind() runs.
    view = Utils.findRequiredView(source, R.id.exit_login, "method 'onViewClicked'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_setting1, "method 'onViewClicked'");
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding; this.target is nulled right after, so a repeat call throws
    // rather than dereferencing the already cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvZhangye = null;
    target.tv_xue_number = null;
    target.rvUserData = null;
    target.tvDataNum = null;
    target.tvMyCollectionNum = null;
    target.tvMyToDoMsgNum = null;
    target.myOaToDoList = null;
    target.llOa = null;
    target.myCollectionList = null;
    target.llMyCollection = null;
    target.myDataList = null;
    target.llMyData = null;
    target.rl_in = null;
    target.ll_isShow = null;
    target.tv_name = null;
    target.tv_more = null;
    target.tv_more2 = null;

    // Detaching each listener releases the captured fragment reference held by the view; clearing
    // only the fragment fields would leave the four views still pointing at it.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
