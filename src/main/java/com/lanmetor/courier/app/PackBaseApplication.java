/*
 * Application base that stores a version tag in preferences at startup and requires each subclass
 * to supply an ExpressParser.
 */
package com.lanmetor.courier.app;

import com.ralsania.mode.module.BaseApplication;
import com.ralsania.mode.util.DeviceUtils;
import com.lanmetor.courier.R;
import com.lanmetor.courier.callback.ExpressParser;

/**
 * 快件应用基类
 */
public abstract class PackBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        String version_name = DeviceUtils.getVersionName(this);
        if (version_name != null) {
            // For a version name of 2.1 the stored value is android., then the company string,
            // then .2.1. Nothing is written when the version name is null.
            getPreferences().putString(this, "app_version", "android." + getString(R.string.company) + "." + version_name);
        }
    }


    public abstract ExpressParser getExpressParser();
}
