package com.pack.oem.courier.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanmetor.courier.bean.PaymentType;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.bean.SubExpress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of printing: unpaid sender-online orders are held back; priority time types are marked. */
@RunWith(RobolectricTestRunner.class)
public class PrintRulesTest {

    private static SubExpress order(PaymentType side, String payType, String fpayStatus) {
        SubExpress e = new SubExpress();
        e.paymentType = side;
        e.payType = payType;
        e.fpayStatus = fpayStatus;
        return e;
    }

    @Test
    public void unpaidSenderOnlineOrderIsNotPrinted() {
        assertTrue(SenderOnlinePayCheck.isOnlinePaymentUnpaid(order(PaymentType.sender, "WEIXIN", "")));
        assertTrue(SenderOnlinePayCheck.isOnlinePaymentUnpaid(order(PaymentType.sender, "PUSHPAY", "WAIT")));
        assertFalse(SenderOnlinePayCheck.isOnlinePaymentUnpaid(order(PaymentType.sender, "WEIXIN", "SUCCESS")));
        assertFalse(SenderOnlinePayCheck.isOnlinePaymentUnpaid(order(PaymentType.sender, "CASH", "")));
        assertFalse(SenderOnlinePayCheck.isOnlinePaymentUnpaid(order(PaymentType.receiver, "WEIXIN", "")));
    }

    @Test
    public void priorityTimeTypesComeAfterTheOrdinaryOne() {
        Context ctx = RuntimeEnvironment.getApplication();
        CompontApplication.getInstance().getPreferences().putString(ctx, "timeList",
                "[{\"itemText\":\"普通件\"},{\"itemText\":\"次晨达\"}]");
        assertTrue(PayTypeHelper.isPriority(CompontApplication.getInstance().getPreferences(), ctx, "次晨达"));
        assertFalse(PayTypeHelper.isPriority(CompontApplication.getInstance().getPreferences(), ctx, "普通件"));
        assertFalse(PayTypeHelper.isPriority(CompontApplication.getInstance().getPreferences(), ctx, "其它"));
        assertFalse(PayTypeHelper.isPriority(CompontApplication.getInstance().getPreferences(), ctx, ""));
    }
}
