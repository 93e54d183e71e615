package storemanager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class InputRcordFragment extends BaseRecordFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must be set before super.onCreateView, because initViews and the io parameter read it.
		ioType = "I";
		return super.onCreateView(inflater, container, savedInstanceState);
	}

}
