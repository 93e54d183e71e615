/*
 * Application base that keeps process-wide state in static fields: the current instance, two lists
 * of registered hosts, and flags read at startup. onCreate stores the instance, creates both
 * lists, reads the debug flag from a string resource named is_debug and the other flag from
 * preferences, then creates the storage directories, loads a typeface and records the screen size.
 * The directory getters build their paths under one root, which is on external storage when it is
 * mounted and under the app's files directory otherwise, and they create the folder if it is
 * missing. The cancellation helpers loop over a clone of a list, so changes made to the list
 * during cancel() do not disturb the loop.
 */
package com.ralsania.mode.module;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ralsania.mode.AppResourceIds;
import com.ralsania.mode.helper.PrefsStore;
import com.ralsania.mode.callback.ActivityHost;
import com.ralsania.mode.util.ImageUrlUtil;
import com.ralsania.mode.util.Logger;
import com.ralsania.mode.util.ViewUtils;

import java.io.File;
import java.util.LinkedList;

public abstract class BaseApplication extends MultiDexApplication {
    /**
     * Defaults to true until onCreate overwrites it; parseBoolean gives false for any text other
     * than "true" in any letter case.
     */
    public static boolean debugMode = true;
    public static boolean baQiangEnabled = false;
    public static String packagePath;
    public static String externalPath;
    /**
     * Null until onCreate creates it; cancelOthers walks this list.
     */
    public static LinkedList<ActivityHost> cancelableTasks;
    /**
     * Null until onCreate creates it; destroyAllTasks walks this list and cancels every entry.
     */
    public static LinkedList<ActivityHost> destroyableTasks;

    public static void destroyAllTasks() {
        if (destroyableTasks != null) {
            // The size is taken from the shallow copy, so the loop runs over a fixed snapshot of
            // the hosts.
            LinkedList<ActivityHost> temp = (LinkedList<ActivityHost>) destroyableTasks.clone();
            int size = temp.size();
            for (int i = 0 ; i < size ; ++ i){
                ActivityHost act = temp.get(i);
                act.cancel();
            }
        }
    }

    /**
     * Cancels every registered host except the first one whose class matches {@code exclude}.
     */
    public  void cancelOthers(ActivityHost exclude){
        // With a null exclude, found starts true and every host is cancelled. Example: for hosts
        // [A1, B, A2] with exclude of class A, A1 is kept and sets found, then B and A2 are
        // cancelled. Class names are compared ignoring case.
        boolean found = exclude == null;
        if (cancelableTasks != null){
            LinkedList<ActivityHost> temp =(LinkedList<ActivityHost>) cancelableTasks.clone();
            int size = temp.size();
            for (int i = 0 ; i < size ; ++ i){
                ActivityHost act = temp.get(i);
                Logger.d("appCancel(列表数量为" + size + "，当前为" + act.getClass().getSimpleName());
                if (act != null){
                    if (found || !act.getClass().getName().equalsIgnoreCase(exclude.getClass().getName()))
                        act.cancel();
                    else
                        found = true;
                }
            }
        }
    }

    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    protected static BaseApplication instance;

    public static synchronized BaseApplication getInstance() {
        return instance;
    }

    private PrefsStore preferences;

    private String dataDirPath;
    private String skinDirPath;
    private String cacheDirPath;
    private String rootDirPath;

    private Typeface typeface;

    public void onAppInit() {
    }

    public void initScreenMetrics(){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
        Display dris = wm.getDefaultDisplay();
        dris.getMetrics(metrics);
        Logger.d("屏幕尺寸的信息：\n  长：" + metrics.heightPixels + "\n宽" + metrics.widthPixels + "\n");
        // Hands the default display's pixel width and height to ImageUrlUtil.
        ImageUrlUtil.setScreenSize(this, metrics.widthPixels, metrics.heightPixels);
    }

    public String getRootDirPath() {
        // The root is computed once and cached; the parentPath resource is appended with no
        // separator inserted between the two parts.
        if (rootDirPath == null) {
            String parentPath = getResources().getString(AppResourceIds.StringIds.parentPath);
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                rootDirPath = Environment.getExternalStorageDirectory().toString() + parentPath;
            } else {
                rootDirPath = getFilesDir().getAbsolutePath() + parentPath;
            }
            File dir = new File(rootDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        return rootDirPath;
    }

    public String getSkinDirPath() {
        if (skinDirPath == null) {
            // The path is cached, but the directory is checked and created again on every call,
            // not only on the first one.
            skinDirPath = getRootDirPath() + getString(AppResourceIds.StringIds.skin);
        }
        File parent = new File(skinDirPath);
        if (!parent.exists() || !parent.isDirectory()) {
            parent.mkdirs();
        }
        return skinDirPath;
    }

    public String getCacheDirPath() {
        if (cacheDirPath == null) {
            cacheDirPath = getRootDirPath() + getString(AppResourceIds.StringIds.cache);
        }
        File parent = new File(cacheDirPath);
        if (!parent.exists() || !parent.isDirectory()) {
            parent.mkdirs();
        }
        if (cacheDirPath == null){
            cacheDirPath = "";
        }
        return cacheDirPath;
    }

    public String getDataDirPath() {
        if (dataDirPath == null) {
            dataDirPath = getRootDirPath() + getString(AppResourceIds.StringIds.data);
        }
        File parent = new File(dataDirPath);
        if (!parent.exists() || !parent.isDirectory()) {
            parent.mkdirs();
        }
        return dataDirPath;
    }

    public PrefsStore getPreferences() {
        if (preferences == null) {
            preferences = new PrefsStore();
        }
        return preferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Both lists are replaced with empty ones on each onCreate.
        cancelableTasks = new LinkedList<ActivityHost>();
        destroyableTasks = new LinkedList<ActivityHost>();
        preferences = new PrefsStore();
        // These two paths are preset here, so the later getters skip their null branch;
        // getRootDirPath computes and creates the root first.
        dataDirPath = getRootDirPath() + getString(AppResourceIds.StringIds.data);
        skinDirPath = getRootDirPath() + getString(AppResourceIds.StringIds.skin);
        // The resource is looked up by its name at runtime through getIdentifier rather than
        // through a generated id.
        debugMode = Boolean.parseBoolean(getString(this.getResources().getIdentifier("is_debug", "string", this.getPackageName())));
        baQiangEnabled = preferences.getBoolean(this, "isBaQiang", false);
        // These calls create the skin, cache and data folders and load the typeface before screen
        // metrics are read.
        getSkinDirPath();
        getCacheDirPath();
        getDataDirPath();
        getTypeface();
        initScreenMetrics();
    }

    public Typeface getTypeface() {
        // The font file is fonts/font.ttf under the root; any exception while loading it is
        // swallowed.
        try {
            if (typeface == null) {
                typeface = ViewUtils.loadTypeface(
                        this, getRootDirPath()+"/fonts", "font.ttf");
            }
        } catch (Exception ex) {
        }
        // Falls back to SERIF, so the method never returns null; once SERIF is stored, later calls
        // do not try the file again.
        if (typeface == null) {
            typeface = Typeface.SERIF;
        }
        return typeface;
    }
}
