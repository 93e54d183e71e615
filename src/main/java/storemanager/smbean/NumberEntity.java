/*
 * Holds one number record as a Parcelable so Android can pass it between components: the number, a
 * status, two time strings, a weight, a second number and a signal. The Parcel constructor and
 * writeToParcel must move the seven fields in the same order and with the same types, and Android
 * uses CREATOR to rebuild the object from a Parcel.
 */
package storemanager.smbean;

import android.os.Parcel;
import android.os.Parcelable;

public class NumberEntity implements Parcelable {
	    private String number;
	    private int status;
	    private String time;
		private String timeS;
	    private double itemWeight;
		private String numberNo;
		private String signal;

		/**
		 * Leaves every field at its Java default: null strings, status 0 and weight 0.0.
		 */
		public NumberEntity(){

		}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A new field must go at the
	 * same position in both methods, or every later field is read from the wrong bytes.
	 */
	protected NumberEntity(Parcel in) {
		number = in.readString();
		status = in.readInt();
		time = in.readString();
		timeS = in.readString();
		itemWeight = in.readDouble();
		numberNo = in.readString();
		signal = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(number);
		dest.writeInt(status);
		dest.writeString(time);
		dest.writeString(timeS);
		dest.writeDouble(itemWeight);
		dest.writeString(numberNo);
		dest.writeString(signal);
	}

	public static final Creator<NumberEntity> CREATOR = new Creator<NumberEntity>() {
		@Override
		public NumberEntity createFromParcel(Parcel in) {
			return new NumberEntity(in);
		}

		@Override
		public NumberEntity[] newArray(int size) {
			return new NumberEntity[size];
		}
	};

	public double getItemWeight() {
		return itemWeight;
	}

	public String getNumber() {
		return number;
	}

	public String getNumberNo() {
		return numberNo;
	}

	public String getSignal() {
		return signal;
	}

	public int getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public String getTimeS() {
		return timeS;
	}

	public void setItemWeight(double itemWeight) {
		this.itemWeight = itemWeight;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setNumberNo(String numberNo) {
		this.numberNo = numberNo;
	}

	public void setSignal(String signal) {
		this.signal = signal;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimeS(String timeS) {
		this.timeS = timeS;
	}
}
