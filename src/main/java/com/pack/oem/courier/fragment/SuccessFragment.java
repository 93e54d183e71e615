/*
 * Shows a fixed success layout: it inflates it into rootView, then returns whatever
 * PackFragment.onCreateView produces.
 */
package com.pack.oem.courier.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.base.PackFragment;

public class SuccessFragment extends PackFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is assigned before super.onCreateView runs, so the base class sees the inflated
        // layout.
        rootView = inflater.inflate(ResourceIds.Layout2.success_fragment, null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
