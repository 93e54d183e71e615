/*
 * Presents a menu of search entries for the courier user center and opens the matching screen for
 * each one, either from a tap on its row or from digit keys 1 to 7. Four of the tap paths first
 * report a "_center_search" analytics event through MobclickAgent, whose center_search attribute
 * names the entry; key presses open the same screens without reporting. The layout is picked from
 * a global flag before the views are bound, so both layouts have to hold every id bound here.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UserCenterSearchActivity extends PackActivity {

    /**
     * Only these four rows are kept in fields; the other clickable entries are looked up and given
     * a listener directly.
     */
    private RelativeLayout searchPointLayout, notOrderLayout, searchStopLayout, getOrderAreaLayout;

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        searchPointLayout = (RelativeLayout) findViewById(ResourceIds.Id2.search_point);
        notOrderLayout = (RelativeLayout) findViewById(ResourceIds.Id2.not_order);
        searchStopLayout = (RelativeLayout) findViewById(ResourceIds.Id2.search_stop);
        getOrderAreaLayout = (RelativeLayout) findViewById(ResourceIds.Id2.get_order_area);
        findViewById(ResourceIds.Id2.title_id_left).setOnClickListener(this);
        findViewById(ResourceIds.Id2.search_courier).setOnClickListener(this);
        searchPointLayout.setOnClickListener(this);
        notOrderLayout.setOnClickListener(this);
        searchStopLayout.setOnClickListener(this);
        getOrderAreaLayout.setOnClickListener(this);
        findViewById(ResourceIds.Id2.search_xieyi).setOnClickListener(this);
        findViewById(ResourceIds.Id2.search_chufa).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceIds.Id2.title_id_left) {
            this.finish();
        } else if (id == ResourceIds.Id2.search_point) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("center_search", "point");
            // Each of the four reported entries sends the same event id with a different
            // center_search value (point, notReturn, dangerous or arae), and the counted value is
            // always 0.
            MobclickAgent.onEventValue(getContext(), "_center_search", map, 0);
            openActivity(this, UserCenterPointSearchActivity.class);
        } else if (id == ResourceIds.Id2.search_courier) {
            openActivity(this, UserCenterSearchCourierActivity.class);
        } else if (id == ResourceIds.Id2.not_order) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("center_search", "notReturn");
            MobclickAgent.onEventValue(getContext(), "_center_search", map, 0);
            openActivity(this, UserNotReturnActivity.class);
        } else if (id == ResourceIds.Id2.search_stop) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("center_search", "dangerous");
            MobclickAgent.onEventValue(getContext(), "_center_search", map, 0);
            openActivity(this, UserStopGoodsActivity.class);
        } else if (id == ResourceIds.Id2.get_order_area) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("center_search", "arae");
            MobclickAgent.onEventValue(getContext(), "_center_search", map, 0);
            openActivity(this, UserGetAndSendAreaSearchActivity.class);
        } else if (id == ResourceIds.Id2.search_xieyi) {
            // The search_xieyi entry opens the same screen as search_stop but passes index 1,
            // while search_stop sends no extra.
            Intent intent = new Intent(this, UserStopGoodsActivity.class);
            intent.putExtra("index", 1);
            launch(intent);
        } else if (id == ResourceIds.Id2.search_chufa) {
            launch(new Intent(this, OutLinePunishmentActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // baQiangEnabled is read once here to choose the layout, so a change to it takes effect
        // only when the activity is created again.
        if(CompontApplication.baQiangEnabled){
            setContentView(ResourceIds.Layout2.activity_user_center_search_baqiang);
        }else{
            setContentView(ResourceIds.Layout2.activity_user_center_search);
        }
        // bindTitleViews is called by hand after the layout is set because it looks up views in
        // that layout.
        bindTitleViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key codes 8 to 14 are Android's KEYCODE_1 to KEYCODE_7, and each maps to the same target
        // as one of the tap entries above.
        switch (keyCode) {
            case 8: // 数字键1
                openActivity(this, UserCenterPointSearchActivity.class);
                break;
            case 9: // 数字键2
                openActivity(this, UserCenterSearchCourierActivity.class);
                break;
            case 10: // 数字键3
                openActivity(this, UserNotReturnActivity.class);
                break;
            case 11: // 数字键4
                openActivity(this, UserStopGoodsActivity.class);
                break;
            case 12: // 数字键5
                openActivity(this, UserGetAndSendAreaSearchActivity.class);
                break;
            case 13: // 数字键6
                Intent intent = new Intent(this, UserStopGoodsActivity.class);
                intent.putExtra("index", 1);
                launch(intent);
                break;
            case 14: // 数字键7
                launch(new Intent(this, OutLinePunishmentActivity.class));
                break;
            default:
                break;
        }
        // Every key, handled or not, still goes to the superclass, so its default handling such as
        // the back key is kept and its return value is what the caller sees.
        return super.onKeyDown(keyCode, event);
    }

}
