/*
 * Hosts a single DotOneFragment through a FragmentSwitcher2 placed in the layout's container, and
 * gives the title bar's back button its own listener. That listener leaves the page when the
 * switcher is on index 0 and otherwise returns to index 0.
 */
package com.pack.oem.courier.activity;

import android.os.Bundle;
import android.view.View;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.adapter.FragmentSwitcher2;
import com.pack.oem.courier.base.PackFragmentActivity;
import com.pack.oem.courier.fragment.DotOneFragment;
import com.ralsania.mode.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UserCenterPointSearchActivity extends PackFragmentActivity {
    private List<BaseFragment>        fragments;
    public FragmentSwitcher2          fragmentSwitcher;
    public String keyword;
    @Override
    protected void initViews() {
        super.initViews();
        fragments = new ArrayList<BaseFragment>();
        fragments.add(new DotOneFragment());
        // The cast holds because the list is created as an ArrayList just above.
        fragmentSwitcher = new FragmentSwitcher2(this, (ArrayList<BaseFragment>) fragments,
                                               ResourceIds.Id2.container);

        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (fragmentSwitcher.getCurrentIndex() == 0) {
                    exitPage();
                } else {
                    fragmentSwitcher.switchTo(0);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs, since initViews looks up the container and
        // the title button in it.
        setContentView(ResourceIds.Layout2.activity_user_center_point_search);
        initViews();
    }

 
}
