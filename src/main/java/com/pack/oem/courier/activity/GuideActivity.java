/*
 * Shows three full-screen guide images in a ViewPager and shows a start button only on the last
 * page. Tapping it records that the guide was seen for the current app version. It then opens
 * LoginActivity if the first stored configuration has a uid, or LaunchActivity otherwise, and
 * closes. Configurations are read from ConfigurationDao in onCreate, after the views are built.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.ViewPagerAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.db.ConfigurationDao;
import com.ralsania.mode.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends PackActivity implements ViewPager.OnPageChangeListener {

	private static final int[] guideImages = {
			R.drawable.guide_1,
			R.drawable.guide_2,
			R.drawable.guide_3
	};
	private ViewPager pager;
	private ViewPagerAdapter pageAdapter;
	private List<View> pageViews;
	private Button startButton;

	/**
	 * Only index 2, the last of three images, shows the button. This runs only from
	 * onPageSelected, so until the page first changes the button keeps the visibility set by the
	 * layout.
	 */
	private void updateButtonVisibility(int index) {
		if (index == (guideImages.length - 1)) {
			startButton.setVisibility(View.VISIBLE);
		} else {
			startButton.setVisibility(View.GONE);
		}
	}

	// Bind views
	@Override
	protected void bindTitleViews() {

		// Doesn't call super; only the pager and the start button are looked up.
		pager = (ViewPager) findViewById(R.id.viewpager);
		startButton = (Button) findViewById(R.id.btn);
        startButton.setOnClickListener(this);
	}

    @Override
    protected void initData() {

        pageViews = new ArrayList<View>();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Builds one ImageView per drawable, center-cropped to fill the page, all sharing one
        // LayoutParams instance.
        for (int i = 0; i < guideImages.length; i++) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(layoutParams);
            image.setImageResource(guideImages[i]);
            pageViews.add(image);
        }
        pageAdapter = new ViewPagerAdapter(pageViews);
        pager.setAdapter(pageAdapter);
        pager.setOnPageChangeListener(this);
    }

	@Override
	public void onClick(View v) {
        int id = v.getId();
		if (id == R.id.btn) {
			// The key appends the version name to "isFirst", so the flag is stored separately for
			// each app version.
			getSession().putBoolean(this, "isFirst"+DeviceUtils.getVersionName(this), true);
			// An empty list, or a null uid on the first entry, sends the user to LaunchActivity.
			if (configurations != null && configurations.size() > 0
                    && configurations.get(0).getUid() != null) {
                startActivity(new Intent(this, LoginActivity.class));
            } else {
                openActivity(this, LaunchActivity.class);
            }
            exitPage();

		}
	}

	private ConfigurationDao configLoader;
	private List<Configuration> configurations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		bindTitleViews();
		initData();

		// Loaded after initData; onClick reads configurations, so this must be set before the
		// start button can be tapped.
		configLoader = new ConfigurationDao(this);
		configurations = configLoader.getAll();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		updateButtonVisibility(index);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches this activity from the pager so no page callbacks reach it after destruction.
		pager.setOnPageChangeListener(null);
	}
}
