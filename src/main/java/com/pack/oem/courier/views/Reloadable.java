package com.pack.oem.courier.views;

public interface Reloadable {

    /**
     * The single method of this contract. What it does is up to each implementer.
     */
    void refresh2();
}
