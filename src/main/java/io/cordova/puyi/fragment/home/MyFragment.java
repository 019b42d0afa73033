/*
 * Inflates the my page and binds it as the home page does. Clicks open or close the user-data and
 * collection sections, log out, or open the system's details page for this app. Logout clears the
 * whole settings store, consent included, starts the splash again and finishes the host, so the
 * consent dialog shows once more.
 */
package io.cordova.puyi.fragment.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.cordova.puyi.R;
import io.cordova.puyi.activity.SplashActivity;
import io.cordova.puyi.utils.SPUtils;
import io.cordova.puyi.widget.XCRoundImageView;

/** The my page. Its views are bound by MyFragment_ViewBinding. */
public class MyFragment extends Fragment {
    /**
     * As on home, every non-private field is set by the binding and cleared by unbind.
     */
    XCRoundImageView ivUserHead;
    TextView tvUserName;
    TextView tvZhangye;
    TextView tv_xue_number;
    RelativeLayout rvUserData;
    TextView tvDataNum;
    TextView tvMyCollectionNum;
    TextView tvMyToDoMsgNum;
    RecyclerView myOaToDoList;
    LinearLayout llOa;
    RecyclerView myCollectionList;
    LinearLayout llMyCollection;
    RecyclerView myDataList;
    LinearLayout llMyData;
    RelativeLayout rl_in;
    LinearLayout ll_isShow;
    TextView tv_name;
    TextView tv_more;
    TextView tv_more2;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each section toggles on its own; opening one leaves the other as it was.
            case R.id.rv_user_data:
                toggle(llMyData);
                break;
            case R.id.rv_my_collection:
                toggle(llMyCollection);
                break;
            case R.id.exit_login:
                // Clearing comes before the splash starts, so the splash finds no consent and
                // shows its dialog again.
                SPUtils.clear(getActivity());
                startActivity(new Intent(getActivity(), SplashActivity.class));
                // Finishing the host drops the main screen, so back from the splash cannot reach
                // it.
                getActivity().finish();
                break;
            case R.id.tv_app_setting1:
                // A package: URI built from this app's name, such as package:io.cordova.puyi,
                // opens the details page of this app only.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getActivity().getPackageName(), null)));
                break;
        }
    }

    private static void toggle(View view) {
        // VISIBLE becomes GONE, and any other state, INVISIBLE included, becomes VISIBLE.
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
