/*
 * Fills a list of courier task orders, where each row shows order time, an order-type icon, sender
 * and receiver addresses, distance, priority or status text, remark, pickup time and an optional
 * timeout hint. Accepting a row posts its order number to the server's /order/acpt path; on
 * success the order is dropped from this list and from the ExpressManager task list. Navigation
 * reads the installed map apps from MapNavigator and keeps the row's address in a field. That
 * address goes to Baidu Map directly, to an AMap POI search answered in onPoiSearched, or to the
 * platform Geocoder before Google Maps opens. Callers set autoSelect, selectionStates and
 * monitorConfig directly, and monitorConfig drives the timeout hint.
 */
package com.pack.oem.courier.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.TaskExpress;
import com.pack.oem.courier.fragment.ExpressSendListFragment;
import com.pack.oem.courier.receiver.ExpressManager;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.pack.oem.courier.util.MapNavigator;
import com.pack.oem.courier.util.PayTypeHelper;
import com.umeng.analytics.MobclickAgent;
import com.ralsania.mode.adapter.BaseListAdapter;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.callback.OnOrderAcceptedListener;
import com.ralsania.mode.callback.ProgressHost;
import com.ralsania.mode.util.Logger;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务列表适配器
 *
 */
public class TaskExpressAdapter extends BaseListAdapter<TaskExpress> implements
    PoiSearch.OnPoiSearchListener {

  /**
   * poiQuery is replaced on each AMap search and compared in onPoiSearched, so only results for
   * the latest query are acted on.
   */
  private PoiSearch poiSearch;
  private PoiSearch.Query poiQuery;
  /**
   * address and navApps carry the clicked row's address and the map app list from the click
   * handler to navigateToMap and onPoiSearched.
   */
  private String address;
  private ArrayList<JSONObject> navApps;
  public boolean autoSelect = false;
  /**
   * Holds positions of checked rows; a key is present only while its box is checked, so every
   * stored value is true.
   */
  public Map<Integer, Boolean> selectionStates = new HashMap<>();
  public JSONObject monitorConfig;

  public TaskExpressAdapter(Context context, ArrayList<TaskExpress> list) {
    super(context, list);
  }

  /**
   * fullTimeFormat parses orderTime and the slot times built in getTimeoutText; shortTimeFormat
   * renders the row's displayed time.
   */
  SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
  SimpleDateFormat shortTimeFormat = new SimpleDateFormat("MM-dd HH:mm");

  /**
   * Works in whole epoch minutes (milliseconds / 1000 / 60), placing the monitoring slot's start
   * and end from monitorConfig on the order's calendar date. Any parse or lookup failure is caught
   * and leaves the text empty.
   */
  private String getTimeoutText(TaskExpress item) {
    // 返回如“6分后超时”、“已超时6分”之类的文字，已超时的显示为红色
    StringBuilder sb = new StringBuilder();
    try {
      String orderTimeStr = item.orderTime; // 时间格式为yyyy-MM-dd HH:mm:ss
      long orderTimeIn60s = fullTimeFormat.parse(orderTimeStr).getTime() / 1000 / 60;
      // 服务端加的时效
      int monitorTimeNum = JsonUtils.getIntOrMinusOne(monitorConfig, "MONITOR_TIME_NUM");
      // 生效时间段内的开始时间，如14:00
      String startTimeStr = JsonUtils.getStringOrEmpty(monitorConfig, "MONITOR_TIME_SLOT_START");
      // 生效时间段内的结束时间，如18:00
      String endTimeStr = JsonUtils.getStringOrEmpty(monitorConfig, "MONITOR_TIME_SLOT_END");

      String orderDate = orderTimeStr.split(" ")[0];

      String timeSlotStartStr = orderDate + " " + startTimeStr + ":00";
      long timeSlotStartIn60s = fullTimeFormat.parse(timeSlotStartStr).getTime() / 1000 / 60;
      // 1440 is the number of minutes in a day, so this is the slot start on the following day.
      long timeSlotStartIn60sNextDay = timeSlotStartIn60s + 1440;  // 与生效时间段第二天的开始时间对应

      String timeSlotEndStr = orderDate + " " + endTimeStr + ":00";
      long timeSlotEndIn60s = fullTimeFormat.parse(timeSlotEndStr).getTime() / 1000 / 60;

      long nowIn60s = System.currentTimeMillis() / 1000 / 60;


      // Same-day case: the deadline, counted from the later of order time and slot start, lands no
      // later than the slot end. For example, with slot 14:00–18:00 and 60 minutes allowed, an
      // order at 15:00 gets deadline 16:00, and at 16:10 the text reads 已超时10分.
      if (Math.max(orderTimeIn60s, timeSlotStartIn60s) + monitorTimeNum <= timeSlotEndIn60s) {
        // 本天生效时间段内超时
        long deadlineIn60s = 0;
        if (orderTimeIn60s <= timeSlotStartIn60s) {
          // 生效时间段前下单的，从生效时间段开始算起
          deadlineIn60s = timeSlotStartIn60s + monitorTimeNum;
        } else {
          // 从下单时间算起
          deadlineIn60s = orderTimeIn60s + monitorTimeNum;
        }

        if (nowIn60s > deadlineIn60s) {
          // 超时是否在当天生效时间段内
          if (nowIn60s > timeSlotEndIn60s) {
            // 超时是否在第二天生效时间段内
            if (nowIn60s > timeSlotStartIn60sNextDay) {
              // After the next day's slot opens, the overnight gap is subtracted. For example,
              // with deadline 16:00, end 18:00 and next start 14:00, at 14:30 the next day there
              // are 1350 elapsed minutes minus a 1200-minute gap, giving 150.
              long myTimeSlot = (timeSlotStartIn60sNextDay - timeSlotEndIn60s);
              long overTime = (nowIn60s - deadlineIn60s - myTimeSlot);
              sb.append("已超时" + overTime + "分");
            } else {
              // Between today's slot end and tomorrow's slot start, the overtime stays fixed at
              // the minutes from the deadline to the slot end.
              sb.append("已超时" + (timeSlotEndIn60s - deadlineIn60s) + "分");
            }
          } else {
            sb.append("已超时" + (nowIn60s - deadlineIn60s) + "分");
          }
        } else {
          sb.append((deadlineIn60s - nowIn60s) + "分后超时");
        }
      } else {
        // 隔天生效时间段内超时
        long deadlineIn60s = 0;
        // Next-day case: time still owed at today's slot end carries into the next slot. For
        // example, with slot 14:00–18:00 and 60 minutes allowed, an order at 17:30 uses 30 minutes
        // today and gets deadline 14:30 the next day, while an order at 19:00, after the end, gets
        // 15:00 the next day.
        if (orderTimeIn60s > timeSlotEndIn60s) {
          // 结束时间段外下单的，从生效时间段开始算起
          deadlineIn60s = timeSlotStartIn60sNextDay + monitorTimeNum;
        } else { // 结束时间段内下单的
          // 从下单时间算起
          deadlineIn60s = timeSlotStartIn60sNextDay + Math.max(orderTimeIn60s, timeSlotStartIn60s)
              + monitorTimeNum - timeSlotEndIn60s;
        }

        if (nowIn60s > deadlineIn60s) {
          sb.append("已超时" + (nowIn60s - deadlineIn60s) + "分");
        } else {
          sb.append((deadlineIn60s - nowIn60s) + "分后超时");
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

    return sb.toString();
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    // A ViewHolder is built once per inflated row and kept in its tag; a reused view fetches it
    // back instead of looking up its children again.
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = getInflater().inflate(
          ResourceIds.Layout2.item_express_task_new,
          null);
      holder.timeText = (TextView) convertView
          .findViewById(ResourceIds.Id2.express_task_time);
      holder.acceptButton = (TextView) convertView
          .findViewById(ResourceIds.Id2.task_item_acpt);
      holder.addressText = (TextView) convertView
          .findViewById(ResourceIds.Id2.item_express_address);
      holder.secondAddressText = (TextView) convertView
          .findViewById(ResourceIds.Id2.item_express_second_address);
      holder.typeText = (TextView) convertView
          .findViewById(ResourceIds.Id2.express_task_type);
      holder.remarkLayout = (LinearLayout) convertView
          .findViewById(ResourceIds.Id2.beizhu_linear);
      holder.remarkText = (TextView) convertView
          .findViewById(ResourceIds.Id2.beizhu_tv);
      holder.orderTypeIcon = (ImageView) convertView
          .findViewById(ResourceIds.Id2.ivOrderType);
      holder.distanceText = (TextView) convertView
          .findViewById(ResourceIds.Id2.task_item_distance);
      holder.timeoutHintText = (TextView) convertView
          .findViewById(ResourceIds.Id2.tvOrderTimeHint);

      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    final TaskExpress item = getItem(position);

    // While autoSelect is on, the row's check box records its position in selectionStates.
    CheckBox check = (CheckBox) convertView.findViewById(ResourceIds.Id2.express_task_item_check);
    // The listener is removed before setChecked, so restoring a recycled row's state cannot write
    // into selectionStates through the previous position's listener.
    check.setOnCheckedChangeListener(null);
    check.setChecked(selectionStates.containsKey(position));
    check.setVisibility(autoSelect ? View.VISIBLE : View.GONE);
    check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
          selectionStates.put(position, true);
        } else {
          selectionStates.remove(position);
        }
      }
    });

    // The raw orderTime stays on screen when it cannot be parsed.
    String displayTime = item.orderTime;
    try {
      // 时间显示为06-22 19:15
      Date time = fullTimeFormat.parse(item.orderTime);
      displayTime = shortTimeFormat.format(time);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    holder.timeText.setText(displayTime);
    // 根据下单方式，显示不同的图标
    if ("2".equals(item.orderType)) {
      if ("0".equals(item.isSpellType)) { // 非拼单
        holder.orderTypeIcon.setImageResource(ResourceIds.Drawable2.car_car_red);
      } else { // 拼单
        holder.orderTypeIcon.setImageResource(ResourceIds.Drawable2.car_car);
      }
    } else {
      holder.orderTypeIcon.setImageResource(ResourceIds.Drawable2.car_man);
    }

    holder.acceptButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        MobclickAgent.onEventValue(TaskExpressAdapter.this
            .getContext(), "_getOrder", null, 0);
        // The context is cast to SecondMainActivity, so the accept button works only when the
        // adapter was built with that activity.
        CourierRequest request = new CourierRequest(
            (SecondMainActivity) getContext(),
            new OnOrderAcceptedListener() {

              @Override
              public void onResponse(int successResponse, ResponseBean response,
                  boolean success) {
                if (success) {
                  if (PayTypeHelper.isPriority(CompontApplication.getInstance().getPreferences(), context, item.timeType)) {
                    CompontApplication.playSound(13);
                  }
                  Toast.makeText(
                      getContext(),
                      getContext().getResources().getString(
                          ResourceIds.StringIds.dialog_success_taskExpress),
                      Toast.LENGTH_SHORT).show();
                  // After a successful accept, the order leaves this list and the shared task
                  // list, and ExpressSendListFragment.needReload is raised.
                  ExpressSendListFragment.needReload = true;
                  // remove(position) takes the row out of this adapter's list, and the object it
                  // returns is then removed from the shared task list; position is the value
                  // captured when this row was bound.
                  ExpressManager.getTaskExpresses().remove(getItems().remove(position));
                  notifyDataSetChanged();
                }
              }
            }, ResourceIds.StringIds.dialog_wait_taskExpress,
            ResourceIds.StringIds.dialog_fail_taskExpress,
            0);

        RequestParams params = new RequestParams();
        params.addBodyParameter("orderNo", item.expressId);
        params.addBodyParameter("rev", "0");
        request.request(
            getContext().getResources()
                .getString(ResourceIds.StringIds.server_url)
                + "/order/acpt", params);
      }
    });

    // With use_google_locate, each address is built as street, then area with dashes turned into
    // commas, then post code. An empty pair falls back to CompontApplication.packagePath, and if
    // that is null the view keeps whatever text it already had.
    if (getContext().getResources().getBoolean(
        ResourceIds.Bool.use_google_locate)) {
      // 若没有发件地址，则显示应用中保存的地址
      if (!TextUtils.isEmpty(item.addr + item.addrExf)) {
        holder.addressText.setText(item.addr);
        String area = item.addrExf.replace("-", ",");
        // 发件人地址
        holder.addressText.append(" ");
        holder.addressText.append(area);
        holder.addressText.append(" " + item.sendPostCode);
      } else if (CompontApplication.packagePath != null) {
        holder.addressText.setText(CompontApplication.packagePath);
      }
      // 若没有收件地址，则显示应用中保存的地址
      if (!TextUtils.isEmpty(item.revAddr + item.revAddrExf)) {
        holder.secondAddressText.setText(item.revAddr);
        String area = item.revAddrExf.replace("-", ",");
        // 收件人地址
        holder.secondAddressText.append(" ");
        holder.secondAddressText.append(area);
        holder.secondAddressText.append(" " + item.revPostCode);
      } else if (CompontApplication.packagePath != null) {
        holder.secondAddressText.setText(CompontApplication.packagePath);
      }
    } else {
      // 发件人地址
      holder.addressText.setText(item.addrExf + item.addr);
      // 收件人地址
      String secondAddress = item.addressExf + item.address;
      // A receiver address that is blank after trimming shows 暂无 instead.
      if (!secondAddress.trim().equals("")) {
        holder.secondAddressText.setText(secondAddress);
      } else {
        holder.secondAddressText.setText("暂无");
      }
    }

    String distance = ExpressManager.getDistanceByOrderNo(item.expressId);
    holder.distanceText.setText(distance);
    // An empty distance string hides the distance view.
    holder.distanceText.setVisibility(distance.length() == 0 ? View.GONE : View.VISIBLE);

    // typeText is cleared first because both branches build it with append on a possibly recycled
    // view.
    holder.typeText.setText("");
    Logger.d("判断itemFirst");
    if (PayTypeHelper.isPriority(CompontApplication.getInstance()
        .getPreferences(), getContext(),
        item.timeType)) {
      // Priority orders show 优先送 in red at 13sp; other orders show item status, then time type, in
      // gray at 12sp.
      holder.typeText.setTextColor(Color.RED);
      holder.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      holder.typeText.append("优先送");
    } else {
      holder.typeText.setTextColor(getContext().getResources().getColor(ResourceIds.Color2.word_gray));
      holder.typeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      if (item.itemStatus != null && !item.itemStatus.equals("")) holder.typeText.setText(item.itemStatus + " ");
      if (item.timeType != null && item.timeType.length() > 0) holder.typeText.append(item.timeType);
    }
    String remark = item.remark;
    Logger.d("beizhu=" + remark);
    if (remark.equals(""))
      holder.remarkLayout.setVisibility(View.GONE);
    else {
      holder.remarkLayout.setVisibility(View.VISIBLE);
      holder.remarkText.setText(remark);
    }

    // A non-empty doorTime shows the pickup-time row with its text; otherwise the row is hidden.
    if (item.doorTime.length() > 0) {
      convertView.findViewById(ResourceIds.Id2.ll_door).setVisibility(View.VISIBLE);
      ((TextView) convertView.findViewById(ResourceIds.Id2.item_express_door_time)).setText("上门取件时间:" + item.doorTime);
    } else {
      convertView.findViewById(ResourceIds.Id2.ll_door).setVisibility(View.GONE);
    }
    // The sender address as displayed is stored in the navigation button's tag, so a click
    // navigates to this row's address rather than to whatever the shared field holds.
    convertView.findViewById(ResourceIds.Id2.item_express_nav_addr).setTag(holder.addressText.getText()
        .toString());
    convertView.findViewById(ResourceIds.Id2.item_express_nav_addr).setOnClickListener(
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            navApps = MapNavigator.mapAppList;
            // With no map app a toast is shown; with exactly one, that app is used directly; with
            // several, the user picks one by name from a dialog.
            if (navApps.size() == 0) {
              Toast.makeText(getContext(), "您尚未安装地图软件", Toast.LENGTH_SHORT).show();
            } else {
              address = v.getTag().toString();
              if (navApps.size() == 1) {
                try {
                  navigateToMap(0);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              } else {
                String[] navAppNames = new String[navApps.size()];
                for (int i = 0; i < navApps.size(); i++) {
                  try {
                    // A name that cannot be read stays null in the dialog's list.
                    navAppNames[i] = navApps.get(i).getString("name");
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                }

                new AlertDialog.Builder(getContext())
                    .setTitle("请选择导航软件")
                    .setItems(
                        navAppNames,
                        new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(
                              DialogInterface dialog,
                              int whichButton) {
                            try {
                              navigateToMap(whichButton);
                            } catch (JSONException e) {
                              e.printStackTrace();
                            }
                          }
                        }).show();
              }
            }
          }
        });

    // The hint is cleared first so a recycled row shows nothing when monitoring is off; when
    // MONITOR_ON_OFF is 1, the hint turns red once it contains 已超时.
    holder.timeoutHintText.setText("");
    // 设置超时提示
    if (JsonUtils.getIntOrMinusOne(monitorConfig, "MONITOR_ON_OFF") == 1) {
      String timeoutText = getTimeoutText(item);
      holder.timeoutHintText.setText(timeoutText);
      if (timeoutText.contains("已超时")) {
        holder.timeoutHintText.setTextColor(Color.RED);
      } else {
        holder.timeoutHintText.setTextColor(context.getResources().getColor(ResourceIds.Color2.colorStyle));
      }
    }


    return convertView;
  }

  /**
   * Caches a row's child views so recycled rows skip findViewById for these.
   */
  private final class ViewHolder {

    TextView timeText;
    TextView addressText;
    TextView secondAddressText;
    TextView typeText;
    TextView acceptButton;
    LinearLayout remarkLayout;
    TextView remarkText;
    ImageView orderTypeIcon;
    TextView distanceText;
    TextView timeoutHintText;
  }

  /**
   * Dispatches on the chosen app's id. Baidu Map receives the address text, AMap starts an
   * asynchronous POI search (page 0, two results, not limited to a city) that finishes in
   * onPoiSearched, and Google Maps gets coordinates from googleGeocode under a progress dialog;
   * any other id does nothing.
   */
  private void navigateToMap(int index) throws JSONException {
    if (index < 0 || index > navApps.size()) return;
    JSONObject app = navApps.get(index);
    if ("com.baidu.BaiduMap".equals(app.getString("id"))) {
      MapNavigator.navigateWithBaiduMap(getContext(), address);
    } else if ("com.autonavi.minimap".equals(app.getString("id"))) {
      poiQuery = new PoiSearch.Query(address, "", "");
      poiQuery.setPageSize(2);
      poiQuery.setPageNum(0);
      poiQuery.setCityLimit(false);
      poiSearch = new PoiSearch(getContext(), poiQuery);
      poiSearch.setOnPoiSearchListener(this);
      poiSearch.searchPOIAsyn();
      // With useCoordsOnly false, onPoiSearched opens AMap with the POI title and coordinates.
      useCoordsOnly = false;
      Toast.makeText(getContext(), "正在搜索地址...", Toast.LENGTH_LONG).show();
    } else if ("com.google.android.apps.maps".equals(app.getString("id"))) {
      ((ProgressHost) getContext()).showProgress("正在获取经纬度", null);
      googleGeocode(address);
    }
  }

  /**
   * Decides what onPoiSearched opens for a found POI: Google Maps with coordinates when set, AMap
   * with title and coordinates otherwise.
   */
  private boolean useCoordsOnly = false;

  /**
   * The lookup runs synchronously on the calling thread. The progress shown by navigateToMap is
   * dismissed afterwards through ActivityHost, so the context must implement both ProgressHost and
   * ActivityHost.
   */
  private void googleGeocode(String address) {
    Logger.d("googleGeoCoder start");
    Geocoder geocoder = new Geocoder(getContext(), Locale.getDefault());
    List<Address> addresses;
    try {
      // Up to 2 matches are requested and only the first is used; no match shows the map
      // search's alert, an IOException shows a toast.
      addresses = geocoder.getFromLocationName(address, 2);

      if (addresses != null && addresses.size() > 0) {
        Address addr = addresses.get(0);
        Logger.d("in googleGeoCoder:\n" + addr.toString());
        MapNavigator.navigateWithGoogleMaps(getContext(), addr.getLatitude(), addr.getLongitude());
      } else {
        Logger.d("addresses size = 0");
        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("地图无法搜索到此地址")
            .setPositiveButton("知道了", null).show();
      }
    } catch (IOException e) {
      e.printStackTrace();
      Toast.makeText(getContext(), "获取经纬度失败", Toast.LENGTH_SHORT).show();
    }
    ((ActivityHost) getContext()).dismissProgress();
    Logger.d("googleGeoCoder end");
  }

  /**
   * Acts only on rCode 1000 with a non-null result whose query equals the current poiQuery, which
   * drops answers to older searches. The first POI is used, and an empty list shows the not-found
   * alert.
   */
  @Override
  public void onPoiSearched(PoiResult result, int rCode) {
    if (rCode == 1000) {
      if (result != null && result.getQuery() != null) {// 搜索poi的结果
        if (result.getQuery().equals(poiQuery)) {// 是否是同一条
          List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
          if (poiItems != null && poiItems.size() > 0) {
            PoiItem poi = poiItems.get(0);
            if (useCoordsOnly) {
              MapNavigator.navigateWithGoogleMaps(getContext(), poi.getLatLonPoint().getLatitude(), poi
                  .getLatLonPoint().getLongitude());
            } else {
              MapNavigator.navigateWithAmap(getContext(), poi.getTitle(), poi.getLatLonPoint().getLatitude(),
                  poi.getLatLonPoint().getLongitude());
            }
          } else {
            new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("地图无法搜索到此地址")
                .setPositiveButton("知道了", null).show();
          }
        }
      }
    }
  }

  /**
   * Empty: single-item POI results trigger nothing.
   */
  @Override
  public void onPoiItemSearched(PoiItem item, int rCode) {
  }
}
