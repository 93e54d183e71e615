/*
 * Finds which of three map apps are installed and starts navigation in each through its own URI
 * scheme; a separate helper maps a weight to a tier number. getInstalledMapApps fills the shared
 * static mapAppList with one JSONObject per installed app, holding "id" (package name) and "name"
 * (app label). It returns that same list, so earlier callers see it change on the next call. Each
 * navigate method builds its URI by plain string concatenation without encoding, and they differ
 * in which start failures they catch.
 */
package com.pack.oem.courier.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ralsania.mode.util.Logger;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MapNavigator {
    static public ArrayList<JSONObject> mapAppList = new ArrayList<JSONObject>();  // 手机上已安装的地图App

    /**
     * Heavier weights give lower tiers: up to 10 returns 19, each larger band returns one less,
     * and above 1000000 returns 2. For example 30 falls in the 25 to 50 band and returns 17. Zero
     * and negative weights land in the first band.
     */
    public static int getWeightTier(int weight)
    {
        int state=0;
        if(weight<=10){
            state=19;
        }else if(weight>10&&weight<=25){
            state=18;
        }else if(weight>25&&weight<=50){
            state=17;
        }else if(weight>50&&weight<=100){
            state=16;
        }else if(weight>100&&weight<=200){
            state=15;
        }else if(weight>200&&weight<=500){
            state=14;
        }else if(weight>500&&weight<=1000){
            state=13;
        }else if(weight>1000&&weight<=2000){
            state=12;
        }else if(weight>2000&&weight<=5000){
            state=11;
        }else if(weight>5000&&weight<=10000){
            state=10;
        }else if(weight>10000&&weight<=20000){
            state=9;
        }else if(weight>20000&&weight<=30000){
            state=8;
        }else if(weight>30000&&weight<=50000){
            state=7;
        }else if(weight>50000&&weight<=100000){
            state=6;
        }else if(weight>100000&&weight<=200000){
            state=5;
        }else if(weight>200000&&weight<=500000){
            state=4;
        }else if(weight>500000&&weight<=1000000){
            state=3;
        }else if(weight>1000000){
            state=2;
        }else{
            state=20;
        }
        return state;
    }

    /**
     * 取手机上已经安装了的地图App
     */
    public static ArrayList<JSONObject> getInstalledMapApps(Context context) {
        ArrayList<String> mapAppPkgNameList = new ArrayList<String>();

        // 百度地图、高德地图、谷歌地图
        mapAppPkgNameList.add("com.baidu.BaiduMap");
        mapAppPkgNameList.add("com.autonavi.minimap");
        mapAppPkgNameList.add("com.google.android.apps.maps");

        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        Logger.d("packageInfos.size=" + packageInfos.size());
        // Clearing first keeps repeated calls from adding duplicates.
        mapAppList.clear();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                // The label is looked up for every installed package, even ones that are not map
                // apps.
                String appName = pm.getApplicationLabel(packageInfos.get(i).applicationInfo).toString();

                if (mapAppPkgNameList.contains(packageName)) {
                    // 放入已安装列表
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("id",packageName);
                        jsonObject.put("name",appName);
                        mapAppList.add(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        return mapAppList;
    }

    /**
     * 使用谷歌地图进行导航
     */
    public static void navigateWithGoogleMaps(Context context, double toLatitude,
                                              double toLongitude) {
        try {
            // The destination is passed as latitude and longitude text. Because the package is
            // set, a missing app makes startActivity throw, and the catch swallows it.
            Uri uri = Uri.parse("google.navigation:q=" + toLatitude + "," + toLongitude);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.setPackage("com.google.android.apps.maps"); // 设置使用谷歌地图进行导航
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用百度地图进行导航
     *
     * @param uri 终点
     */
    public static void navigateWithBaiduMap(Context context, String uri) {
        try {
            // Intent.getIntent parses the intent: URI text, with uri inserted unencoded as the
            // destination. Only URISyntaxException is caught, so a start failure reaches the
            // caller.
            Intent intent = Intent.getIntent("intent://map/direction?destination="
                    + uri + "&mode=driving&" + "&src=DemoApp#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用高德地图进行导航
     */
    public static void navigateWithAmap(Context context, String poiName,
                                        double toLatitude, double toLongitude) {

        Intent navi = new Intent();
        navi.setAction(Intent.ACTION_VIEW);
        navi.addCategory(Intent.CATEGORY_DEFAULT);
        // Nothing is caught here, so a startActivity failure, such as when no app handles the
        // scheme, propagates to the caller, and the log line runs only after a successful start.
        Uri uriAmap = Uri.parse("androidamap://navi?" + "sourceApplication=DemoApp"
                + "&poiname=" + poiName + "&lat=" + toLatitude + "&lon="
                + toLongitude + "&dev=1" + "&amp;style=2");

        navi.setData(uriAmap);
        context.startActivity(navi);
        Logger.d(uriAmap.toString());

    }

}
