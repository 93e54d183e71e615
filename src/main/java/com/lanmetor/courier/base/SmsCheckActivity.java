/*
 * Abstract SMS-code activity base that also requires the MessageHandler contract.
 */
package com.lanmetor.courier.base;

import com.ralsania.mode.activity.SmsCodeActivity;
import com.lanmetor.courier.callback.MessageHandler;

public abstract class SmsCheckActivity extends SmsCodeActivity implements
		MessageHandler {

}
