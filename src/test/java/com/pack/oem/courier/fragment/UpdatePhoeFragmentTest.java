package com.pack.oem.courier.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.pack.oem.courier.HomeFlow;
import com.pack.oem.courier.ResourceIds;
import com.pack.oem.courier.activity.MyEditFragmentActivity;
import com.pack.oem.courier.app.CompontApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import standin.CourierServer;
import standin.Store;

/**
 * My page → my account → change phone: the code is asked for the new phone, the
 * SMS that brings it fills it in, and the platform takes the new phone.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePhoeFragmentTest {
    private static final String NEW_PHONE = "13800000077";
    private CourierServer server;
    private Store store;

    @Before
    public void setUp() throws Exception {
        UserCentetFragment.needsRefresh = true;
        server = HomeFlow.startServer();
        store = server.getStore();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A GSM SMS-DELIVER PDU from the given number with a 7-bit text (digits, letters, spaces). */
    private static byte[] smsPdu(String from, String text) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.write(0x00); // no SMSC
        b.write(0x04); // SMS-DELIVER
        b.write(from.length());
        b.write(0x81);
        String digits = from.length() % 2 == 1 ? from + "F" : from;
        for (int i = 0; i < digits.length(); i += 2) {
            b.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        b.write(0x00); // PID
        b.write(0x00); // 7-bit default alphabet
        for (int i = 0; i < 7; i++) b.write(0x00); // time stamp
        b.write(text.length());
        int acc = 0, bits = 0;
        for (char ch : text.toCharArray()) {
            acc |= (ch & 0x7f) << bits;
            bits += 7;
            while (bits >= 8) {
                b.write(acc & 0xff);
                acc >>= 8;
                bits -= 8;
            }
        }
        if (bits > 0) b.write(acc & 0xff);
        return b.toByteArray();
    }

    @Test
    public void codeFromTheSmsChangesThePhone() throws Exception {
        MyEditFragmentActivity screen = UpdatePasswordFragmentTest.openAccountPage(ResourceIds.Id2.my_account_phoe);
        ((EditText) screen.findViewById(ResourceIds.Id2.updPass_passWord)).setText(HomeFlow.PASSWORD);
        ((EditText) screen.findViewById(ResourceIds.Id2.update_phone_phone)).setText(NEW_PHONE);
        screen.findViewById(ResourceIds.Id2.update_phone_code).performClick();
        HomeFlow.idleUntil(() -> store.lastCode(NEW_PHONE) != null);
        assertEquals("13", store.lastCall("/vcode/send").param("businessType"));

        String code = store.lastCode(NEW_PHONE);
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {smsPdu("10690000", "Your code is " + code)})
                .putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(sms);
        EditText codeEdit = (EditText) screen.findViewById(ResourceIds.Id2.update_phone_code_et);
        HomeFlow.idleUntil(() -> codeEdit.getText().length() > 0);
        assertEquals(code, codeEdit.getText().toString());

        screen.findViewById(ResourceIds.Id2.updPass_sure_phone_number).performClick();
        HomeFlow.idleUntil(() -> store.user(HomeFlow.PHONE).extra.containsKey("newPhone"));
        assertEquals(NEW_PHONE, store.user(HomeFlow.PHONE).extra.get("newPhone"));
        HomeFlow.idleUntil(screen::isFinishing);
        assertEquals(NEW_PHONE, CompontApplication.courier.phone);
        assertTrue(screen.isFinishing());
    }
}
