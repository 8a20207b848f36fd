/*
 * PIN-setting screen: inflates activity_changepin, clears the Constant.isLockScreenMode flag that
 * PinLockScreenActivity sets, and opens a PinPagerAdapter-backed ViewPager on index 1.
 */
package com.daltelix.neonmask.screenlock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import pager.PinPagerAdapter;

public class SetPinCodeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepin);
        Constant.isLockScreenMode = false;

        PinPagerAdapter pagerAdapter = new PinPagerAdapter(this);
        ViewPager viewPager = findViewById(R.id.myViewPager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);
    }
}
