/*
 * Looks up resources by name in the calling context's own package, and inflates or finds views by
 * those names. Every lookup goes through Resources.getIdentifier, which returns 0 when no resource
 * of that name and type exists. Callers therefore see either a 0 id or the exception that using 0
 * raises. The shared instance holds no state.
 */
package com.yx.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

public class ResourceHelper {

    /**
     * 实例对象
     */
    private static ResourceHelper instance = null;

    /**
     * 构造方法
     */
    private ResourceHelper() {
    }

    /**
     * 获得实例对象
     *
     * @return 实例对象
     */
    public static ResourceHelper getInstance() {
        if (instance == null) {
            instance = new ResourceHelper();
        }
        return instance;
    }

    public int getIdentifier(Context c, String name, String defType) {
        // defType is the resource type, such as "layout", "id" or "drawable"; a miss returns 0.
        return c.getResources().getIdentifier(name, defType, this.getPackageName(c));
    }

    /**
     * 加载一个资源中的布局文件
     *
     * @param id 布局资源名称
     * @return 视图文件
     */
    public View inflateLayout(Context context, String id) {
        Resources resources = context.getResources();
        LayoutInflater factory = LayoutInflater.from(context);
        String packageName = this.getPackageName(context);
        int idValue = resources.getIdentifier(id, "layout", packageName);
        // A 0 id from an unknown layout name makes inflate throw, and with a null parent the
        // root's layout parameters are not applied. Click sound effects are then turned off on the
        // root view only.
        View child = factory.inflate(idValue, null);
        if (null != child) {
            child.setSoundEffectsEnabled(false);
        }
        return child;
    }

    public View findViewByName(Context context, String idName, View view) {
        Resources resources = context.getResources();
        String packageName = this.getPackageName(context);
        int viewId = resources.getIdentifier(idName, "id", packageName);
        // Searches only within the given view's hierarchy; a view found there has its click sounds
        // disabled.
        View child = view.findViewById(viewId);
        if (null != child) {
            child.setSoundEffectsEnabled(false);
        }
        return child;

    }

    /**
     * 获得指定资源所在的包名
     *
     * @return 包名
     */
    public String getPackageName(Context context) {
        // Resources always resolve against the context's own package, so names that exist only in
        // another package's resources are not found.
        return context.getPackageName();
    }


    /**
     * 获得指定名称图片资源的ID
     *
     * @param name 名称
     * @return 图片资源ID
     */
    public int getDrawableId(Context context, String name) {
        Resources resources = context.getResources();
        String packageName = this.getPackageName(context);
        // Returns 0 when no drawable has this name, so callers should check the id before using
        // it.
        int id = resources.getIdentifier(name, "drawable", packageName);
        return id;
    }

    public int getLayoutId(Context context, String name) {
        Resources resources = context.getResources();
        String packageName = this.getPackageName(context);
        int id = resources.getIdentifier(name, "layout", packageName);
        return id;
    }

    public String getStringResource(Context context, String name) {
        Resources resources = context.getResources();
        String packageName = this.getPackageName(context);
        int id = resources.getIdentifier(name, "string", packageName);
        // An unknown name gives id 0, and getString then throws Resources.NotFoundException.
        return context.getString(id);
    }
}
