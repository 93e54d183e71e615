/*
 * Contract for building an Express from a JSON object and a mob string, and for formatting an
 * Express back to text.
 */
package com.lanmetor.courier.callback;

import com.lanmetor.courier.bean.Express;

import org.json.JSONObject;

public interface ExpressParser {

    public Express parseExpress(JSONObject json, String mob);


    public String formatExpress(Express express);


}
