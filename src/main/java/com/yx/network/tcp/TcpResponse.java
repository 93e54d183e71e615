/*
 * Holds one received packet as a parsed head and a decoded body, and routes it when handle is
 * called. The caller must parse the head before setting the raw body bytes, because decoding reads
 * the head's compression and encryption flags; handle then parses the body text. Type 0 packets
 * drive login and session control through TcpManager and UserSession, type 10 packets are
 * re-framed and passed to UGoManager, and any other type is ignored.
 */
package com.yx.network.tcp;

import android.content.Context;
import android.telephony.TelephonyManager;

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
  /**
   * The body bytes as received; may be null, in which case the body length is 0.
   */
  private byte[] rawBytes = null;
  public PacketExtras head = null;
  public PacketBody body = null;
  /**
   * Empty until decodeBody succeeds, and stays empty if decompression fails.
   */
  public String bodyString = "";

  public TcpResponse()
  {
    this.head = new PacketExtras();
    this.body = new PacketBody();
  }

  public void handle(Context context)
  {
    this.body.parse(this.bodyString);
    AppLogger.logDebug("TAG_RESPONSEDATA", "bodyString=" + this.bodyString);
    // type picks the group and op picks the action. Case 10 breaks out to the forwarding code
    // below, while type 0 and unknown types return.
    switch (this.head.getIntExtra("type")) {
    case 0:
      switch (this.head.getIntExtra("op")) {
      case 1:
        LoginStateHandler.handleLoginResult(context, this);
        break;
      // Replies to the server with a login packet that carries this response's body data.
      case 5:
        AppLogger.logDebug(SdkConfig.usdkTag, "主动登录");
        LoginPack loginPack = (LoginPack)Packet.create(context, 0, 1, SdkConfig.instance().getDataHelper().loginInfo);
        loginPack.data = this.body.getData();
        USDKYxMessage message = new USDKYxMessage(loginPack.getBytes(), loginPack.getEncryptedBody(), loginPack.getBodyLength(), loginPack.getEncryptedLength());
        TcpManager.getInstance().sendPacket(message);
        break;
      case 6:
        AppLogger.logDebug(SdkConfig.usdkTag, "被踢下线");
        TcpManager.getInstance().closeConnection(context);
        UserSession.getInstance().logout(context);
        break;
      // Drops the link and asks CsConnector for server addresses again; the callbacks only log.
      case 7:
        AppLogger.logInfo(SdkConfig.usdkTag, "服务器停机消息");
        TcpManager.getInstance().closeConnection(context);
        CsConnector.connectCs(context, new ResultCallback()
        {
          @Override
          public void onSuccess(Object body) {
            AppLogger.logDebug("TAG_RESPONSEDATA", "getCsAndConnectTcp onSuccess");
          }

          @Override
          public void onFailure(Object error)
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
      } catch (Exception e) {
      }
      // For op 1, passes 0 to UGoManager's f when the phone is idle and 1 otherwise, before
      // forwarding the frame.
      if (this.head.getIntExtra("op") == 1)
        if (DeviceUtil.getCallState(context) == TelephonyManager.CALL_STATE_IDLE)
          UGoManager.getInstance().f(0);
        else
          UGoManager.getInstance().f(1);
      // Frame: 2-byte head length, 2-byte body length, head bytes, body bytes
      byte[] headLengthBytes = new byte[2];
      // Shift binds tighter than &, so this takes the high byte of the length, and lengths above
      // 65535 lose their upper bits. A 300-byte head gives the bytes 0x01, 0x2C.
      headLengthBytes[0] = (byte)(0xFF & getHeadLength() >> 8);

      headLengthBytes[1] = (byte)(getHeadLength() & 0xFF);

      byte[] bodyLengthBytes = new byte[2];
      bodyLengthBytes[0] = (byte)(0xFF & getBodyLength() >> 8);

      bodyLengthBytes[1] = (byte)(getBodyLength() & 0xFF);

      // A 300-byte head and 20-byte body give a frame of 4 + 300 + 20 = 324 bytes. Each
      // getHeadLength and getHeadBytes call serializes the head again.
      byte[] frame = new byte[headLengthBytes.length + bodyLengthBytes.length + getHeadLength() + getBodyLength()];
      System.arraycopy(headLengthBytes, 0, frame, 0, headLengthBytes.length);
      System.arraycopy(bodyLengthBytes, 0, frame, headLengthBytes.length, bodyLengthBytes.length);
      System.arraycopy(getHeadBytes(), 0, frame, headLengthBytes.length + bodyLengthBytes.length, getHeadLength());
      // With no raw bytes the body length is 0, so skipping this copy still leaves the frame
      // complete.
      if (getRawBytes() != null) {
        System.arraycopy(getRawBytes(), 0, frame, headLengthBytes.length + bodyLengthBytes.length + getHeadLength(), getBodyLength());
      }
      UGoManager.getInstance().a(frame.length, frame);
      return;
    }
  }

  /**
   * Call only after parseHead, because decoding depends on the head's cpstp and enc values.
   */
  public void setRawBytes(byte[] rawBytes) {
    this.rawBytes = rawBytes;
    decodeBody();
  }

  public byte[] getHeadBytes() {
    return this.head.toBson();
  }

  /**
   * The binary head goes to UGoManager's a, and the returned string is parsed as JSON. On failure
   * the previous head JSON is kept and only an error is logged.
   */
  public void parseHead(byte[] headBytes)
  {
    try
    {
      CallTypes.BinaryPayload payload = new CallTypes.BinaryPayload();
      payload.data = headBytes;
      payload.length = headBytes.length;
      String headJson = UGoManager.getInstance().a(payload);
      this.head.json = new JSONObject(headJson);
    } catch (Exception e) {
      AppLogger.logError(TAG, "设置Head e=" + e.getLocalizedMessage());
    }
  }

  public byte[] getRawBytes()
  {
    return this.rawBytes;
  }

  /**
   * cpstp 1 means gunzip first. Then enc 1 routes the bytes through HexCipher; otherwise they
   * become a string in the platform default charset.
   */
  public void decodeBody() {
    this.bodyString = "";
    if (this.rawBytes != null)
      if (this.head.getIntExtra("cpstp") == 1) {
        byte[] unzipped = gunzip(this.rawBytes);
        if (unzipped == null) {
          AppLogger.logError(TAG, "body decompression failed");
          return;
        }
        if (this.head.getIntExtra("enc") == 1)
          this.bodyString = HexCipher.encryptToString(unzipped);
        else
          this.bodyString = new String(unzipped);
      }
      else if (this.head.getIntExtra("enc") == 1)
        this.bodyString = HexCipher.encryptToString(this.rawBytes);
      else
        this.bodyString = new String(this.rawBytes);
  }

  /**
   * Reads the stream in 1024-byte chunks until end of stream, and returns null on any error, such
   * as input that is not gzip data.
   */
  public byte[] gunzip(byte[] data) {
    byte[] decompressed = null;
    GZIPInputStream gzipIn = null;
    try
    {
      ByteArrayInputStream byteIn = new ByteArrayInputStream(data);
      gzipIn = new GZIPInputStream(byteIn);
      byte[] byteArray = new byte[1024];

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      while (true) {
        int count = gzipIn.read(byteArray, 0, byteArray.length);
        if (count == -1)
          break;
        out.write(byteArray, 0, count);
      }
      decompressed = out.toByteArray();
      out.flush();
      out.close();
      gzipIn.close();
      byteIn.close();
      return decompressed;
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      if (gzipIn != null) {
        try {
          gzipIn.close();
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
