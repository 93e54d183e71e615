/*
 * Shows stock-in and stock-out records as two tabs, with a short indicator line moved under
 * whichever tab is chosen. Checking a radio button swaps the fragment and moves the line. The
 * right title button opens SearchIORecordActivity with the current tab index. A RESULT_OK reply to
 * request code 0 is passed to the fragment on screen through applyFilter. onCreate sets the layout
 * before initViews, because initViews looks up views in it.
 */
package storemanager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.FragmentSwitcher2;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.ralsania.mode.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import storemanager.fragment.BaseRecordFragment;
import storemanager.fragment.InputRcordFragment;
import storemanager.fragment.OutputRecordFragment;

/**
 * 记录查询，入仓 出仓查询
 */

public  class RecordActivity extends PackFragmentActivity implements RadioGroup.OnCheckedChangeListener
{
	private FragmentSwitcher2 fragmentHelper;

	private RadioGroup radioGroup;
	private android.view.View recordLine;
	/**
	 * Pixel sizes used by moveLine: the top margin is 48dp, the line width is 80dp, and halfWidth
	 * is half the screen width, so each tab spans half the screen.
	 */
	private int topMargin;
	private  int lineWidth;
	private  int halfWidth;

	private List<BaseFragment> fragments;

	@Override
	protected void initViews() {
		super.initViews();

		findViewById(R.id.title_id_left).setOnClickListener(this);
		findViewById(R.id.title_id_right).setOnClickListener(this);

		recordLine = findViewById(R.id.record_line);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, metrics);
		lineWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,80,metrics);
		halfWidth = metrics.widthPixels/2;
		// Places the line under the first tab before any radio change, because initViews does not
		// switch fragments itself.
		moveLine(0);
		radioGroup = (RadioGroup) findViewById(R.id.m_record_radiogroup);

		radioGroup.setOnCheckedChangeListener(this);

		fragments = new ArrayList<BaseFragment>();

		fragments.add(new InputRcordFragment());
		fragments.add(new OutputRecordFragment());

		// Index 0 is the input fragment and index 1 the output fragment, following the add order
		// above; onCheckedChanged and the "index" extra depend on this order.
		fragmentHelper = new FragmentSwitcher2(this,(ArrayList<BaseFragment>) fragments,R.id.m_record_content);
	}
	private void moveLine(int index)
	{
		// Centres the line in tab number index. For example, on a 1080 px screen at density 3,
		// halfWidth is 540 and lineWidth is 240, so the margin is 150 for index 0 and 690 for
		// index 1.
		int margin = (halfWidth - lineWidth)/2 +halfWidth*index;
		recordLine.getLayoutParams().width = lineWidth;
		// Builds FrameLayout params from the current ones so the 80dp width is kept and left and
		// top margins can be set.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(recordLine.getLayoutParams());
		params.setMargins(margin, topMargin, 0, 0);
		recordLine.setLayoutParams(params);

	}

	@Override
	protected void onActivityResult(
			int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 0:
					// The filter goes to the tab on screen, which is the tab whose index was sent
					// when the search was launched.
					BaseRecordFragment fragment = (BaseRecordFragment)fragmentHelper.getCurrentFragment();
					fragment.applyFilter(data);
					break;
			}
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if(checkedId == R.id.m_record_input) {
			fragmentHelper.switchTo(0);
			moveLine(0);
		} else if(checkedId == R.id.m_record_output) {
			fragmentHelper.switchTo(1);
			moveLine(1);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id  == R.id.title_id_left) {
			exitPage();
		} else if(id == R.id.title_id_right) {
			Intent intent = new Intent(this,SearchIORecordActivity.class);
			intent.putExtra("index",fragmentHelper.getCurrentIndex());
			launchForResult(intent,0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_record);
		initViews();
	}
}
