package com.pack.oem.courier.callback;

/** A row of a message list was tapped (the adapter passes the row's position). */
public interface ItemClickListener {
    void onMessageClick(int position);
}
