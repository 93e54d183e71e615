package com.pack.oem.courier.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;

import com.lanmetor.courier.app.PackBaseApplication;
import com.lanmetor.courier.data.AreaData;
import com.lanmetor.courier.data.CalendarData;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.LoginActivity;
import com.pack.oem.courier.bean.CalcRule;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.bean.Courier;
import com.pack.oem.courier.bean.FavorableType;
import com.pack.oem.courier.db.ConfigurationDao;
import com.pack.oem.courier.service.MsgNotifyService;
import com.pack.oem.courier.util.ExpressParser;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.StringUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudtts.RealtimeTTS.RealtimeTtsController;
import com.tencent.qcloudtts.callback.TtsErrorListener;
import com.tencent.qcloudtts.exception.TtsException;
import com.tencent.qcloudtts.exception.TtsNotInitializedException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The application (manifest {@code android:name}). It holds the state that the screens share:
 * the tenant uid, the logged-in courier and the company settings of the login, the scanner-gun
 * mode, the sounds and the spoken announcements.
 * <p>
 * The login stores its settings in the session (prefs "preferences") through
 * {@link #onLoginSuccess}; the statics below are derived from the session, at login and again
 * when the process starts, so a screen restored after the process died still finds them.
 */
public class CompontApplication extends PackBaseApplication {

    // ---- tenant and session ----

    /**
     * The tenant uid of the activation (/login/index), sent as "uid" with every request.
     * LauchActivity and LaunchActivity set it; {@link #initUid()} reads it back from the
     * Configuration table. Tenant-specific features compare it with names such as "kdwz_courier".
     */
    public static String uid;

    /** The courier's located address text, shown as the sender address of a new waybill when it has none. */
    public static String currentAddress;

    /** Screen of the session expiry (CourierRequest) and of logout. */
    public static Class<? extends Activity> loginActivityClass = LoginActivity.class;

    /** The logged-in courier, parsed from the session's "courier" JSON. */
    public static Courier courier;

    /** Insurance (valuation) rule: the session's "calcruleV". Its rate is the guarantee rate. */
    public static CalcRule valuationRule;

    /** Time-type names ("itemText" of the session's "timeList"); screens fill it when null. */
    public static String[] timeList;

    /** Goods-type names ("itemText" of the session's "goodsType"); screens fill it when null. */
    public static String[] goodsTypes;

    /** Vehicle-type names ("itemText" of the session's "carTypeList"); screens fill it when null. */
    public static String[] carTypeList;

    /** Member discount types. Nothing in the tree supplies them: null until a screen sets them. */
    public static List<FavorableType> favorableTypes;

    /** Couriers of the manager's station, as the manager screens last loaded them. */
    public static List<storemanager.smbean.Courier> couriers;

    /** Signed in (clocked in) today; set by the sign-in screens. */
    public static boolean signedIn;

    // ---- device and build ----

    /** Scanner-gun (PDA) mode instead of phone mode: pref "isBaQiang", chosen at activation. */
    public static boolean isBaQiang;

    /** Shows the order-hall tab on the home screen: the bool resource is_room. */
    public static boolean isRoom;

    /** Foreign (Google location) version: the bool resource use_google_locate. */
    public static boolean isForeign;

    /** Label variant with station info (partner build): the bool resource is_special_build. */
    public static boolean isSpecialBuild;
    /** Build flag: the web client prints the ZTO-style KuaiMai label whatever the printer is. */
    public static boolean useZongTongLabel;

    /** The tenant uid again (e.g. "kdwz_courier"), set with it; tenant-only features compare with it. Blank: none of them. */
    public static String channel = "";

    /** WeChat pay; null (pay disabled) unless the string wx_app_id holds an app id. */
    public static IWXAPI wxApi;

    // ---- sounds ----

    public static SoundPool soundPool;

    /** Sound number (the argument of {@link #playSound}) to the SoundPool id of its raw file. */
    public static SparseIntArray soundIds;

    /** When the last new-order sound played (MessageDispatcher keeps them 5 s apart). */
    public static long soundTimestamp;

    /**
     * Sound numbers and their raw files. The numbers are what the callers pass; the file of each
     * is chosen by its name and the caller's situation.
     */
    private static final int[][] SOUNDS = {
            {1, ResourceIds.MiscIds.tuisong_qujian1},      // push 513: a new order to take
            {2, ResourceIds.MiscIds.daiqujianrenwu},       // push 502: a new pickup task
            {3, ResourceIds.MiscIds.cancle_order},         // push 514: order cancelled
            {4, ResourceIds.MiscIds.beep},                 // scan accepted
            {5, ResourceIds.MiscIds.beep_1},               // scan rejected (invalid or repeated)
            {8, ResourceIds.MiscIds.wentijian},            // push 517: problem parcel
            {9, ResourceIds.MiscIds.message_tip},          // push 518: message reply
            {10, ResourceIds.MiscIds.not_dispatch_take},   // sorting: no courier for the parcel
            {11, ResourceIds.MiscIds.dingdanbucunzai},     // sorting: server code 9013
            {13, ResourceIds.MiscIds.app_jiedan4},         // priority order accepted
            {14, ResourceIds.MiscIds.app_saomiao_paijian5}, // dispatch scan of a special time type
            {15, ResourceIds.MiscIds.not_dispatch_take},   // new order in a no-pickup time
            {17, ResourceIds.MiscIds.order_chaoshi},       // push 530: task about to time out
            {100, ResourceIds.MiscIds.order_did_not_pay},  // server code 9048 on pickup/dispatch
    };

    /** The speech service's client, set up with the account of the tts_* strings at the first announcement. */
    private static RealtimeTtsController ttsController;

    private ExpressParser expressParser;

    public static synchronized CompontApplication getInstance() {
        return (CompontApplication) instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Year/month/day tables of the date pickers (SearchSignActivity reads CalendarData.years
        // without initialising them).
        CalendarData.ensureInitialized(this);
        // Province/city/county tables of the address wheel picker (AddressPickerPopup reads AreaData).
        AreaData.loadFromStream(getResources().openRawResource(com.pack.oem.courier.R.raw.area));
        isBaQiang = getPreferences().getBoolean(this, "isBaQiang", false);
        try {
            isForeign = getResources().getBoolean(ResourceIds.Bool.use_google_locate);
        } catch (RuntimeException e) {
            isForeign = false;
        }
        isRoom = getResources().getBoolean(com.pack.oem.courier.R.bool.is_room);
        isSpecialBuild = getResources().getBoolean(com.pack.oem.courier.R.bool.is_special_build);
        initUid();
        restoreSession(this);
        initSounds();
        initWxApi();
    }

    @Override
    public ExpressParser getExpressParser() {
        if (expressParser == null) {
            expressParser = new ExpressParser();
        }
        return expressParser;
    }

    /** Reads the tenant uid stored at activation (the first Configuration row), if any. */
    public void initUid() {
        List<Configuration> rows = new ConfigurationDao(this).getAll();
        if (rows != null && rows.size() > 0 && rows.get(0).getUid() != null) {
            uid = rows.get(0).getUid();
            channel = externalPath = uid;
        }
    }

    /**
     * Keeps a courier login (/user/userLogin with allRequire=1, from LoginActivity and the
     * auto-login of LauchActivity): the session number and request counter, auto-login, the
     * courier, and the company settings that the screens read from the session.
     */
    public void onLoginSuccess(Activity activity, JSONObject data) {
        if (data == null) {
            return;
        }
        Context context = activity != null ? activity : this;
        PrefsStore prefs = getPreferences();

        String sessionNo = JsonUtils.getStringOrEmpty(JsonUtils.getJsonObject(data, "head"), "sessionNo");
        if (sessionNo.length() == 0) {
            sessionNo = JsonUtils.getStringOrEmpty(data, "sessionNo");
        }
        prefs.putString(context, "sessionNo", sessionNo);
        if (data.has("respNo")) {
            prefs.putInt(context, "respNo", data.optInt("respNo", 1));
        }
        prefs.putBoolean(context, "autoLogin", true);

        // The whole reply: CourierPrefs reads validateSignCode, batchTakePay, aliRecognize here.
        prefs.putString(context, "loginData", data.toString());
        // JSON objects and arrays are kept as their JSON text; a missing key clears the old value.
        String[] jsonKeys = {"courier", "payTypes", "calcruleV", "calcruleC", "timeList", "goodsType",
                "carTypeList", "require", "lgcOrderNoList", "lgcZidanNumList", "shortcutToolList"};
        for (String key : jsonKeys) {
            prefs.putString(context, key, JsonUtils.getStringOrEmpty(data, key));
        }
        prefs.putString(context, "defaultType", JsonUtils.getStringOrEmpty(data, "defaultType"));
        prefs.putBoolean(context, "isMessage", data.optBoolean("isMessage", false));

        restoreSession(context);
        // The push service (MsgNotifyService; BootReceiver starts it again after a restart) keeps
        // this queue in the prefs and subscribes it.
        if (courier != null) {
            context.startService(new Intent(context, MsgNotifyService.class)
                    .putExtra("extra_queueName", courier.queueName).putExtra("extra_exchange", courier.exchange));
        }
    }

    /**
     * Derives the statics from the session. The lists fall back as the screens' own loaders do
     * (ExpressParser2.getTimeList / getCarTypeList); a value that is missing or unreadable is null.
     */
    private void restoreSession(Context context) {
        PrefsStore prefs = getPreferences();
        JSONObject courierJson = parseObject(prefs.getString(context, "courier", ""));
        courier = courierJson == null ? null
                : ExpressParser2.parseCourier(courierJson, getString(ResourceIds.StringIds.server_url));
        // The courier's area ("sarea", province-city-county) is the default sender area.
        String area = JsonUtils.getStringOrEmpty(courierJson, "sarea");
        packagePath = StringUtils.isBlank(area) ? null : area;

        JSONObject rule = parseObject(prefs.getString(context, "calcruleV", ""));
        valuationRule = rule == null ? null : ExpressParser2.parseCalcRule(rule);

        try {
            timeList = ExpressParser2.getTimeList(context);
        } catch (Exception e) {
            timeList = null;
        }
        try {
            carTypeList = ExpressParser2.getCarTypeList(context);
        } catch (Exception e) {
            carTypeList = null;
        }
        String goods = prefs.getString(context, "goodsType", "");
        try {
            goodsTypes = goods.length() == 0 ? null : ExpressParser2.parseItemTexts(new JSONArray(goods));
        } catch (Exception e) {
            goodsTypes = null;
        }
    }

    private static JSONObject parseObject(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    // ---- sounds and speech ----

    @SuppressWarnings("deprecation")
    private void initSounds() {
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundIds = new SparseIntArray();
        for (int[] sound : SOUNDS) {
            try {
                soundIds.put(sound[0], soundPool.load(this, sound[1], 1));
            } catch (RuntimeException e) {
                // A raw file that is not in the build leaves its number silent.
                Logger.d("sound " + sound[0] + " not loaded: " + e);
            }
        }
    }

    /** Plays sound number {@code sound} (see SOUNDS) once; an unknown number plays nothing. */
    public static void playSound(int sound) {
        if (soundPool == null || soundIds == null) {
            return;
        }
        int id = soundIds.get(sound);
        if (id != 0) {
            soundPool.play(id, 1, 1, 0, 0, 1);
        }
    }

    /**
     * Speaks {@code text} through the speech service (RealtimeTtsController, account from the
     * tts_* strings), replacing what is being spoken.
     */
    public static void speak(String text, Context context) {
        if (text == null || text.length() == 0) {
            return;
        }
        Context app = context != null ? context.getApplicationContext() : instance;
        if (app == null) {
            return;
        }
        if (ttsController == null) {
            ttsController = new RealtimeTtsController();
            String appId = app.getString(com.pack.oem.courier.R.string.tts_app_id).trim();
            ttsController.initConfig(appId.length() == 0 ? null : Long.valueOf(appId),
                    app.getString(com.pack.oem.courier.R.string.tts_secret_id),
                    app.getString(com.pack.oem.courier.R.string.tts_secret_key));
        }
        try {
            ttsController.speak(text, new TtsErrorListener() {
                @Override
                public void onError(TtsException e) {
                    Logger.d("speech service failed: " + e.getCode() + " " + e.getErrMsg());
                }
            }, null);
        } catch (TtsNotInitializedException e) {
            Logger.d("speech service has no account: " + e.getMessage());
        }
    }

    // ---- location (foreign version) ----

    public interface LocationCallback {
        /** The device's location, or null when there is none within the time limit. */
        void onLocation(Location location);
    }

    private static final long LOCATION_TIMEOUT_MS = 20000;

    /**
     * One location from the platform's location providers, given to {@code callback} on the main
     * thread: the newest last-known fix, else the first fix of an enabled provider.
     */
    public static void fetchLocation(Context context, final LocationCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final LocationManager lm = (LocationManager) context.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        List<String> providers = null;
        try {
            if (lm != null) {
                providers = lm.getProviders(true);
                for (String p : providers) {
                    Location l = lm.getLastKnownLocation(p);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                }
            }
        } catch (SecurityException e) {
            Logger.d("location not permitted: " + e);
            providers = null;
        }
        if (best != null || providers == null || providers.isEmpty()) {
            final Location result = best;
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onLocation(result);
                }
            });
            return;
        }
        final boolean[] done = {false};
        final LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (!done[0]) {
                    done[0] = true;
                    lm.removeUpdates(this);
                    callback.onLocation(location);
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            for (String p : providers) {
                lm.requestLocationUpdates(p, 0, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Logger.d("location not permitted: " + e);
        }
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!done[0]) {
                    done[0] = true;
                    lm.removeUpdates(listener);
                    callback.onLocation(null);
                }
            }
        }, LOCATION_TIMEOUT_MS);
    }

    // ---- WeChat pay ----

    private void initWxApi() {
        String appId;
        try {
            appId = getString(ResourceIds.StringIds.wx_app_id);
        } catch (RuntimeException e) {
            appId = null;
        }
        if (StringUtils.isBlank(appId)) {
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
    }
}
