package com.pack.oem.courier.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.activity.SecondMainActivity;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.AddressManagerEntity;
import com.pack.oem.courier.db.AddressManagerDao;
import com.ralsania.mode.helper.PrefsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.CourierServer;
import standin.Json;

/** The home starts the position keeper and the address-book sync: the position and the addresses are kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class HomeServicesTest {
    private CourierServer server;

    @Before
    public void setUp() throws Exception {
        server = HomeFlow.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theCouriersPositionIsKept() throws Exception {
        SecondMainActivity home = HomeFlow.home().get();
        // the push service, which the login started, then the home's own services
        assertEquals(MsgNotifyService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        Intent keeper = shadowOf(home).getNextStartedService();
        assertEquals(LocationService.class.getName(), keeper.getComponent().getClassName());
        LocationService service = Robolectric.buildService(LocationService.class, keeper).create().startCommand(0, 1).get();
        // a fix from the device (AMap's location client can't run here)
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.13);
        service.locationListener.onLocationChanged(fix);
        PrefsStore prefs = CompontApplication.getInstance().getPreferences();
        assertEquals("30.27", prefs.getString(home, "latitude", ""));
        assertEquals("120.13", prefs.getString(home, "longitude", ""));
    }

    @Test
    public void theHomeSyncsTheAddressBook() throws Exception {
        server.getStore().addRecord("address", HomeFlow.PHONE, Json.obj("name", "李四", "areaAddr", "浙江省-杭州市-西湖区",
                "phone", "13900000002", "addr", "文三路1号", "createTime", "2026-12-16 08:00:00"));
        SecondMainActivity home = HomeFlow.home().get();
        // the push service, which the login started, then the home's own services
        assertEquals(MsgNotifyService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertEquals(LocationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
        Intent sync = shadowOf(home).getNextStartedService();
        assertEquals(AddressService.class.getName(), sync.getComponent().getClassName());

        AddressService service = Robolectric.buildIntentService(AddressService.class, sync).create().get();
        service.onHandleIntent(sync);
        AddressManagerDao book = new AddressManagerDao(RuntimeEnvironment.getApplication());
        HomeFlow.idleUntil(() -> book.getLatest() != null);
        AddressManagerEntity saved = book.getLatest();
        assertEquals("李四", saved.getName());
        assertEquals("浙江省-杭州市-西湖区", saved.getAreaName());
        assertEquals("文三路1号", saved.getDetailed());
        assertEquals(HomeFlow.TENANT, server.getStore().lastCall("/user/addrSyn").param("uid"));
    }
}
