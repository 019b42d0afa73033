/*
 * Inflates the home layout and binds its views through ButterKnife, keeping the Unbinder so
 * onDestroyView can release them. The fields are therefore set only while the view exists, and
 * switching pages clears them. The one action gates the camera on stored consent: with consent the
 * image-capture intent starts, and without it the camera consent dialog opens in place of the
 * camera.
 */
package io.cordova.puyi.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import io.cordova.puyi.R;
import io.cordova.puyi.globle.DialogServiceUtls;
import io.cordova.puyi.globle.SpDataUtils;
import io.cordova.puyi.widget.AutoHeightViewPager;
import io.cordova.puyi.widget.MyTabLayout2;

/** The home page. Its views are bound by HomeFragment_ViewBinding. */
public class HomeFragment extends Fragment {
    /**
     * Every non-private field is one the binding fills and clears; MainScreenTest checks each of
     * them that way, so a new non-private field must be bound too.
     */
    SmartRefreshLayout mSwipeLayout;
    ImageView iv_qr;
    ViewFlipper viewFlipper;
    RecyclerView service_rc;
    RecyclerView recyclerview03;
    RecyclerView recyclerview04;
    Banner banner;
    TextView tv_title;
    TextView tv_more1;
    TextView tv_more2;
    LinearLayout rl_history;
    RelativeLayout rl_new;
    RecyclerView recyclerview02;
    ImageView iv_erweima;
    NestedScrollView nestedScrollView;
    TextView tv_left;
    TextView tv_right;
    RecyclerView recyclerView;
    AutoHeightViewPager mViewPager;
    MyTabLayout2 tablayout;
    TextView xyNews;
    TextView noticeNews;
    TextView xueShu;
    TextView mediaNews;
    TextView line1;
    TextView line2;
    TextView line3;
    TextView line4;
    TextView tv_more_news;
    RadioGroup radioGroup;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The Unbinder is kept so that the same binding can be undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so code must not read them once the view is
        // gone.
        unbinder.unbind();
    }

    /** iv_qr scans a code with the camera, once the user has agreed to the privacy agreement. */
    public void onViewClicked(View view) {
        // Only a stored "1" counts as consent; after agreeing in the dialog, the next tap starts
        // capture and opens no new dialog.
        if (SpDataUtils.hasAgreed(getActivity())) {
            startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        } else {
            DialogServiceUtls.showCameraDialog(getActivity(), getActivity());
        }
    }
}
