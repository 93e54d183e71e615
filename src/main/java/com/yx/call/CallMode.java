/*
 * Integer mode codes with the values 1, 2 and 3 that CallManager.dial tests as literals.
 */
package com.yx.call;

public class CallMode {

    /**
     * 拨号前检查连接状态，未连接则先连接，拨号模式4
     */
    public static int MODE_DIRECT = 1;

    /**
     * 起线程拨号
     */
    public static int MODE_THREAD = 2;

    /**
     * 拨号前检查连接状态，未连接则先连接，拨号模式5
     */
    public static int MODE_CHECK = 3;

}
