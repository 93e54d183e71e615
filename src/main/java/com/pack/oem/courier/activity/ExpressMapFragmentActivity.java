/*
 * Builds a slide-menu screen from the express map layout and the left menu fragment layout. A
 * click on the title slide button opens the menu, and a click on the map title opens MainActivity.
 */
package com.pack.oem.courier.activity;

import android.view.View;

import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.base.BaseSlideMenuActivity;
import com.lanmetor.courier.bean.Message;

public class ExpressMapFragmentActivity extends BaseSlideMenuActivity {

	@Override
	public boolean onPushMessage(Message msg) {
		return false;
	}

	@Override
	public void initSlideMenu() {
		inflateMenu(Layout2.express_map);
		inflateMenu(Layout2.main_slide_leftfragment);
		getSlideMenu().setSlideMode(1);
		getSlideMenu().setSlideDirection(2);
		findViewById(Id2.title_slide).setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == Id2.title_slide) {
			getSlideMenu().open(false,true);
		}else if(v.getId() == Id2.title_map){
			openActivity(this,MainActivity.class);
		}

	}
}
