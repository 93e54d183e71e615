/*
 * Opens one TCP socket to a host and port, wraps its streams in a PacketReader and PacketWriter,
 * and starts both workers only after a local liveness check passes. Outgoing messages go onto the
 * writer's queue rather than being written directly. Close tears everything down in order: reader
 * first, then writer, the two streams and finally the socket. The liveness check reads only the
 * socket's own flags, so it reports local state, not whether the server can still be reached.
 */
package com.yx.network.tcp;

import android.content.Context;
import android.util.Log;

import com.yx.core2.SdkConfig;
import com.yx.util.AppLogger;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.Socket;

public class TcpConnection
{
  private static final String TAG = SdkConfig.usdkTag;
  /**
   * Set by connect and nulled by close; the reader and writer are built on these same streams.
   */
  protected DataInputStream inputStream;
  protected OutputStream outputStream;
  private Socket socket;
  protected PacketWriter writer;
  protected PacketReader reader;

  /**
   * Either worker may be null if connect failed before building it, hence the separate checks.
   */
  private void startWorkers()
  {
    if (this.reader != null) {
      this.reader.start();
    }
    if (this.writer != null)
      this.writer.start();
  }

  /**
   * The message is only queued; when no writer exists it is dropped silently and no error is
   * returned.
   */
  public void send(USDKYxMessage message)
  {
    if (this.writer != null)
    {
      Log.i(SdkConfig.usdkTcpManagerTag, "send pack");

      this.writer.enqueue(message);
    }
  }

  /**
   * Returns true only when the socket exists, is not closed, is connected, and has neither input
   * nor output shut down. The first failing check is logged and ends the chain, and any exception
   * is reported as not alive.
   */
  public boolean isSocketAlive() {
    boolean alive = false;
    try
    {
      if (this.socket != null) {
        boolean socketFlag = this.socket.isClosed();
        if (!socketFlag) {
          socketFlag = this.socket.isConnected();
          if (!socketFlag) {
            AppLogger.logInfo(TAG, "套接字连接状态 是否连接 isConnected=" + socketFlag);
          } else {
            socketFlag = this.socket.isInputShutdown();
            if (socketFlag) {
              AppLogger.logInfo(TAG, "套接字连接状态 是否关闭输入流  isInputShutdown=" + socketFlag);
            } else {
              socketFlag = this.socket.isOutputShutdown();
              if (socketFlag) {
                AppLogger.logInfo(TAG, "套接字连接状态 是否关闭输出流 isOutputShutdown=" + socketFlag);
              } else {
                alive = true;
              }
            }
          }
        }
        else {
          AppLogger.logInfo(TAG, "套接字连接状态 是否关闭  isClosed=" + socketFlag);
        }
      }

    }
    catch (Exception e)
    {
      alive = false;
    }

    return alive;
  }

  /**
   * Blocks in the Socket constructor until the connection is made or fails. Any exception closes
   * whatever was built so far and returns false, and the workers start only when isSocketAlive
   * passes.
   */
  public boolean connect(Context context, String host, int port)
  {
    try
    {
      AppLogger.logInfo(TAG, "start to create socket");
      this.socket = new Socket(host, port);
      this.inputStream = new DataInputStream(this.socket.getInputStream());
      this.outputStream = this.socket.getOutputStream();
      this.writer = new PacketWriter(this.outputStream, context, this.socket);
      this.reader = new PacketReader(this.inputStream, context, this.socket);
      if (isSocketAlive()) {
        startWorkers();
        return true;
      }
    } catch (Exception e) {
      AppLogger.logInfo(TAG, "create socket  Exception=" + e.getMessage());
      close();
    }
    return false;
  }

  /**
   * Each resource is released in its own try block, and its field is nulled even when the release
   * throws. One failing step therefore never skips the others, and close can be called more than
   * once.
   */
  public void close()
  {
    AppLogger.logInfo(SdkConfig.usdkTag, "开始关闭TCP");
    try
    {
      if (this.reader != null) {
        AppLogger.logInfo(SdkConfig.usdkTag, "packetReader.shutdown()");
        this.reader.shutdown();
        this.reader = null;
      }
    } catch (Exception e) {
      AppLogger.logInfo(SdkConfig.usdkTag, "packetReader.shutdown() 异常e=" + e.getMessage());
      this.reader = null;
    }

    try
    {
      if (this.writer != null) {
        AppLogger.logInfo(SdkConfig.usdkTag, "packetWriter.shutdown()");
        this.writer.stop();
        this.writer = null;
      }
    } catch (Exception e) {
      AppLogger.logInfo(SdkConfig.usdkTag, "packetWriter.shutdown() 异常e=" + e.getMessage());
      this.writer = null;
    }

    try
    {
      if (this.inputStream != null) {
        AppLogger.logInfo(SdkConfig.usdkTag, "reader.close()");
        this.inputStream.close();
        this.inputStream = null;
      }
    } catch (Exception e) {
      AppLogger.logInfo(SdkConfig.usdkTag, "reader.close() 异常e=" + e.getMessage());
      this.inputStream = null;
    }

    try
    {
      if (this.outputStream != null) {
        AppLogger.logInfo(SdkConfig.usdkTag, "writer.close()");
        this.outputStream.close();
        this.outputStream = null;
      }
    } catch (Exception e) {
      AppLogger.logInfo(SdkConfig.usdkTag, "writer.close() 异常e=" + e.getMessage());
      this.outputStream = null;
    }

    try
    {
      if (this.socket != null) {
        AppLogger.logInfo(SdkConfig.usdkTag, "socket.close()");
        this.socket.close();
        this.socket = null;
      }
    } catch (Exception e) {
      AppLogger.logInfo(SdkConfig.usdkTag, "socket.close() 异常e=" + e.getMessage());
      this.socket = null;
    }
  }
}
