/*
 * Serializes queued USDKYxMessage objects onto a TCP socket from a dedicated daemon thread.
 * Callers hand messages to enqueue, which wakes the thread blocked in takeMessage. writeLoop turns
 * each message into bytes according to packType, then writes and flushes it. stop sets the flag,
 * wakes the waiting thread and closes the stream. When the loop ends, through stop or a write
 * error, the thread clears the queue and closes the socket. start must be called once after
 * construction.
 */
package com.yx.network.tcp;

import android.content.Context;
import android.util.Log;

import com.yx.core2.SdkConfig;
import com.yx.core3.UserSession;
import com.yx.util.AppLogger;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.LinkedList;
import java.util.Queue;

public class PacketWriter {

    private OutputStream output;
    private Socket socket;
    /**
     * Guarded by its own monitor. enqueue and takeMessage both lock it, and wait/notifyAll on it
     * hand messages from producer threads to the writer thread.
     */
    private Queue<USDKYxMessage> queue = new LinkedList<USDKYxMessage>();//发送到服务器的消息
    protected boolean stopped = false;
    private Context context = null;
    private Thread writerThread;

    public PacketWriter(OutputStream output, Context context, Socket socket) {
        this.context = context;
        this.stopped = false;
        this.output = output;
        this.socket = socket;
        this.writerThread = new Thread() {
            public void run() {
                writeLoop(this);//启动写线程
            }
        };
        this.writerThread.setDaemon(true);
    }

    private void writeLoop(Thread thisThread) {

        // The identity check keeps the loop running only on the thread built in the constructor;
        // called from any other thread, writeLoop returns at once.
        while ((!stopped) && thisThread == writerThread) {
            // Blocks until a message arrives; null comes back only once stopped is set.
            USDKYxMessage packet = takeMessage();

            Log.i(SdkConfig.usdkTcpManagerTag, "get writePacket packet=" + packet);
            //队列本无内容则继续循环，有内容则发送Packet
            if (packet != null) {
                try {
                    Log.i(SdkConfig.usdkTcpManagerTag, "writePacket packet.packType=" + packet.packType);
                    byte[] mark = null;
                    byte[] data = null;
                    switch (packet.packType) {
                        case 2: {
                            //心跳包，上报时间点
                            AppLogger.logInfo(SdkConfig.usdkTag, "发送心跳包");
                            // The send time is stored for TcpManager. The four zero bytes reach
                            // the server as a frame with an empty header and body, and
                            // PacketReader records the time of the matching reply.
                            TcpManager.connectStartTime = System.currentTimeMillis();
                            data = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
                            break;
                        }
                        case 1: {
                            AppLogger.logInfo(SdkConfig.usdkTag, "ver packet");
                            // Version frame: 4 fixed mark bytes, then the payload length as a
                            // 4-byte big-endian int, then the payload. For a 300-byte payload,
                            // bytes 4 to 7 are 00 00 01 2C and the frame is 308 bytes.
                            byte[] head = SdkConfig.buildProtocolPacket(UserSession.getInstance().getContext());
                            data = new byte[head.length + 4 + 4];
                            mark = new byte[]{(byte) 0x00, (byte) (0x00), (byte) 0x00, (byte) 0x23};
                            data[0] = mark[0];
                            data[1] = mark[1];
                            data[2] = mark[2];
                            data[3] = mark[3];
                            data[4] = (byte) ((head.length >> 24) & 0xff);
                            data[5] = (byte) ((head.length >> 16) & 0xff);
                            data[6] = (byte) ((head.length >> 8) & 0xff);
                            data[7] = (byte) ((head.length) & 0xff);

                            System.arraycopy(head, 0, data, 8, head.length);
                            break;
                        }
                        default: {
                            int headerLen = packet.getHeaderLength();

                            int bodyLen = packet.getBodyLength();
                            byte[] headerBytes = packet.getHeaderBytes();
                            byte[] bodyBytes = packet.getBodyBytes();

                            // Every other packType uses the frame PacketReader parses: two 2-byte
                            // big-endian lengths, then the header, then the body. With headerLen
                            // 10 and bodyLen 300 the marker is 00 0A 01 2C and sendLength is 314.
                            int sendLength = headerLen + bodyLen + (mark == null ? 4 : 4);

                            mark = new byte[4];

                            //将包头发送的头数据长度，发送的正文长度转为2个字节，并写入拼装字节数组中
                            mark[0] = (byte) ((headerLen >> 8) & 0xff);
                            mark[1] = (byte) ((headerLen) & 0xff);
                            mark[2] = (byte) ((bodyLen >> 8) & 0xff);
                            mark[3] = (byte) ((bodyLen) & 0xff);

                            data = new byte[sendLength];

                            System.arraycopy(mark, 0, data, 0, mark.length);
                            // The counts come from the message's stored lengths, not from the
                            // arrays. Each array must be at least that long, or arraycopy throws
                            // and the writer stops.
                            System.arraycopy(headerBytes, 0, data, 0 + 4, headerLen);

                            // With a null body, bodyLen zero bytes are sent in its place.
                            if (bodyBytes != null) {
                                System.arraycopy(bodyBytes, 0, data, 0 + 4 + headerLen, bodyLen);
                            }
                            break;
                        }
                    }
                    //将数据转为2进制写入管道
                    output.write(data);
                    output.flush();
                } catch (Exception e) {
                    // A failed write ends the loop. The cleanup below discards messages still
                    // queued and closes the socket, so nothing more is sent by this writer.
                    AppLogger.logError(SdkConfig.usdkTag, "写线程出现异常 has exception=" + e.getMessage());
                    break;
                }
            }
            if (!stopped) {
                Log.i(SdkConfig.usdkTcpManagerTag, "写线程继续循环");
            }
        }
        Log.e(SdkConfig.usdkTcpManagerTag, "写线程退出循环");
        try {
            Log.i(SdkConfig.usdkTcpManagerTag, "queue writer will close");
            queue.clear();
            output.close();
            if (socket != null) {
                socket.close();
            }
        } catch (Exception e) {
            Log.i(SdkConfig.usdkTcpManagerTag, "queue writer will close  exception=" + e.getMessage());
        }
    }


    public USDKYxMessage takeMessage() {
        USDKYxMessage packet = null;
        // Loops so that a wake-up with an empty queue, or an interrupt swallowed below, goes back
        // to waiting; only a packet or stopped leaves the loop.
        while (!this.stopped) {

            synchronized (queue) {//线程同步
                //将Packet从队列中取出
                packet = queue.poll();
                //如果有Packet或已停止则跳出循环 返回最新Packet
                if (packet != null || this.stopped) {
                    break;
                }
                try {
                    Log.i(SdkConfig.usdkTcpManagerTag, "queue wait");

                    //使线程阻塞
                    queue.wait();

                } catch (Exception e) {
                    //抛出异常说明queue阻塞机制已打破
                    Log.i(SdkConfig.usdkTcpManagerTag, "queue had Interrupted");

                }
            }
        }
        Log.i(SdkConfig.usdkTcpManagerTag, "queue return packet");
        return packet;
    }

    //将数据包压入队列 然后唤醒使用wait方法阻塞中的queue
    public void enqueue(USDKYxMessage packet) {
        // Messages offered after stop are dropped and only logged; the caller gets no signal.
        if (!this.stopped) {
            Log.i(SdkConfig.usdkTcpManagerTag, "add message to queue");
            synchronized (queue) {
                queue.add(packet);
                queue.notifyAll();
            }
        } else {
            Log.i(SdkConfig.usdkTcpManagerTag, "do not add message to queue");
        }
    }


    public void start() {
        this.writerThread.start();
    }


    public void stop() {

        // stopped is set before notifyAll, so a woken takeMessage sees it and returns null.
        // Closing output also makes a write in progress fail. The writer thread still runs its own
        // cleanup afterwards.
        stopped = true;

        //将发送队列阻塞打破
        synchronized (queue) {
            queue.notifyAll();
        }

        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int sequence = 0;
}
