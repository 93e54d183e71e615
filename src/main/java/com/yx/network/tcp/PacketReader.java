/*
 * Reads framed packets from a TCP socket on its own daemon thread and dispatches each one to
 * TcpResponse. A frame is a 2-byte big-endian header length, a 2-byte body length, then that many
 * header and body bytes. A frame with both lengths zero is the server's heartbeat reply and only
 * updates TcpManager.connectEndTime. The loop runs until shutdown sets stopped or a read or
 * handling error occurs, and then the thread closes the socket. start must be called once after
 * construction; shutdown stops the reader from another thread.
 */
package com.yx.network.tcp;

import android.content.Context;
import android.util.Log;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

import java.io.DataInputStream;
import java.io.EOFException;
import java.net.Socket;
import java.net.SocketException;

public class PacketReader {

    private DataInputStream input;

    private Socket socket;

    protected boolean stopped = false;

    private Thread readerThread;

    private Context context = null;

    /**
     * 15 minutes. A read blocked longer than this fails with a timeout, which ends the loop like
     * any other error.
     */
    private int soTimeout = 15 * 60 * 1000;

    public PacketReader(DataInputStream input, Context context, Socket socket) {
        this.input = input;
        this.socket = socket;
        this.readerThread = new Thread(readLoop);
        this.context = context;
        // The thread is created in the constructor but runs only after start. It is a daemon, so
        // it does not keep the process alive.
        this.readerThread.setDaemon(true);
    }

    private Runnable readLoop = new Runnable() {
        public void run() {

            try {
                socket.setKeepAlive(true);
                socket.setSoTimeout(soTimeout);
            } catch (SocketException e1) {
                e1.printStackTrace();
            }

            while (!stopped) {
                try {
                    byte[] headerLenBytes = new byte[2];
                    input.readFully(headerLenBytes);

                    TcpResponse message = new TcpResponse();
                    // The two bytes are combined big-endian: 0x01, 0x2C gives 256 + 44 = 300.
                    short headerLen = (short) (((short) headerLenBytes[0] << 8) + (short) (headerLenBytes[1] & 0xff));


                    byte[] bodyLenBytes = new byte[2];
                    // End of stream throws EOFException, which ends the loop, and the socket is
                    // closed after it.
                    input.readFully(bodyLenBytes);

                    short bodyLen = (short) (((short) bodyLenBytes[0] << 8) + (short) (bodyLenBytes[1] & 0xff));

                    if (headerLen > 0) {
                        byte[] data = new byte[headerLen];
                        byte[] buffer = new byte[1024];
                        int cursor = 0;
                        // read may return fewer bytes than asked, so the header is filled in
                        // chunks of up to 1024. Once fewer than 1024 remain, only the remainder is
                        // requested, so no body bytes are consumed. A -1 from read means the
                        // stream ended mid-frame.
                        while (cursor < headerLen) {
                            int num;
                            if (headerLen - cursor > 1024) {
                                num = input.read(buffer);
                            } else {
                                num = input.read(buffer, 0, headerLen - cursor);
                            }
                            if (num < 0) {
                                throw new EOFException();
                            }
                            System.arraycopy(buffer, 0, data, cursor, num);
                            cursor += num;
                        }
                        try {
                            message.parseHead(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On an unparsable header, this frame's body is read and discarded.
                            if (bodyLen > 0) {
                                input.readFully(new byte[bodyLen]);
                            }
                            continue;
                        }
                    }

                    if (bodyLen > 0) {
                        byte[] data = new byte[bodyLen];
                        byte[] buffer = new byte[1024];

                        int cursor = 0;
                        // The body is gathered the same way and stored raw on the message;
                        // TcpResponse decodes it later, in handle.
                        while (cursor < bodyLen) {
                            int num;
                            if (bodyLen - cursor > 1024) {
                                num = input.read(buffer);
                            } else {
                                num = input.read(buffer, 0, bodyLen - cursor);
                            }

                            if (num < 0) {
                                throw new EOFException();
                            }
                            System.arraycopy(buffer, 0, data, cursor, num);
                            cursor += num;
                        }
                        message.setRawBytes(data);
                    }
                    // The flag is checked after a full frame, so a frame completed after shutdown
                    // is dropped instead of handled.
                    if (stopped) {
                        AppLogger.logInfo(SdkConfig.usdkTag, "receive tcp Packet done=" + stopped);
                        break;
                    }
                    // Two zero lengths are the same four zero bytes PacketWriter sends as its
                    // heartbeat. The receive time goes into TcpManager.connectEndTime, the
                    // counterpart of connectStartTime, which is set when the heartbeat is sent.
                    if (headerLen == 0 && bodyLen == 0) {
                        AppLogger.logInfo(SdkConfig.usdkTcpManagerTag, "服务器响应心跳包");
                        TcpManager.connectEndTime = System.currentTimeMillis();
                    } else {
                        message.handle(context);
                    }
                } catch (Exception e) {
                    AppLogger.logError(SdkConfig.usdkTag, "TCP 读线程出现异常 Exception=" + e.getMessage());
                    break;
                }
                if (!stopped) {
                    Log.i(SdkConfig.usdkTag, "读线程继续循环");
                }
            }
            Log.e(SdkConfig.usdkTag, "读线程退出循环");
            // Closing a Socket also closes both of its streams, so this ends the writer side of
            // the same connection too.
            try {
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch (Exception e1) {
                Log.e(SdkConfig.usdkTag, "读线程关闭套接字错误 e=" + e1.getMessage());
            }
        }
    };

    public void start() {
        readerThread.start();
    }

    /**
     * stopped is tested only between frames, so the flag alone does not end a read that is already
     * waiting; closing input is what can make that read fail. input is set to null so a second
     * shutdown skips the close.
     */
    public void shutdown() {
        stopped = true;
        try {
            if (readerThread != null) {
                Log.i(SdkConfig.usdkTcpManagerTag, "USDKPacketReader interrupt reader");
                try {
                    readerThread.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                readerThread = null;
            }
            if (input != null) {
                Log.i(SdkConfig.usdkTcpManagerTag, "USDKPacketReader close reader");
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                input = null;
            }
        } catch (Exception e) {
            Log.i(SdkConfig.usdkTcpManagerTag, "USDKPacketReader shutdown exception=" + e.getMessage());
        }
    }

}
