package com.amap.api.services.route;

/** Stand-in for AMap search's ride route answer (no caller asks for one); see com.amap.api.services.core.Web. */
public class RideRouteResult {
}
