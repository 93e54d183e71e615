/*
 * Lets the user pick more home-screen tools to add. It reads the tools already saved under the
 * session key "HomeFragmentTools" as a JSON array of names. Every name in PayTypeHelper.toolNames
 * that is not yet saved is shown in a grid, and tapping a cell toggles it in selectedTools. When
 * the saved count equals the number of known tools, the grid container is hidden and the no-data
 * text is shown instead. Pressing the complete button appends the selected names, writes the array
 * back to the same key and finishes with RESULT_OK.
 */
package com.pack.oem.courier.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pack.oem.courier.ResourceIds.Drawable2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.PayTypeHelper;
import com.ralsania.mode.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页添加工具
 */
public class AddToolsActivity extends PackActivity {

    /**
     * Grid rows built in initData, one map per unsaved tool: its name under "item_text" and its
     * image resource id under "item_image"; the adapter reads both keys.
     */
    private List<HashMap<String, Object>> items;
    private GridView gridView;
    private ToolGridAdapter adapter;
    private LayoutInflater inflater;
    private LinearLayout container;
    private TextView noDataView;
    /**
     * Names the user has tapped, kept free of duplicates by the adapter's click handler and
     * appended to toolsArray on completion.
     */
    private List<String> selectedTools = new ArrayList<String>();
    /**
     * Tools already saved in the session; it starts empty, so a missing or unparsable stored value
     * means every known tool is offered.
     */
    private JSONArray toolsArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setContentView(Layout2.add_tools);
    	inflater = LayoutInflater.from(AddToolsActivity.this);
    	// Order matters: the inflater and the views looked up in bindTitleViews must exist before
    	// initData toggles visibility and builds the adapter.
    	initHeader();
    	bindTitleViews();
    	initData();
    }

    private void initHeader() {
    	TextView tvTitle = (TextView) findViewById(Id2.tvTitle);
        tvTitle.setText("添加工具");
        findViewById(Id2.ibLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPage();
            }
        });
        // The complete button goes to this activity's onClick, which saves the selection.
        findViewById(Id2.complete).setOnClickListener(AddToolsActivity.this);
    }
    
    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        gridView = (GridView) findViewById(Id2.gridview);
        container = (LinearLayout) findViewById(Id2.container);
        noDataView = (TextView) findViewById(Id2.nodata);
    }
    
    @Override
    protected void initData() {
    	super.initData();
    	String calcRuleJson = getSession().getString(getContext(), "HomeFragmentTools", "");
    	if (!StringUtils.isBlank(calcRuleJson)) {
    		try {
				toolsArray = new JSONArray(calcRuleJson);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	
    	items = new ArrayList<HashMap<String, Object>>();
    	// Used as a set for quick membership tests: each saved name becomes a key with a
    	// placeholder value.
    	JSONObject checkedItems = new JSONObject();
    	for (int i = 0; i < toolsArray.length(); i++) {
    		try {
				checkedItems.put(toolsArray.getString(i), "a");
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	// Compares counts only; for example, with 8 known tools and 8 saved names, nothing is left
    	// to add, so the empty-state text replaces the grid.
    	if (toolsArray.length() == PayTypeHelper.toolNames.length()) {
    		container.setVisibility(View.GONE);
    		noDataView.setVisibility(View.VISIBLE);
    	} else {
    		container.setVisibility(View.VISIBLE);
    		noDataView.setVisibility(View.GONE);
			for (int i = 0; i < PayTypeHelper.toolNames.length(); i++) {
				try {
					String itemText = null;
					itemText = PayTypeHelper.toolNames.getString(i);
					// Skips tools already saved; a name missing from toolImages makes getInt
					// throw, and that tool is logged and left out.
					if (!checkedItems.has(itemText)) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("item_text", itemText);
						map.put("item_image", PayTypeHelper.toolImages.getInt(itemText));
						items.add(map);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			adapter = new ToolGridAdapter();
			gridView.setAdapter(adapter);
    	}
    }
    
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == Id2.complete) {
			// An empty selection is refused with a toast asking for at least one tool.
			if (selectedTools.size() == 0) {
				showShortToast("请至少选择一个需要添加的工具");
			} else {
				for (String tool : selectedTools) {
					// Empty names are not stored.
					if (tool.length() > 0) {
						toolsArray.put(tool);
					}
				}
				getSession().putString(getContext(), "HomeFragmentTools", toolsArray.toString());
				// Tells the caller that the saved tool list changed.
				setResult(Activity.RESULT_OK, new Intent());
				exitPage();
			}
		}
	}
    
    /**
     * Adapts items to grid cells; selection lives in selectedTools rather than in the views, so
     * each newly built cell reads its state back from that list.
     */
    private class ToolGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }
        @Override
        public Object getItem(int position) {
            return items.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated for every position.
            final View view = inflater.inflate(Layout2.add_grid_item, null);
            ImageView imgTag = (ImageView) view.findViewById(Id2.item_image);
            TextView textTag = (TextView) view.findViewById(Id2.item_text);
            HashMap<String, Object> map = items.get(position);
            final String text = (String) map.get("item_text");
            final LinearLayout container= (LinearLayout) view.findViewById(Id2.container);
            container.setOnClickListener(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				// Tapping toggles the cell: a selected cell loses its background and its name
    				// is removed; an unselected one gets the highlight and its name is added once.
    				if (container.isSelected()) {
    					container.setSelected(false);
    					container.setBackgroundResource(0);
    					if (selectedTools.contains(text)) {
    						selectedTools.remove(text);
    					}
    				} else {
    					container.setSelected(true);
    					container.setBackgroundResource(Drawable2.home_tool_selected);
    					if (!selectedTools.contains(text)) {
    						selectedTools.add(text);
    					}
    				}
    			}
            });
            int image = (Integer) map.get("item_image");
            imgTag.setImageResource(image);
            textTag.setText((CharSequence) map.get("item_text"));
            // Restores the highlight for tools chosen before the grid redrew this cell.
            if (selectedTools.contains(text)) {
                container.setSelected(true);
                container.setBackgroundResource(Drawable2.home_tool_selected);
            }
            return view;
        }
    }
}
