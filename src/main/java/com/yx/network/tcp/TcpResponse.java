package com.yx.network.tcp;

import android.content.Context;

import com.gl.softphone.CallTypes;
import com.gl.softphone.UGoManager;
import com.yx.c.login.LoginPack;
import com.yx.c.login.LoginStateHandler;
import com.yx.c.packet.Packet;
import com.yx.c.packet.PacketExtras;
import com.yx.codec.HexCipher;
import com.yx.core2.SdkConfig;
import com.yx.core3.UserSession;
import com.yx.e.h.net.ResultCallback;
import com.yx.network.connect.CsConnector;
import com.yx.util.AppLogger;
import com.yx.util.DeviceUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class TcpResponse
{
  private static final String TAG = SdkConfig.usdkTag;
  private byte[] rawBytes = null;
  public PacketExtras head = null;
  public PacketBody body = null;
  public String bodyString = "";

  public TcpResponse()
  {
    this.head = new PacketExtras();
    this.body = new PacketBody();
  }

  public void handle(Context paramContext)
  {
    this.body.parse(this.bodyString);
    AppLogger.logDebug("TAG_RESPONSEDATA", "bodyString=" + this.bodyString);
    switch (this.head.getIntExtra("type")) {
    case 0:
      switch (this.head.getIntExtra("op")) {
      case 1:
        LoginStateHandler.handleLoginResult(paramContext, this);
        break;
      case 5:
        AppLogger.logDebug(SdkConfig.usdkTag, "主动登录");
        LoginPack localLoginPack = (LoginPack)Packet.create(paramContext, 0, 1, SdkConfig.instance().getDataHelper().loginInfo);
        localLoginPack.data = this.body.getData();
        USDKYxMessage localUSDKYxMessage = new USDKYxMessage(localLoginPack.getBytes(), localLoginPack.getEncryptedBody(), localLoginPack.getBodyLength(), localLoginPack.getEncryptedLength());
        TcpManager.getInstance().sendPacket(localUSDKYxMessage);
        break;
      case 6:
        AppLogger.logDebug(SdkConfig.usdkTag, "被踢下线");
        TcpManager.getInstance().closeConnection(paramContext);
        UserSession.getInstance().logout(paramContext);
        break;
      case 7:
        AppLogger.logInfo(SdkConfig.usdkTag, "服务器停机消息");
        TcpManager.getInstance().closeConnection(paramContext);
        CsConnector.connectCs(paramContext, new ResultCallback()
        {
          @Override
          public void onSuccess(Object obj) {
            AppLogger.logDebug("TAG_RESPONSEDATA", "getCsAndConnectTcp onSuccess");
          }

          @Override
          public void onFailure(Object obj)
          {
            AppLogger.logDebug("TAG_RESPONSEDATA", "getCsAndConnectTcp onFailed");
          }
        });
        break;
      case 8:
        AppLogger.logDebug(SdkConfig.usdkTag, "服务器下发心跳超时");
        break;
      }
      return;
    case 10:
      break;
    default:
      return;
    }
    while (true)
    {
      AppLogger.logInfo("TAG_RESPONSEDATA", "phone msg");
      try {
        AppLogger.logInfo("TAG_RESPONSEDATA", "tuid=" + this.head.getStringExtra("tuid") + "   fuid=" + this.head.getStringExtra("fuid"));
      } catch (Exception localException2) {
      }
      if (this.head.getIntExtra("op") == 1)
        if (DeviceUtil.getCallState2(paramContext) == 0)
          UGoManager.getInstance().f(0);
        else
          UGoManager.getInstance().f(1);
      // Frame: 2-byte head length, 2-byte body length, head bytes, body bytes
      byte[] arrayOfByte1 = new byte[2];
      arrayOfByte1[0] = (byte)(0xFF & getHeadLength() >> 8);

      arrayOfByte1[1] = (byte)(getHeadLength() & 0xFF);

      byte[] arrayOfByte2 = new byte[2];
      arrayOfByte2[0] = (byte)(0xFF & getBodyLength() >> 8);

      arrayOfByte2[1] = (byte)(getBodyLength() & 0xFF);

      byte[] arrayOfByte3 = new byte[arrayOfByte1.length + arrayOfByte2.length + getHeadLength() + getBodyLength()];
      System.arraycopy(arrayOfByte1, 0, arrayOfByte3, 0, arrayOfByte1.length);
      System.arraycopy(arrayOfByte2, 0, arrayOfByte3, arrayOfByte1.length, arrayOfByte2.length);
      System.arraycopy(getHeadBytes(), 0, arrayOfByte3, arrayOfByte1.length + arrayOfByte2.length, getHeadLength());
      if (getRawBytes() != null) {
        System.arraycopy(getRawBytes(), 0, arrayOfByte3, arrayOfByte1.length + arrayOfByte2.length + getHeadLength(), getBodyLength());
      }
      UGoManager.getInstance().a(arrayOfByte3.length, arrayOfByte3);
      return;
    }
  }

  public void setRawBytes(byte[] paramArrayOfByte) {
    this.rawBytes = paramArrayOfByte;
    decodeBody();
  }

  public byte[] getHeadBytes() {
    return this.head.toBson();
  }

  public void parseHead(byte[] paramArrayOfByte)
  {
    try
    {
      CallTypes.BinaryPayload localBinaryPayload = new CallTypes.BinaryPayload();
      localBinaryPayload.data = paramArrayOfByte;
      localBinaryPayload.length = paramArrayOfByte.length;
      String str = UGoManager.getInstance().a(localBinaryPayload);
      JSONObject localJSONObject = new JSONObject(str);
      this.head.json = localJSONObject;
    } catch (Exception localException) {
      AppLogger.logError(TAG, "设置Head e=" + localException.getLocalizedMessage());
    }
  }

  public byte[] getRawBytes()
  {
    return this.rawBytes;
  }

  public void decodeBody() {
    this.bodyString = "";
    if (this.rawBytes != null)
      if (this.head.getIntExtra("cpstp") == 1) {
        byte[] arrayOfByte = gunzip(this.rawBytes);
        if (arrayOfByte == null) {
          AppLogger.logError(TAG, "body decompression failed");
          return;
        }
        if (this.head.getIntExtra("enc") == 1)
          this.bodyString = HexCipher.encryptToString(arrayOfByte);
        else
          this.bodyString = new String(arrayOfByte);
      }
      else if (this.head.getIntExtra("enc") == 1)
        this.bodyString = HexCipher.encryptToString(this.rawBytes);
      else
        this.bodyString = new String(this.rawBytes);
  }

  public byte[] gunzip(byte[] data) {
    byte[] decompressed = null;
    GZIPInputStream localGZIPInputStream = null;
    try
    {
      ByteArrayInputStream localByteArrayInputStream = new ByteArrayInputStream(data);
      localGZIPInputStream = new GZIPInputStream(localByteArrayInputStream);
      byte[] byteArray = new byte[1024];

      ByteArrayOutputStream localObject = new ByteArrayOutputStream();
      while (true) {
        int i = localGZIPInputStream.read(byteArray, 0, byteArray.length);
        if (i == -1)
          break;
        ((ByteArrayOutputStream)localObject).write(byteArray, 0, i);
      }
      decompressed = ((ByteArrayOutputStream)localObject).toByteArray();
      ((ByteArrayOutputStream)localObject).flush();
      ((ByteArrayOutputStream)localObject).close();
      localGZIPInputStream.close();
      localByteArrayInputStream.close();
      return decompressed;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      if (localGZIPInputStream != null) {
        try {
          localGZIPInputStream.close();
        } catch (Exception closeEx) {
        }
      }
    }
    return decompressed;
  }

  public int getHeadLength() {
    return getHeadBytes().length;
  }

  public int getBodyLength() {
    return this.rawBytes == null ? 0 : this.rawBytes.length;
  }
}
