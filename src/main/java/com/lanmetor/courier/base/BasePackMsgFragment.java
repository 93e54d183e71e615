/*
 * Abstract fragment base that adds the MessageHandler contract to the library BaseFragment.
 */
package com.lanmetor.courier.base;

import com.ralsania.mode.fragment.BaseFragment;
import com.lanmetor.courier.callback.MessageHandler;

public abstract class BasePackMsgFragment extends BaseFragment implements
		MessageHandler {
}
