package com.pack.oem.courier.printer;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;

/**
 * The far end of a Bluetooth printer's socket in tests: a thread that waits for the app to open the
 * socket (found through the given look-up), then keeps every byte that arrives.
 */
public class PrinterDevice {
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private volatile boolean stopped;

    public PrinterDevice(final Callable<BluetoothSocket> socketLookup) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[4096];
                InputStream in = null;
                while (!stopped) {
                    try {
                        if (in == null) {
                            BluetoothSocket s = socketLookup.call();
                            if (s == null) {
                                Thread.sleep(10);
                                continue;
                            }
                            in = shadowOf(s).getOutputStreamSink();
                        }
                        int n = in.read(buf);
                        if (n < 0) {
                            Thread.sleep(10);
                            continue;
                        }
                        synchronized (received) {
                            received.write(buf, 0, n);
                        }
                    } catch (IOException e) {
                        // the writer thread ended and nothing is waiting: try again
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException ie) {
                            return;
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
            }
        }, "printer-device");
        t.setDaemon(true);
        t.start();
    }

    /** Everything received so far, decoded as the printer would (GBK). */
    public String text() {
        synchronized (received) {
            return new String(received.toByteArray(), Charset.forName("GBK"));
        }
    }

    /** Waits (idling the main looper) until the received text contains marker; returns the text. */
    public String awaitText(String marker, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end && !text().contains(marker)) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return text();
    }

    public void stop() {
        stopped = true;
    }
}
