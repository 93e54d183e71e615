/*
 * Holds the outcome of a signed card transaction as string fields plus a success flag. Callers
 * fill it through setters and read it through getters, and Android can pass it between components
 * as a Parcelable. writeToParcel flattens every field in a fixed sequence. The private Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * are the whole contract between sender and receiver. No field is checked or given a default, so
 * any string may be null.
 */
package qpos;

import android.os.Parcel;
import android.os.Parcelable;

public class SignOrderInfoEntity implements Parcelable {

    private String terminalNo;//终端号
    private String refNo;
    private String batchNo;
    private String transTime;//交易时间
    private String icData;//IC卡数据
    private String authNo;
    private String operatorNo;
    private String cardNo;//卡号
    private String issuer;
    private String merchantName;//商家名称
    private String voucherNo;
    private String respTime;//返回时间
    private String respMsg;
    private String respNo;
    private String respCode;
    /**
     * Starts false until setIsSuccess is called, and crosses a parcel as a single byte.
     */
    private boolean isSuccess;//是否成功
    private String merchantNo;//商户号


    /**
     * Builds an empty instance to be filled field by field, with every string null and isSuccess
     * false.
     */
    public SignOrderInfoEntity() {
         super();
    }

    public String getAuthNo() {
        return authNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getIcData() {
        return icData;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getOperatorNo() {
        return operatorNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public String getRespNo() {
        return respNo;
    }

    public String getRespTime() {
        return respTime;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * The doubled "is" comes from the field being named isSuccess, and the setter follows the same
     * pattern as setIsSuccess.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setIcData(String icData) {
        this.icData = icData;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOperatorNo(String operatorNo) {
        this.operatorNo = operatorNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public void setRespNo(String respNo) {
        this.respNo = respNo;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel stores values without
     * names. Swapping or inserting one read shifts every later value into the wrong field; for
     * example, reading respCode before respNo would exchange the two.
     */
    private SignOrderInfoEntity(Parcel in) {
        super();
        terminalNo = in.readString();
        refNo = in.readString();
        batchNo = in.readString();
        transTime = in.readString();
        icData = in.readString();
        authNo = in.readString();
        operatorNo = in.readString();
        cardNo = in.readString();
        issuer = in.readString();
        merchantName = in.readString();
        voucherNo = in.readString();
        respTime = in.readString();
        respMsg = in.readString();
        respNo = in.readString();
        respCode = in.readString();
        // Any nonzero byte reads as true, though writeToParcel only ever writes 1 or 0.
        isSuccess = in.readByte() != 0;
        // merchantNo sits after the flag here because that is where writeToParcel puts it, not
        // where its getter or setter appear.
        merchantNo = in.readString();
    }

    /**
     * Android finds the unmarshaller through a public static field with exactly this name.
     * newArray only allocates a typed array whose slots are all null.
     */
    public static final Creator<SignOrderInfoEntity> CREATOR = new Creator<SignOrderInfoEntity>() {
        @Override
        public SignOrderInfoEntity createFromParcel(Parcel in) {
            return new SignOrderInfoEntity(in);
        }

        @Override
        public SignOrderInfoEntity[] newArray(int size) {
            return new SignOrderInfoEntity[size];
        }
    };

    /**
     * Zero declares that the parcel holds no file descriptors, which fits since the content is
     * only strings and one byte.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(terminalNo);
        dest.writeString(refNo);
        dest.writeString(batchNo);
        dest.writeString(transTime);
        dest.writeString(icData);
        dest.writeString(authNo);
        dest.writeString(operatorNo);
        dest.writeString(cardNo);
        dest.writeString(issuer);
        dest.writeString(merchantName);
        dest.writeString(voucherNo);
        dest.writeString(respTime);
        dest.writeString(respMsg);
        dest.writeString(respNo);
        dest.writeString(respCode);
        // The boolean is stored as one byte, 1 for true and 0 for false, which the constructor
        // turns back with a nonzero test.
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeString(merchantNo);
    }
}
