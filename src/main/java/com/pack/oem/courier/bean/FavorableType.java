/*
 * Describes one discount option as six Parcelable strings: id, display text, note, discount
 * amount, name and display name. writeToParcel writes all six and the protected Parcel constructor
 * reads them back in the same order, id first and showName last. Adding a field means adding it at
 * the same position in both places, or every later value shifts into the wrong field.
 */
package com.pack.oem.courier.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FavorableType implements Parcelable {
    /**
     * id : 按10倍结算优惠费用
     * discountText : 10.00
     * note : 按10倍结算优惠费用
     * discount : 158
     * name : 在线支付
     * showName : 在线支付优惠
     */

    private String id;
    /**
     * discountText and discount are both kept as strings. Nothing here parses them or does
     * arithmetic, so callers must convert them and handle null or malformed text themselves.
     */
    private String discountText;
    private String note;
    private String discount;
    private String name;
    private String showName;

    public FavorableType() { }

    /**
     * Used by CREATOR. The read order matches writeToParcel exactly.
     */
    protected FavorableType(Parcel in) {
        id = in.readString();
        discountText = in.readString();
        note = in.readString();
        discount = in.readString();
        name = in.readString();
        showName = in.readString();
    }

    /**
     * Rebuilds instances when a FavorableType is read back from a Parcel, for example after being
     * put into an Intent or Bundle. newArray returns an array of nulls.
     */
    public static final Creator<FavorableType> CREATOR = new Creator<FavorableType>() {
        @Override
        public FavorableType createFromParcel(Parcel in) {
            return new FavorableType(in);
        }

        @Override
        public FavorableType[] newArray(int size) {
            return new FavorableType[size];
        }
    };

    public String getDiscount() {
        return discount;
    }

    public String getDiscountText() {
        return discountText;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getShowName() {
        return showName;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(discountText);
        dest.writeString(note);
        dest.writeString(discount);
        dest.writeString(name);
        dest.writeString(showName);
    }
}
