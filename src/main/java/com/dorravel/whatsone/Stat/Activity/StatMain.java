/*
 * Sets up a screen with three tabs (image, video and download) whose titles come from string
 * resources and whose pages come from a MediaFragmentPagerAdapter inside a ViewPager. The pager
 * and the tab strip stay in step both ways: swiping a page selects its tab, and tapping a tab
 * moves the pager. The back button and the info card each get their own click listener. On
 * creation the screen also asks for read access to external storage through Dexter.
 */
package com.dorravel.whatsone.Stat.Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.utils.AppUtils;

import app.stat.adapters.MediaFragmentPagerAdapter;
import app.stat.listeners.StatBackListener;
import app.stat.listeners.StatHelpToastListener;
import app.stat.presenter.StatPresenter;

import com.google.android.material.tabs.TabLayout;
import com.dorravel.whatsone.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import soup.neumorphism.NeumorphCardView;

public class StatMain extends AppCompatActivity {
    public ViewPager viewPager;
    public MediaFragmentPagerAdapter pagerAdapter;
    public ImageView backButton;
    public NeumorphCardView infoButton;
    public TabLayout tabLayout;
    public String[] tabTitles;
    public StatPresenter activityHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.stat_main);
        AppUtils.setStatusBarColor(this, R.color.background);
        this.activityHelper = new StatPresenter(this);
        this.activityHelper.setup();
        // The order here fixes tab positions 0, 1 and 2, which are the page indexes the pager is
        // moved to.
        tabTitles = new String[]{
                getResources().getString(R.string.image),
                getResources().getString(R.string.video),
                getResources().getString(R.string.download)};
        this.viewPager = (ViewPager)this.findViewById(R.id.view_pager);
        this.backButton = (ImageView)this.findViewById(R.id.btn_statusBck);
        this.backButton.setOnClickListener(new StatBackListener(this));
        this.infoButton = (NeumorphCardView)this.findViewById(R.id.button_info);
        this.infoButton.setOnClickListener(new StatHelpToastListener(this));
        this.tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
        // One tab is added per title, so three tabs; the count read later for the adapter depends
        // on this loop having run first.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            // The first added tab becomes the selected one
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
        // The tabs split the width evenly.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter gets its page count from the tab strip, so it equals tabTitles.length, here
        // 3.
        this.pagerAdapter = new MediaFragmentPagerAdapter(this.getSupportFragmentManager(), this.tabLayout.getTabCount(), this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // Swipes on the pager update the selected tab; the listener below handles the opposite
        // direction.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                // A tap on tab 2 sets the pager to page 2; reselecting the current tab does
                // nothing.
                viewPager.setCurrentItem(tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // Register the tab listener only once
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // check() starts the request, and Dexter reports the outcome to one of the listener
        // methods below.
        Dexter.withContext(this)
                .withPermission("android.permission.READ_EXTERNAL_STORAGE")
                .withListener(new PermissionListener() {
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                    }

                    public void onPermissionDenied(PermissionDeniedResponse response) {
                    }

                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                    }
                }).check();
    }
}
