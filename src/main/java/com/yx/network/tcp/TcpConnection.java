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
  protected DataInputStream inputStream;
  protected OutputStream outputStream;
  private Socket socket;
  protected PacketWriter writer;
  protected PacketReader reader;

  private void stopWorkers()
  {
    if (this.reader != null) {
      this.reader.start();
    }
    if (this.writer != null)
      this.writer.start();
  }

  public void send(USDKYxMessage paramUSDKYxMessage)
  {
    if (this.writer != null)
    {
      Log.i(SdkConfig.usdkTcpManagerTag, "send pack");

      this.writer.enqueue(paramUSDKYxMessage);
    }
  }

  public boolean isSocketAlive() {
    boolean isError = false;
    try
    {
      if (this.socket != null) {
        boolean bool2 = this.socket.isClosed();
        if (!bool2) {
          bool2 = this.socket.isConnected();
          if (!bool2) {
            AppLogger.logInfo(TAG, "套接字连接状态 是否连接 isConnected=" + bool2);
          } else {
            bool2 = this.socket.isInputShutdown();
            if (bool2) {
              AppLogger.logInfo(TAG, "套接字连接状态 是否关闭输入流  isInputShutdown=" + bool2);
            } else {
              bool2 = this.socket.isOutputShutdown();
              if (bool2) {
                AppLogger.logInfo(TAG, "套接字连接状态 是否关闭输出流 isOutputShutdown=" + bool2);
              } else {
                isError = true;
              }
            }
          }
        }
        else {
          AppLogger.logInfo(TAG, "套接字连接状态 是否关闭  isClosed=" + bool2);
        }
      }

    }
    catch (Exception localException)
    {
      isError = false;
    }

    return isError;
  }

  public boolean connect(Context paramContext, String paramString, int paramInt)
  {
    try
    {
      AppLogger.logInfo(TAG, "start to create socket");
      this.socket = new Socket(paramString, paramInt);
      this.inputStream = new DataInputStream(this.socket.getInputStream());
      this.outputStream = this.socket.getOutputStream();
      this.writer = new PacketWriter(this.outputStream, paramContext, this.socket);
      this.reader = new PacketReader(this.inputStream, paramContext, this.socket);
      if (isSocketAlive()) {
        stopWorkers();
        return true;
      }
    } catch (Exception localException) {
      AppLogger.logInfo(TAG, "create socket  Exception=" + localException.getMessage());
      close();
    }
    return false;
  }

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
    } catch (Exception localException1) {
      AppLogger.logInfo(SdkConfig.usdkTag, "packetReader.shutdown() 异常e=" + localException1.getMessage());
      this.reader = null;
    }

    try
    {
      if (this.writer != null) {
        AppLogger.logInfo(SdkConfig.usdkTag, "packetWriter.shutdown()");
        this.writer.stop();
        this.writer = null;
      }
    } catch (Exception localException2) {
      AppLogger.logInfo(SdkConfig.usdkTag, "packetWriter.shutdown() 异常e=" + localException2.getMessage());
      this.writer = null;
    }

    try
    {
      if (this.inputStream != null) {
        AppLogger.logInfo(SdkConfig.usdkTag, "reader.close()");
        this.inputStream.close();
        this.inputStream = null;
      }
    } catch (Exception localException3) {
      AppLogger.logInfo(SdkConfig.usdkTag, "reader.close() 异常e=" + localException3.getMessage());
      this.inputStream = null;
    }

    try
    {
      if (this.outputStream != null) {
        AppLogger.logInfo(SdkConfig.usdkTag, "writer.close()");
        this.outputStream.close();
        this.outputStream = null;
      }
    } catch (Exception localException4) {
      AppLogger.logInfo(SdkConfig.usdkTag, "writer.close() 异常e=" + localException4.getMessage());
      this.outputStream = null;
    }

    try
    {
      if (this.socket != null) {
        AppLogger.logInfo(SdkConfig.usdkTag, "socket.close()");
        this.socket.close();
        this.socket = null;
      }
    } catch (Exception localException5) {
      AppLogger.logInfo(SdkConfig.usdkTag, "socket.close() 异常e=" + localException5.getMessage());
      this.socket = null;
    }
  }
}
