/*
 * Turns pushed JSON messages into Message objects and hands each to a single background dispatcher
 * thread through a synchronous queue. When the dispatcher does not take a message within five
 * seconds, the receiver posts a notification itself. The dispatcher is created lazily by
 * ensureMsgThread, which every entry point calls first, and it is shared through static fields
 * along with the listener list and the message counters.
 */
package com.pack.oem.courier.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pack.oem.courier.activity.MsgNotifyFragmentActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.ExpressParser2;
import com.pack.oem.courier.util.NotifyHelper;
import com.ralsania.mode.util.Logger;
import com.lanmetor.courier.bean.Message;
import com.lanmetor.courier.callback.MessageHandler;

import java.util.ArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgReceiver extends BroadcastReceiver {
    public MsgReceiver() {
    }

    public static final ArrayList<MessageHandler> listeners = new ArrayList<MessageHandler>();
    public static int msgCount = 0;
    public static int unreadCount = 0;

    private static MessageDispatcher msgThread = null;

    private static final SynchronousQueue<Message> messageQueue = new SynchronousQueue<Message>();

    /**
     * Creates the dispatcher once on the shared queue and starts it only when it reports neither
     * running nor alive, so repeated calls reuse the same thread object.
     */
    public static MessageDispatcher ensureMsgThread(Context ctx) {
        if (msgThread == null) {
            msgThread = new MessageDispatcher(ctx, messageQueue);
        }

        if (!msgThread.isRunning() && !msgThread.isAlive()) {
            msgThread.start();
        }

        return msgThread;
    }

    public static void sendText(Context ctx, String text) {
        MessageDispatcher tx = ensureMsgThread(ctx);
        tx.getCacheHolder().receiveExpress(text);
    }

    public static void addListener(MessageHandler handler) {
        // Inserting at index 0 puts the most recently added listener first.
        listeners.add(0, handler);
    }

    public static void sendData(Context ctx, String newCmdBase64) {
        MessageDispatcher tx = ensureMsgThread(ctx);
        tx.getCacheHolder().signExpress(newCmdBase64);
    }

    public static void removeListener(MessageHandler handler) {
        listeners.remove(handler);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;
        if (intent.hasExtra(ApiUrls.msgKeyPrefix)) {
            String data = intent.getStringExtra(ApiUrls.msgKeyPrefix);
            Logger.d("收到推送消息--" + data);

            Message msg = null;
            try {
                JSONObject obj = new JSONObject(data);
                // msg is assigned before the count is read, so a missing or non-integer msgCount
                // throws after parsing and still leaves the message to be delivered.
                msg = ExpressParser2.parseSimpleMessage(obj);
                if (!msg.type.equals("0")) {
                    int temp = obj.getInt("msgCount");
                    // A negative count keeps the previous value, and messages of type "0" never
                    // change it.
                    if (temp >= 0) {
                        msgCount = temp;
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            if (msg != null) {
                ensureMsgThread(context);

                boolean result = false;

                // hand the message to the dispatcher thread; notify directly if it is not taken in time
                try {
                    // A synchronous queue holds nothing, so offer succeeds only if the dispatcher
                    // takes the message within 5 seconds; until then this call blocks onReceive.
                    result = messageQueue.offer(msg, 5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (!result) {
                    Intent i = new Intent(context, MsgNotifyFragmentActivity.class);
                    NotifyHelper.notifyOrder(context, i, true, msg,
                            msgCount);
                }
            }
        }
    }
}
