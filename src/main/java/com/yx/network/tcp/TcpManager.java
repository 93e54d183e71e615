/*
 * Manages one long-lived TCP link for the whole process, keeping the current TcpConnection in a
 * static field. It tries the stored "host:port" server addresses in order until one connects, and
 * sends a version packet right after connecting. A chain of one-shot alarms drives heartbeats:
 * each doHeartBeat either sends a ping or asks for a reconnect, then schedules the next alarm.
 * Reconnect paths either reuse the stored addresses or ask CsConnector to fetch them again, and
 * boolean flags keep overlapping connect or reconnect calls from running twice.
 */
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
  /**
   * Private, so the only instance is the one SingletonHolder creates lazily on first getInstance.
   */
  private TcpManager()
  {
  }

  /**
   * Shared by every caller; connectTo replaces it and closeConnection sets it to null.
   */
  private static TcpConnection connection = null;
  public static final String TAG = SdkConfig.usdkTag;

  /**
   * Counts scheduled heartbeat alarms and is used only in the log line.
   */
  public static long PING_COUNT = 0L;
  public static long lastPingTime = 0L;
  /**
   * Heartbeat interval in milliseconds: 240000 ms is four minutes between alarms.
   */
  public static long heart_beat_time = 240000L;
  public static int failCount = 0;

  public static long connectStartTime = 0L;
  public static long connectEndTime = 0L;

  public static int netState = -1;

  /**
   * Static, so only the first notification in the process takes the first-connect branch.
   */
  private static boolean firstConnect = true;
  private boolean connecting = false;
  private boolean reconnecting = false;

  /**
   * Entries are in "host:port" form, and connect tries them from index 0 upward.
   */
  public static final ArrayList<String> imServerAddresses = new ArrayList<>();
  /**
   * After connect it holds the address that succeeded, or "" when every attempt failed.
   */
  public static String currentServerAddress = "";

  public static TcpManager getInstance()
  {
    return SingletonHolder.instance;
  }

  private void setConnecting(boolean connecting) {
    this.connecting = connecting;
  }

  /**
   * The version packet goes through the static connection, which connectTo has already pointed at
   * tcpConnection, so it is sent on the new link.
   */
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

  /**
   * An address without a colon makes parts[1] throw, and a non-numeric port makes parseInt throw;
   * both propagate to connect. For example "h:8000" splits into ip "h" and port 8000. The previous
   * connection is always closed before the new one is created.
   */
  private boolean connectTo(Context context, String address) {
    String[] parts = address.split(":");
    String ip = parts[0];
    int port = Integer.parseInt(parts[1]);

    AppLogger.logInfo(TAG, "request--cs--ip:" + ip);
    AppLogger.logInfo(TAG, "request--cs--port:" + port);

    closeConnection(context);

    connection = new TcpConnection();
    return connectTcp(context, connection, ip, port);
  }

  private synchronized void setReconnecting(boolean reconnecting) {
    this.reconnecting = reconnecting;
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

  /**
   * Returns 1 once the message is queued on an existing connection, not once it is delivered.
   * Returns -1 when there is no connection or sending throws.
   */
  public int sendPacket(USDKYxMessage message) {
    try {
      if (connection != null) {
        connection.send(message);
        AppLogger.logInfo(TAG, "sendPacket packType=" + message.packType);
        return 1;
      }
      AppLogger.logInfo(TAG, "sendPacket tcpConnection=" + connection);
    } catch (Exception e) {
      AppLogger.logError(TAG, "sendPacket e=" + e.getMessage());
    }

    return -1;
  }

  /**
   * Returns false at once, without changing state, if another connect is in progress. Otherwise it
   * gives up when there is no network or no address, then tries addresses until one succeeds. The
   * connecting flag is cleared on every path before returning.
   */
  public boolean connect(Context context) {
    boolean connecting = isConnecting();
    AppLogger.logInfo(TAG, "isConnecting=" + connecting);
    boolean isConnected = false;
    if (!connecting) {
      setConnecting(true);
      try {
        AppLogger.logInfo(TAG, "start to connect tcp");
        int netWork = NetworkUtil.getNetworkType(context);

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
        // The check at the top of each pass ends the loop right after the first success, so later
        // addresses are never tried.
        for (int i = 0; i < size; i++) {
          if (isConnected) {
            break;
          }

          isConnected = connectTo(context, imServerAddresses.get(i));

          AppLogger.logInfo(TAG, "isConnected=" + isConnected);
          try {
            if (isConnected) {
              currentServerAddress = imServerAddresses.get(i);
            }
            else
              currentServerAddress = "";
          }
          catch (Exception e) {
            e.printStackTrace();
          }
        }

      } catch (Exception e) {
        AppLogger.logInfo(TAG, "can't not connect tcp  Exception=" + e.getMessage());
      }
      setConnecting(false);
    }
    return isConnected;
  }

  /**
   * Passes 1 to UGoManager's e the first time in the process and 2 on every later call.
   */
  public void notifyConnected(Context context) {
    try {
      if (firstConnect) {
        AppLogger.logInfo(TAG, "告诉组件第一次连上");
        UGoManager.getInstance().e(1);
        firstConnect = false;
      } else {
        AppLogger.logInfo(TAG, "已经重新连接上了");
        UGoManager.getInstance().e(2);
      }
    } catch (Exception e) {
      AppLogger.logError(TAG, "e=" + e.getMessage());
    }
  }

  /**
   * Delegates to TcpConnection.isSocketAlive; false when no connection exists or the check throws.
   */
  public boolean isConnected()
  {
    boolean alive = false;

    if (connection != null) {
      try {
        alive = connection.isSocketAlive();
      } catch (Exception e) {
        AppLogger.logInfo(SdkConfig.usdkTag, "长连接是否连接 e=" + e.getLocalizedMessage());
      }
    }
    return alive;
  }

  /**
   * The version packet is packType 1 with no payload set; returns -1 when there is no connection.
   */
  public int sendVerPack() {
    int mark = 1;
    USDKYxMessage message = new USDKYxMessage();

    message.packType = 1;
    if (connection != null) {
      AppLogger.logInfo(TAG, "sendVerPack");
      connection.send(message);
    } else {
      mark = -1;
    }
    return mark;
  }

  public boolean isInitialized(Context context) {
    boolean hasCallerPhone = UserSession.getInstance().hasCallerPhone(context);
    boolean initialized = UserSession.getInstance().isLoggedIn(context);
    return (hasCallerPhone) && (initialized);
  }

  /**
   * The heartbeat is packType 2 and uses the same 1 / -1 result as sendVerPack.
   */
  public int sendHeartBeat()
  {
    AppLogger.logInfo(SdkConfig.usdkTag, "send--heart--beat----");
    int status = 1;
    USDKYxMessage message = new USDKYxMessage();

    message.packType = 2;
    if (connection != null) {
      connection.send(message);
    } else {
      status = -1;
    }
    return status;
  }

  /**
   * Ignored while a reconnect is running. The flag is cleared only in the connectCs callbacks, so
   * further calls do nothing until one of them runs.
   */
  public void reconnect(Context context) {
    boolean reconnecting = isReconnecting();
    AppLogger.logInfo(TAG, "重连TCP isReconnecting=" + reconnecting);
    if (!reconnecting) {
      setReconnecting(true);
      closeConnection(context);

      CsConnector.connectCs(context, new ResultCallback()
      {
        @Override
        public void onSuccess(Object body) {
          AppLogger.logInfo(TcpManager.TAG, "TcpReconnection onSuccess");
          setReconnecting(false);
        }

        @Override
        public void onFailure(Object error) {
          AppLogger.logInfo(TcpManager.TAG, "TcpReconnection onFailed");
          setReconnecting(false);
        }
      });
    }
  }

  /**
   * closeConnection zeroes both times, so the result is 0 after a close.
   */
  public long getConnectDuration() {
    return connectEndTime - connectStartTime;
  }

  /**
   * Always leaves connection null, even if closing threw.
   */
  public void closeConnection(Context context) {
    connectStartTime = 0L;
    connectEndTime = 0L;
    try
    {
      if (connection != null) {
        connection.close();
      }
    } catch (Exception e) {
      AppLogger.logError(TAG, " 关闭TCP 异常 e=" + e.getMessage());
    }

    connection = null;
  }

  /**
   * Uses a fixed request code and FLAG_UPDATE_CURRENT with the same receiver intent, so each call
   * replaces the pending alarm rather than adding another. The alarm fires once, heart_beat_time
   * ms from now on the elapsed-realtime clock, and wakes the device.
   */
  public void startHeartBeatAlarm(Context context) {
    try
    {
      PING_COUNT += 1L;
      AppLogger.logInfo(TAG, "startHeartBeatAlarmPING_COUNT=" + PING_COUNT);

      Intent intent = new Intent(context, USDKHeartBeatReceiver.class);
      PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10001, intent, PendingIntent.FLAG_UPDATE_CURRENT);

      AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
      alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + heart_beat_time, pendingIntent);
    } catch (Exception e) {
      AppLogger.logError(TAG, "开启心跳出现异常 e=" + e.getLocalizedMessage());
    }
  }

  /**
   * Sends only when the user is logged in, has a caller phone and the device has a network. A dead
   * link triggers ServiceStarter.reconnectService instead of a ping. The alarm is rescheduled on
   * every path, which keeps the chain going.
   */
  public void doHeartBeat(Context context) {
    boolean isNeed2SendPing = isReady(context);
    AppLogger.logInfo(TAG, "send heart beat isNeed2SendPing=" + isNeed2SendPing);
    if (isNeed2SendPing) {
      int netWork = NetworkUtil.getNetworkType(context);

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

  /**
   * Does nothing while the link is alive, or when the user is not logged in or has no caller
   * phone. With stored addresses it reconnects directly; otherwise it asks CsConnector to fetch
   * them. Exceptions are only logged.
   */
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
            public void onSuccess(Object body) {
              AppLogger.logInfo(SdkConfig.usdkTag, "检查重连成功");
            }

            @Override
            public void onFailure(Object error) {
              AppLogger.logInfo(SdkConfig.usdkTag, "检查重连失败");
            }
          });
        }
      }
    }
    catch (Exception e)
    {
      AppLogger.logInfo(TAG, "重连check2Reconnect 异常" + e.getLocalizedMessage());
    }
  }

  private static class SingletonHolder
  {
    private static final TcpManager instance = new TcpManager();
  }
}
