package com.pack.oem.courier.callback;

/** Moves an order between the courier's lists when it is picked up or signed for. */
public interface ExpressOperations {

    /** The task with this id was picked up: it leaves the task list for the to-deliver list. */
    void receiveExpress(String expressId);

    /** The order with this id was signed for. */
    void signExpress(String expressId);
}
