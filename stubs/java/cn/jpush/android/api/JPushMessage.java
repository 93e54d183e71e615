package cn.jpush.android.api;

/**
 * Stand-in for the JPush client's result of a tag / alias / mobile-number operation (the JPush
 * client is not served; no push service is reached from here).
 */
public class JPushMessage {
    private String alias;
    private java.util.Set<String> tags;
    private String mobileNumber;
    private int errorCode;
    private int sequence;
    private boolean tagCheckStateResult;

    public JPushMessage(int sequence, int errorCode, String alias, java.util.Set<String> tags, String mobileNumber) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.alias = alias;
        this.tags = tags;
        this.mobileNumber = mobileNumber;
    }

    public String getAlias() { return alias; }
    public java.util.Set<String> getTags() { return tags; }
    public String getMobileNumber() { return mobileNumber; }
    public int getErrorCode() { return errorCode; }
    public int getSequence() { return sequence; }
    public boolean getTagCheckStateResult() { return tagCheckStateResult; }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", tags=" + tags + ", mobileNumber=" + mobileNumber
                + ", errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
