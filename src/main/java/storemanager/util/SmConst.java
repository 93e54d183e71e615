/*
 * Holds process-wide mutable state in static fields: two counters starting at zero and a shared,
 * initially empty NumberEntity list.
 */
package storemanager.util;

import java.util.ArrayList;

import storemanager.smbean.NumberEntity;

public class SmConst {
    public static int today = 0;
    public static int thisAddUp = 0;
    public static ArrayList<NumberEntity> cacheNumberEntityList = new ArrayList<NumberEntity>();
}
