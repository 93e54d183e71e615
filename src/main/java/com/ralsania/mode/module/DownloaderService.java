/*
 * Service that queues download requests taken from start intents and drains them on a fixed pool
 * of three threads, each running a FileDownloadTask that polls the shared queue. The queue holds
 * at most ten actions, and a request that arrives when it is full is dropped with a log line. A
 * change to no network stops the pool at once. A change to Wi-Fi starts another worker, creating a
 * new pool if the old one was shut down; other states leave the pool as it is.
 */
package com.ralsania.mode.module;

import android.content.Intent;
import android.os.Bundle;

import com.ralsania.mode.bean.DownloaderAction;
import com.ralsania.mode.network.ConnectStatus;
import com.ralsania.mode.service.BaseService;
import com.ralsania.mode.util.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public   class DownloaderService extends BaseService {
    /**
     * Capacity of 10 bounds how many pending downloads can wait at once.
     */
    private final BlockingQueue<DownloaderAction> downloadQueue = new LinkedBlockingQueue<DownloaderAction>(10);
    private ExecutorService executor = Executors.newFixedThreadPool(3);
    private final ReentrantLock queueLock = new ReentrantLock();

    @Override
    public void onStatusChanged(ConnectStatus newStatus) {
        switch (newStatus) {
            case none:
                // shutdownNow interrupts the running workers; a worker blocked in its timed poll
                // then ends through the InterruptedException that LoopTask catches.
                executor.shutdownNow();
                break;
            case wifi:
                if (executor.isShutdown()) {
                    executor = Executors.newFixedThreadPool(3);
                }
                executor.execute(new FileDownloadTask(this,downloadQueue,queueLock));
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("DownloaderService---onStartCommand()");
        if (null != intent){
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("download_url")){
                boolean offered = false;
                try {
                    // The same lock object is handed to every FileDownloadTask created here.
                    queueLock.lock();
                    DownloaderAction downloadAction = (DownloaderAction) bundle.getSerializable("download_url");
                    // A zero timeout makes offer return false at once when the queue is full
                    // instead of waiting for space.
                    offered = downloadQueue.offer(downloadAction, 0, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    queueLock.unlock();
                }
                if (!offered) {
                    Logger.d("DownloaderService---download queue full, request not added");
                } else {
                    if (executor.isShutdown()) {
                        executor = Executors.newFixedThreadPool(3);
                    }
                    // Each accepted request starts one more worker; a worker that finds the queue
                    // empty for five seconds stops itself.
                    this.executor.execute(new FileDownloadTask(this,downloadQueue,queueLock));
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
