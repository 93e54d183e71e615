package com.yx.network.tcp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.gl.softphone.UGoManager;
import com.yx.core2.SdkConfig;
import com.yx.core3.ServiceStarter;
import com.yx.core3.UserSession;
import com.yx.e.h.net.ResultCallback;
import com.yx.network.connect.CsConnector;
import com.yx.receiver.USDKHeartBeatReceiver;
import com.yx.util.AppLogger;
import com.yx.util.NetworkUtil;

import java.util.ArrayList;

public class TcpManager
{
  private TcpManager()
  {
  }

  private static TcpConnection connection = null;
  public static final String TAG = SdkConfig.usdkTag;

  public static long PING_COUNT = 0L;
  public static long lastPingTime = 0L;
  public static long heart_beat_time = 240000L;
  public static int failCount = 0;

  public static long connectStartTime = 0L;
  public static long connectEndTime = 0L;

  public static int netState = -1;

  private static boolean firstConnect = true;
  private boolean connecting = false;
  private boolean reconnecting = false;

  public static final ArrayList<String> imServerAddresses = new ArrayList<>();
  public static String currentServerAddress = "";

  public static TcpManager getInstance()
  {
    return SingletonHolder.instance;
  }

  private void setConnecting(boolean paramBoolean) {
    this.connecting = paramBoolean;
  }

  private boolean connectTcp(Context context, TcpConnection tcpConnection, String serverIp, int serverPort) {
    boolean isConnected = false;
    try {
      boolean isSuccessful = tcpConnection.connect(context, serverIp, serverPort);
      if (isSuccessful) {
        AppLogger.logInfo(TAG, "tcp connect is Successful");
        sendVerPack();
        isConnected = true;
      } else {
        AppLogger.logInfo(TAG, "tcp connect is failed");
      }
    } catch (Exception ex) {
      AppLogger.logInfo(TAG, "tcp connect is Exception =" + ex.getMessage());
    }

    return isConnected;
  }

  private boolean connectTo(Context paramContext, String extraInfoFeatureprivateIm) {
    String[] arrayOfString = extraInfoFeatureprivateIm.split(":");
    String str1 = arrayOfString[0];
    int i = Integer.parseInt(arrayOfString[1]);

    AppLogger.logInfo(TAG, "request--cs--ip:" + str1);
    AppLogger.logInfo(TAG, "request--cs--port:" + i);

    closeConnection(paramContext);

    connection = new TcpConnection();
    return connectTcp(paramContext, connection, str1, i);
  }

  private synchronized void setReconnecting(boolean paramBoolean) {
    this.reconnecting = paramBoolean;
  }

  private boolean isConnecting() {
    return this.connecting;
  }

  private synchronized boolean isReconnecting() {
    return this.reconnecting;
  }

  private boolean hasServerAddress() {
    return (imServerAddresses != null) && (imServerAddresses.size() > 0);
  }

  private boolean isReady(Context context) {
    return (UserSession.getInstance().isLoggedIn(context)) && (UserSession.getInstance().hasCallerPhone(context));
  }

  public int sendPacket(USDKYxMessage paramUSDKYxMessage) {
    try {
      if (connection != null) {
        connection.send(paramUSDKYxMessage);
        AppLogger.logInfo(TAG, "sendPacket packType=" + paramUSDKYxMessage.packType);
        return 1;
      }
      AppLogger.logInfo(TAG, "sendPacket tcpConnection=" + connection);
    } catch (Exception localException) {
      AppLogger.logError(TAG, "sendPacket e=" + localException.getMessage());
    }

    return -1;
  }

  public boolean connect(Context context) {
    boolean bool = isConnecting();
    AppLogger.logInfo(TAG, "isConnecting=" + bool);
    boolean isConnected = false;
    if (!bool) {
      setConnecting(true);
      try {
        AppLogger.logInfo(TAG, "start to connect tcp");
        int netWork = NetworkUtil.getNetworkType2(context);

        if (netWork == -1) {
          AppLogger.logInfo(TAG, "can't not connect tcp  NO_NETWORK netType=" + netWork);
          setConnecting(false);
          return false;
        }
        if (imServerAddresses == null) {
          AppLogger.logInfo(TAG, "can't not connect tcp  imServerAddress=" + imServerAddresses);
          setConnecting(false);
          return false;
        }
        if (imServerAddresses.size() < 1) {
          AppLogger.logInfo(TAG, "can't not connect tcp  imServerAddress.size()=" + imServerAddresses.size());
          setConnecting(false);
          return false;
        }

        // Try each address in turn until one connects; an exception ends the attempt
        int size = imServerAddresses.size();
        for (int i = 0; i < size; i++) {
          if (isConnected) {
            break;
          }

          isConnected = connectTo(context, (String)imServerAddresses.get(i));

          AppLogger.logInfo(TAG, "isConnected=" + isConnected);
          try {
            if (isConnected) {
              currentServerAddress = (String)imServerAddresses.get(i);
            }
            else
              currentServerAddress = "";
          }
          catch (Exception localException2) {
            localException2.printStackTrace();
          }
        }

      } catch (Exception localException3) {
        AppLogger.logInfo(TAG, "can't not connect tcp  Exception=" + localException3.getMessage());
      }
      setConnecting(false);
    }
    return isConnected;
  }

  public void notifyConnected(Context paramContext) {
    try {
      if (firstConnect) {
        AppLogger.logInfo(TAG, "告诉组件第一次连上");
        UGoManager.getInstance().e(1);
        firstConnect = false;
      } else {
        AppLogger.logInfo(TAG, "已经重新连接上了");
        UGoManager.getInstance().e(2);
      }
    } catch (Exception localException) {
      AppLogger.logError(TAG, "e=" + localException.getMessage());
    }
  }

  public boolean isConnected()
  {
    boolean isError = false;

    if (connection != null) {
      try {
        isError = connection.isSocketAlive();
      } catch (Exception localException) {
        AppLogger.logInfo(SdkConfig.usdkTag, "长连接是否连接 e=" + localException.getLocalizedMessage());
      }
    }
    return isError;
  }

  public int sendVerPack() {
    int mark = 1;
    USDKYxMessage localUSDKYxMessage = new USDKYxMessage();

    localUSDKYxMessage.packType = 1;
    if (connection != null) {
      AppLogger.logInfo(TAG, "sendVerPack");
      connection.send(localUSDKYxMessage);
    } else {
      mark = -1;
    }
    return mark;
  }

  public boolean isInitialized(Context context) {
    boolean bool = UserSession.getInstance().hasCallerPhone(context);
    boolean initialized = UserSession.getInstance().isLoggedIn(context);
    return (bool) && (initialized);
  }

  public int sendHeartBeat()
  {
    AppLogger.logInfo(SdkConfig.usdkTag, "send--heart--beat----");
    int status = 1;
    USDKYxMessage localUSDKYxMessage = new USDKYxMessage();

    localUSDKYxMessage.packType = 2;
    if (connection != null) {
      connection.send(localUSDKYxMessage);
    } else {
      status = -1;
    }
    return status;
  }

  public void reconnect(Context context) {
    boolean bool = isReconnecting();
    AppLogger.logInfo(TAG, "重连TCP isReconnecting=" + bool);
    if (!bool) {
      setReconnecting(true);
      closeConnection(context);

      CsConnector.connectCs(context, new ResultCallback()
      {
        @Override
        public void onSuccess(Object obj) {
          AppLogger.logInfo(TcpManager.TAG, "TcpReconnection onSuccess");
          setReconnecting(false);
        }

        @Override
        public void onFailure(Object obj) {
          AppLogger.logInfo(TcpManager.TAG, "TcpReconnection onFailed");
          setReconnecting(false);
        }
      });
    }
  }

  public long getConnectDuration() {
    return connectEndTime - connectStartTime;
  }

  public void closeConnection(Context paramContext) {
    connectStartTime = 0L;
    connectEndTime = 0L;
    try
    {
      if (connection != null) {
        connection.close();
      }
    } catch (Exception localException) {
      AppLogger.logError(TAG, " 关闭TCP 异常 e=" + localException.getMessage());
    }

    connection = null;
  }

  public void startHeartBeatAlarm(Context paramContext) {
    try
    {
      PING_COUNT += 1L;
      AppLogger.logInfo(TAG, "startHeartBeatAlarmPING_COUNT=" + PING_COUNT);

      Intent localIntent = new Intent(paramContext, USDKHeartBeatReceiver.class);
      PendingIntent localPendingIntent = PendingIntent.getBroadcast(paramContext, 10001, localIntent, 134217728);

      AlarmManager localAlarmManager = (AlarmManager)paramContext.getSystemService("alarm");
      localAlarmManager.set(2, SystemClock.elapsedRealtime() + heart_beat_time, localPendingIntent);
    } catch (Exception localException) {
      AppLogger.logError(TAG, "开启心跳出现异常 e=" + localException.getLocalizedMessage());
    }
  }

  public void doHeartBeat(Context context) {
    boolean isNeed2SendPing = isReady(context);
    AppLogger.logInfo(TAG, "send heart beat isNeed2SendPing=" + isNeed2SendPing);
    if (isNeed2SendPing) {
      int netWork = NetworkUtil.getNetworkType2(context);

      AppLogger.logInfo(TAG, "send heart beat netWork=" + netWork);
      if (netWork != -1) {
        boolean isConnection = getInstance().isConnected();
        AppLogger.logInfo(TAG, "send heart beat isConnection=" + isConnection);
        if (isConnection)
          getInstance().sendHeartBeat();
        else {
          ServiceStarter.reconnectService(context);
        }
      }
    }
    startHeartBeatAlarm(context);
  }

  public void checkReconnect(Context context) {
    AppLogger.logInfo(TAG, "检查-是否需要重连");
    try
    {
      boolean isConnected = isConnected();
      AppLogger.logInfo(TAG, "isConnected=" + isConnected);
      if (!isConnected) {
        boolean hasInit = UserSession.getInstance().isLoggedIn(context);
        if (!hasInit) {
          AppLogger.logInfo(TAG, "hasInit=" + hasInit);
          return;
        }
        boolean hasToken = UserSession.getInstance().hasCallerPhone(context);
        if (!hasToken) {
          AppLogger.logInfo(TAG, "hasToken=" + hasToken);
          return;
        }
        boolean hasCSAddr = hasServerAddress();
        AppLogger.logInfo(TAG, "hasCSAddr=" + hasCSAddr);
        if (hasCSAddr) {
          boolean tcpConnection =  connect(context);

          AppLogger.logInfo(TAG, "检查重连tcpConnection=" + tcpConnection);
        } else {
          CsConnector.connectCs(context, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
              AppLogger.logInfo(SdkConfig.usdkTag, "检查重连成功");
            }

            @Override
            public void onFailure(Object obj) {
              AppLogger.logInfo(SdkConfig.usdkTag, "检查重连失败");
            }
          });
        }
      }
    }
    catch (Exception localException)
    {
      AppLogger.logInfo(TAG, "重连check2Reconnect 异常" + localException.getLocalizedMessage());
    }
  }

  private static class SingletonHolder
  {
    private static final TcpManager instance = new TcpManager();
  }
}
