package com.pack.oem.courier.views;

public interface Reloadable {

    /**
     * An amount or a pay option changed: the implementer redoes the sums it shows, if any.
     */
    void refreshAmounts();
}
