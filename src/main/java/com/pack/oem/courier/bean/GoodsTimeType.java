/*
 * Holds one selectable time option as an id, an item text and a note, kept as Parcelable strings.
 * The three fields are parcelled in the order id, itemText, note by both writeToParcel and the
 * protected Parcel constructor.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsTimeType implements Parcelable {
    /**
     * id : ANYDAY
     * itemText : 工作日、双休日与假日均可送货
     */

    private String id;
    /**
     * itemText carries the descriptive text, as in the sample above. note does not appear in the
     * sample and stays null unless set.
     */
    private String itemText;
    private String note;

    public GoodsTimeType() { }

    /**
     * Reads id, itemText and note in that order to mirror writeToParcel. A null string that was
     * written is read back as null.
     */
    protected GoodsTimeType(Parcel in) {
        id = in.readString();
        itemText = in.readString();
        note = in.readString();
    }

    public static final Creator<GoodsTimeType> CREATOR = new Creator<GoodsTimeType>() {
        @Override
        public GoodsTimeType createFromParcel(Parcel in) {
            return new GoodsTimeType(in);
        }

        @Override
        public GoodsTimeType[] newArray(int size) {
            return new GoodsTimeType[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getItemText() {
        return itemText;
    }

    public String getNote() {
        return note;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(itemText);
        dest.writeString(note);
    }
}
