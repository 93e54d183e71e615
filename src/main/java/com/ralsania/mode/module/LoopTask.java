/*
 * Runnable that calls executeOnce again and again until stop() is called or executeOnce throws
 * InterruptedException, which is caught and printed.
 */
package com.ralsania.mode.module;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoopTask implements Runnable {

    /**
     * Starts true; run flips it to false before looping.
     */
    AtomicBoolean stopped = new AtomicBoolean(true);

    protected abstract void executeOnce() throws InterruptedException;

    public void stop() {
        stopped.compareAndSet(false, true);
    }

    public boolean isStopped() {
        return stopped.get();
    }

    @Override
    public void run() {
        stopped.compareAndSet(true, false);
        try{
            while(!isStopped()){
                executeOnce();
            }
        }catch (InterruptedException e){
            e.printStackTrace();
        }


    }
}
