/*
 * Contract for a source that can be refreshed and asked for its current Express.
 */
package com.lanmetor.courier.callback;

import com.lanmetor.courier.bean.Express;

public interface ExpressProvider {

    public void refresh();


    public Express getExpress();


}
