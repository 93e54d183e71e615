/*
 * Lists the contacts saved in the session as a JSON object under savedContacts, filters them by
 * name as the user types, and returns the tapped contact as a JSON string in the data extra with
 * RESULT_OK. allContacts holds every saved contact, and shownContacts holds the filtered subset
 * the adapter displays; initData fills both. deleteHandler is handed to the adapter and, on
 * message 0 carrying a row position, removes that contact from the stored object, both lists and
 * the screen.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.oem.courier.R;
import com.pack.oem.courier.adapter.AddressContactAdapter;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactsActivity extends PackActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts_layout);
		bindTitleViews();
		bindClickListeners();
		// bindTitleViews runs first because bindClickListeners and initData both use the views it
		// looks up.
		initData();
	}

	@Override
	protected void bindTitleViews() {
		super.bindTitleViews();
		listView = (ListView) findViewById(R.id.listView);
		searchBox = (EditText) findViewById(R.id.et);
		emptyHint = (TextView) findViewById(R.id.tvEmptyHint);
	}

	@Override
	protected void initData() {
		super.initData();
		String contacts = getSession().getString(this, "savedContacts", "");
		try {
			// A stored string that is not a JSON object makes this throw; savedContacts then stays
			// null and both lists stay empty, so the empty hint shows.
			savedContacts = new JSONObject(contacts);
			Iterator<String> keyIter = savedContacts.keys();
			while (keyIter.hasNext()) {
				String key = keyIter.next();
				// Each key maps to one contact object; list order follows the JSONObject's key
				// iteration.
				JSONObject obj = savedContacts.getJSONObject(key);
				allContacts.add(obj);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		shownContacts.addAll(allContacts);
		adapter = new AddressContactAdapter(shownContacts, this);
		adapter.handler = deleteHandler;
		listView.setAdapter(adapter);
		emptyHint.setVisibility(shownContacts.size() == 0 ? View.VISIBLE : View.GONE);
	}

	private JSONObject savedContacts;
	private ArrayList<JSONObject> allContacts = new ArrayList<>();
	private ArrayList<JSONObject> shownContacts = new ArrayList<>();
	private ListView listView;
	private EditText searchBox;
	private AddressContactAdapter adapter;

	private TextView emptyHint;

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		switch (arg0.getId()) {
			default:
				break;
		}
	}

	private Handler deleteHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				int pos = msg.arg1;
				// arg1 is a position in shownContacts, the filtered list, not in allContacts.
				JSONObject obj = shownContacts.get(pos);
				// The storage key is rebuilt by joining name, phone, area and address, e.g. Ann,
				// 123, X and Y give Ann123XY; the stored entry is removed only if it was saved
				// under exactly this key.
				String key = JsonUtils.getStringOrEmpty(obj, "name") + JsonUtils.getStringOrEmpty(obj, "phone")
						+ JsonUtils.getStringOrEmpty(obj, "area") + JsonUtils.getStringOrEmpty(obj, "address");
				savedContacts.remove(key);
				getSession().putString(ContactsActivity.this, "savedContacts", savedContacts.toString());
				// JSONObject does not override equals, so these removals match the exact instance
				// shown in the tapped row.
				allContacts.remove(obj);
				shownContacts.remove(obj);
				adapter.notifyDataSetChanged();
				emptyHint.setVisibility(shownContacts.size() == 0 ? View.VISIBLE : View.GONE);
			}
		}
	};

	@Override
	protected void bindClickListeners() {
		super.bindClickListeners();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// Row positions index shownContacts, so the returned contact is the one visible in
				// the filtered list.
				JSONObject obj = shownContacts.get(arg2);
				Intent intent = new Intent();
				intent.putExtra("data", obj.toString());
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		searchBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int arg2, int arg3) {

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {
				shownContacts.clear();
				// Filtering is a case-sensitive substring match of the trimmed text against each
				// contact's name, e.g. "an" matches "Jane" but not "Andy"; blank text restores
				// every contact.
				String key = searchBox.getText().toString().trim();
				if (key.length() == 0) {
					shownContacts.addAll(allContacts);
				} else {
					for (int i = 0; i < allContacts.size(); i++) {
						JSONObject obj = allContacts.get(i);
						if (JsonUtils.getStringOrEmpty(obj, "name").contains(key)) {
							shownContacts.add(obj);
						}
					}
				}
				adapter.notifyDataSetChanged();
				emptyHint.setVisibility(shownContacts.size() == 0 ? View.VISIBLE : View.GONE);
			}
		});
		findViewById(R.id.title_id_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The title's back button leaves without setting a result.
				exitPage();
			}
		});
	}
}
