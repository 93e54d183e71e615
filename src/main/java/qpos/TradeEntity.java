/*
 * Carries the data captured for one card trade, including tracks, IC data, amount, encrypted PIN,
 * a signature file and three ksn strings. It lets Android hand this data between components as a
 * Parcelable. writeToParcel and the private Parcel constructor must move fields in the same
 * sequence, since the parcel keeps no names.
 */
package qpos;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class TradeEntity implements Parcelable {

    private String ksn;

    private String pinKsn;

    private String trackKsn;


    private String track2;//2磁道数据
    private String track3;//3磁道数据
    private String icData;//IC卡数据
    private String amount;//金额
    private String encryptPin;//加密密码
    private String encTracks;//加密磁道数据
    /**
     * This is the one field that is not a string. It travels through Java serialization, which
     * carries the File's path and not the file's bytes.
     */
    private File signature;//签名文件


    public TradeEntity() {
         super();
    }

    /**
     * Mirrors writeToParcel one for one. The cast on the last read relies on that slot holding the
     * serialized File.
     */
    private TradeEntity(Parcel in) {
        super();
        ksn = in.readString();
        pinKsn = in.readString();
        trackKsn = in.readString();
        track2 = in.readString();
        track3 = in.readString();
        icData = in.readString();
        amount = in.readString();
        encryptPin = in.readString();
        encTracks = in.readString();
        signature = (File) in.readSerializable();
    }

    /**
     * Android looks this up by its exact public static name when unparcelling.
     */
    public static final Creator<TradeEntity> CREATOR = new Creator<TradeEntity>() {
        @Override
        public TradeEntity createFromParcel(Parcel in) {
            return new TradeEntity(in);
        }

        @Override
        public TradeEntity[] newArray(int size) {
            return new TradeEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field needs its write here and its read in the constructor at the matching position.
     * Otherwise later values shift and the File cast meets the wrong object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ksn);
        dest.writeString(pinKsn);
        dest.writeString(trackKsn);
        dest.writeString(track2);
        dest.writeString(track3);
        dest.writeString(icData);
        dest.writeString(amount);
        dest.writeString(encryptPin);
        dest.writeString(encTracks);
        dest.writeSerializable(signature);
    }

    public String getAmount() {
        return amount;
    }

    public String getEncTracks() {
        return encTracks;
    }

    public String getEncryptPin() {
        return encryptPin;
    }

    public String getIcData() {
        return icData;
    }

    public String getKsn() {
        return ksn;
    }

    public String getPinKsn() {
        return pinKsn;
    }

    public File getSignature() {
        return signature;
    }

    public String getTrack2() {
        return track2;
    }

    public String getTrack3() {
        return track3;
    }

    public String getTrackKsn() {
        return trackKsn;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEncTracks(String encTracks) {
        this.encTracks = encTracks;
    }

    public void setEncryptPin(String encryptPin) {
        this.encryptPin = encryptPin;
    }

    public void setIcData(String icData) {
        this.icData = icData;
    }

    public void setKsn(String ksn) {
        this.ksn = ksn;
    }

    public void setPinKsn(String pinKsn) {
        this.pinKsn = pinKsn;
    }

    public void setSignature(File signature) {
        this.signature = signature;
    }

    public void setTrack2(String track2) {
        this.track2 = track2;
    }

    public void setTrack3(String track3) {
        this.track3 = track3;
    }

    public void setTrackKsn(String trackKsn) {
        this.trackKsn = trackKsn;
    }
}
