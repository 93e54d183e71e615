package com.yx.network.tcp;

import com.yx.service.USDKCoreService;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Binder stub holding the core service; release() drops the service reference kept here.
 */
public class CoreServiceStub extends USDKCommunication.Stub {

    private Queue<USDKYxMessage> messageQueue = new LinkedList<USDKYxMessage>();

    private USDKCoreService service;

    public CoreServiceStub(USDKCoreService service)
    {
        super();
        this.service = service;
    }


    public void release()
    {
        this.service = null;
    }
}
