/*
 * Sorts TaskExpress objects through the raw Comparator interface, so both arguments are cast and
 * any other type throws ClassCastException. Ids are trimmed and parsed as long, so a non-numeric
 * or empty id throws NumberFormatException in the middle of the sort.
 */
package com.pack.oem.courier.util;

import com.pack.oem.courier.bean.TaskExpress;

import java.util.Comparator;

// Orders task expresses by express id, highest first.
public class TaskExpressComparator implements Comparator{  
    @Override  
    public int compare(Object obj1, Object obj2) {  
        TaskExpress ex1 = (TaskExpress)obj1;  
        TaskExpress ex2 = (TaskExpress)obj2;  
        return compareExpressIds(ex1, ex2);  
    }  
      
    public int compareExpressIds(TaskExpress ex1, TaskExpress ex2) {  
    	long expressID1=Long.parseLong(ex1.expressId.trim());
    	long expressID2=Long.parseLong(ex2.expressId.trim());
	    return Long.compare(expressID2, expressID1);
    }  
}
