/*
 * Hosts the home and my pages in fl_content and swaps them from the two-button bar. Each tap
 * builds a fresh fragment and replaces the shown one, so the old page's view is destroyed and its
 * bindings released.
 */
package io.cordova.puyi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import io.cordova.puyi.fragment.home.HomeFragment;
import io.cordova.puyi.fragment.home.MyFragment;

/** The main screen: the home page, and the my page from the two-button bar. */
public class Main2Activity extends FragmentActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        findViewById(R.id.btn_home).setOnClickListener(this);
        findViewById(R.id.btn_my).setOnClickListener(this);
        // On recreation the fragment manager restores the last page by itself, and adding home
        // here would replace that page.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
    }

    @Override
    public void onClick(View v) {
        // Any clicked id other than btn_my shows home.
        show(v.getId() == R.id.btn_my ? new MyFragment() : new HomeFragment());
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
