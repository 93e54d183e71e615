/*
 * True when paymentType is sender, payType is WEIXIN or PUSHPAY, and fpayStatus is not SUCCESS;
 * both strings must be non-null.
 */
package com.pack.oem.courier.util;

import com.lanmetor.courier.bean.Express;
import com.lanmetor.courier.bean.PaymentType;

public class SenderOnlinePayCheck {
    public static boolean isOnlinePaymentUnpaid(Express express){
        return (express.paymentType == PaymentType.sender &&
                (express.payType.equals("WEIXIN") || express.payType.equals("PUSHPAY")) &&
                !express.fpayStatus.equals("SUCCESS"));
    }
}
