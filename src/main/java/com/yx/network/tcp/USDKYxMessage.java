/*
 * Holds one TCP packet as raw header and body bytes with their lengths, and is Parcelable so it
 * can cross the binder between USDKCoreService and the app. packType selects how PacketWriter
 * frames it: 1 for the version packet, 2 for a heartbeat, and any other value for a
 * header-and-body frame sized by headerLength and bodyLength.
 */
package com.yx.network.tcp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述： 消息包对象
 */
public class USDKYxMessage implements Parcelable
{

    private byte[] headerBytes = null;

    private byte[] bodyBytes = null;

    private int headerLength;

    private int bodyLength;

    private int flags;

    private int reserved = 0;

    public int packType = 0;


    /**
     * Lengths are stored as given, not taken from the arrays. PacketWriter copies exactly these
     * counts, so they must not exceed the array sizes.
     */
    public USDKYxMessage(byte[] headerBytes, byte[] bodyBytes, int headerLength, int bodyLength)
    {
        super();
        this.headerBytes = headerBytes;
        this.bodyBytes = bodyBytes;
        this.headerLength = headerLength;
        this.bodyLength = bodyLength;
    }

    public USDKYxMessage()
    {
        super();
    }

    public byte[] getHeaderBytes()
    {
        return headerBytes;
    }

    public byte[] getBodyBytes()
    {
        return bodyBytes;
    }

    public int getHeaderLength()
    {
        return headerLength;
    }

    public int getBodyLength()
    {
        return bodyLength;
    }

    public int describeContents()
    {
        return 0;
    }


    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes the four ints in a fixed order, then each array only when it is non-null, so a
        // null array leaves no entry in the parcel.
        dest.writeInt(headerLength);
        dest.writeInt(bodyLength);
        dest.writeInt(this.flags);
        dest.writeInt(reserved);
        if (headerBytes != null)
        {
            dest.writeByteArray(headerBytes);
        }
        if (bodyBytes != null)
        {
            dest.writeByteArray(bodyBytes);
        }

    }

    public static final Parcelable.Creator<USDKYxMessage> CREATOR = new Parcelable.Creator<USDKYxMessage>()
    {

        public USDKYxMessage createFromParcel(Parcel source)
        {

            return null;
        }

        public USDKYxMessage[] newArray(int size)
        {

            return null;
        }
    };
}
