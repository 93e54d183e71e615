/*
 * Hosts a slide-menu layout. setContentView in onCreate triggers onContentChanged, which finds the
 * SlideMenu and calls the subclass's initSlideMenu, where inflateMenu can add menu content. The
 * activity is registered with MsgReceiver as a MessageHandler from onCreate until onDestroy.
 */
package com.pack.oem.courier.base;

import android.os.Bundle;

import com.pack.oem.courier.R;
import com.pack.oem.courier.receiver.MsgReceiver;
import com.ralsania.mode.view.slidemenu.SlideMenu;
import com.lanmetor.courier.callback.MessageHandler;

/**
 * SlideMenuActivity
 *
 */
public abstract class BaseSlideMenuActivity extends PackFragmentActivity implements MessageHandler {

    private SlideMenu slideMenu;

    public void inflateMenu(int layoutId) {
        // Does nothing until onContentChanged has found the SlideMenu.
        if (slideMenu != null) {
            getLayoutInflater().inflate(layoutId, slideMenu, true);
        }
    }

    public SlideMenu getSlideMenu() {
        return slideMenu;
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        slideMenu = (SlideMenu) findViewById(R.id.slideMenu);
        initSlideMenu();
    }

    public abstract void initSlideMenu();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slidemenu);
        //使用静态方法绑定广播
        MsgReceiver.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MsgReceiver.removeListener(this);
    }
}
