/*
 * Hosts one edit form chosen by the "index" extra, with a matching title. Index 0, also the
 * default when the extra is absent, shows UpdatePasswordFragment, and 1 shows UpdatePhoeFragment.
 * The left title button closes the page.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.view.View;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.fragment.UpdatePasswordFragment;
import com.pack.oem.courier.fragment.UpdatePhoeFragment;
import com.ralsania.mode.view.title.CustomTitleBar;

public class MyEditFragmentActivity extends PackFragmentActivity {
	private CustomTitleBar titleBar;
	/**
	 * Copied from the "index" extra in onCreate and not read anywhere else in this class.
	 */
	private int tabIndex = 0;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();
		if (id == ResourceIds.Id2.title_id_left) {
			exitPage();
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceIds.Layout2.my_edit_fragment);
		titleBar = (CustomTitleBar)findViewById(ResourceIds.Id2.title);
		findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
		// Any other index falls to the default case, which leaves the fragment container empty and
		// the title text unset.
		tabIndex = getIntent().getIntExtra("index", 0);
		switch (tabIndex) {
		case 0:
	          titleBar.setCenterText(getResources().getString(ResourceIds.StringIds.title_update_pass));
			  showFragment(ResourceIds.Id2.my_edit_fragment, UpdatePasswordFragment.class);
			break;
		    case 1:
	           titleBar.setCenterText(getResources().getString(ResourceIds.StringIds.title_update_phone));
			   showFragment(ResourceIds.Id2.my_edit_fragment, UpdatePhoeFragment.class);
			break;
		default:
			break;
		}
		
		
	}

}//end
