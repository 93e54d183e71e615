/*
 * Holds SDK-wide settings in static fields, builds SDK storage paths and produces the negotiation
 * packet. The path helpers combine external storage, rootFolder and UserSession's default app id.
 * buildProtocolPacket turns device details into JSON and hands them to UGoManager. A singleton
 * created on first use also carries a Context and an ExtendedPacket for callers that share them.
 */
package com.yx.core2;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.gl.softphone.CallTypes;
import com.gl.softphone.UGoManager;
import com.yx.core3.UserSession;
import com.yx.c.packet.ExtendedPacket;
import com.yx.util.AppLogger;
import com.yx.util.DeviceUtil;
import com.yx.util.NetworkUtil;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig {
    /**
     * Sdk版本名称
     */
    public static String sdkVersion = "4.6.0";
    /**
     * 通信协议版本号
     */
    public static String protocolVersion = "1.6.0";

    /**
     * 客户端类型
     */
    public static String clientType = "1";
    /**
     * 编译号
     */
    public static String buildId = "58_SDK_0_1";
    /**
     * 操作系统
     */
    public static String osName = "android";
    /**
     * 业务平台id
     */
    public static String appId = "YOUR_APP_ID";
    /**
     * 渠道号
     */
    public static String channel = "";

    /**
     * 产品id
     */
    public static String productId = "58";

    /** 协议包数据 */
	private ExtendedPacket dataHelper = new ExtendedPacket();

    /**
     * 日志TAG（为null）
     */
    private static final String nullTag = null;
    /**
     * SDK 在SD卡上的根目录名字
     */
    private static final String rootFolder = "TAG_USDK";

    /**
     * TAG_USDK日志TAG
     */
    public static  String usdkTag = "TAG_USDK";
    /**
     * TAG_USDKTCPMANAGER日志TAG
     */
    public static  String usdkTcpManagerTag = "TAG_USDKTCPMANAGER";
    /**
     * TAG_UGOSERVE日志TAG
     */
    public static  String ugoServeTag = "TAG_UGOSERVE";

    /**
     * 标志位
     */
    public static int flags = 0;

    /**
     * SDK 主目录
     */
    public static String sdkHome;

    private String label = null;

    /**
     * Context上下文对象
     */
    private Context context = null;

    /**
     * 返回图片路径
     * 
     * @return String
     */
    public static String getImageDir() {
        // Builds on getStorageRoot, so the path includes the app id: storage at
        // /storage/emulated/0 with app id abc gives /storage/emulated/0/TAG_USDK/abc/image.
        return (getStorageRoot() + "/" + "image");
    }

    /**
     * 返回联系人图片路径
     *
     * @return String
     */
    public static String getContactsImageDir() {
        return (getStorageRoot() + "/" + "contacts"+"/" + "image");
    }

    /**
     * SD根目录
     * 
     * @return String
     */
    public static String getStorageRoot() {
        // This is the root only when reading external storage throws; the app id from UserSession
        // is appended in either case.
        String storageRoot = "/mnt";

        try {
            storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        } catch (Exception e) {
            AppLogger.logInfo(usdkTag, "e=" + e.getMessage());
        }
        String appId = UserSession.getInstance().getDefaultAppId();
        return (storageRoot + "/" + rootFolder + "/" + appId);
    }

    /**
     * 返回日志路径 路径：rootFolder/appId/log
     * 
     * @return String
     */
    public static String getLogDir() {
        String appId = UserSession.getInstance().getDefaultAppId();
        // Unlike the image paths, this one has no storage root in front, so it is relative and
        // starts at rootFolder.
        return (rootFolder + "/" + appId + "/" + "log");
    }

    /**
     * 获取Crash日志路径
     *
     * 路径：rootFolder/appId/log/crash
     *
     * @return String
     */
    public static String getCrashDir() {
        String appId = UserSession.getInstance().getDefaultAppId();
        // Also relative: app id abc gives TAG_USDK/abc/log/crash.
        return (rootFolder + "/" + appId + "/" + "log" + "/" + "crash");
    }


    /**
     * 单利模式
     * @return SdkConfig
     */
    public static SdkConfig instance() {
        // The JVM initialises SingletonHolder only on the first call here, so the single instance
        // and its ExtendedPacket are created once, on first use.
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final SdkConfig instance = new SdkConfig();
    }


    /**
     * 获取协商包数据  业务类型 是 2
     * @return 协商包数据
     */
    public static byte[] buildProtocolPacket(Context context) {
        // Builds a JSON description of this device and passes it to UGoManager with business type
        // 2, which fills src. The packet bytes are read from src.data. If building the JSON throws
        // before src is created, null is returned.
        String deviceJson = null;
        String osVersion = null;
        CallTypes.BinaryPayload src = null;
        try {
            JSONObject device = new JSONObject();
            device.put("uid", "");
            device.put("pv", 4);
            device.put("phone", UserSession.getInstance().getCallerPhoneFromPrefs(context));
            device.put("version",SdkConfig.sdkVersion);
            device.put("netmode", NetworkUtil.getSimplifiedNetworkType(context));
            device.put("imei", DeviceUtil.getDeviceId(context));
            device.put("brand", 0);
            try {
                // The release string is URL-encoded; if encoding throws, an empty string is sent
                // and the rest of the packet is still built.
                osVersion = URLEncoder.encode(Build.VERSION.RELEASE,"UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                osVersion = "";
            }
            device.put("os_version", osVersion);
            // Brand and model are joined with a literal plus sign into a single field.
            device.put("mobile", Build.BRAND + "+" + Build.MODEL);
            device.put("extra", "");
            deviceJson = device.toString();
            src = new CallTypes.BinaryPayload();
            UGoManager.getInstance().a(deviceJson, 2, src);
        } catch (JSONException e) {
            // Logged with a null tag, unlike the other log calls in this file, which use usdkTag.
            AppLogger.logError(nullTag, "获取协商包数据异常 e=" + e.getLocalizedMessage());
        }
        return src != null ? src.data : null;
    }


    /**
     * @return the context对象
     */
    public Context getContext() {
        return context;
    }

    /**
     * @param context
     *            the context to set
     */
    public void setContext(Context context) {
        this.context = context;
    }


    /**
     * 获取协议包数据对象
     * @return 协议包数据
     */
    public ExtendedPacket getDataHelper() {
        // Returns the same ExtendedPacket for the life of the singleton, since no method here
        // replaces it.
        return dataHelper;
    }

}
