/*
 * Plain field holders for call settings, dial parameters and result values; only CallDialPara adds
 * behaviour, a debug toString.
 */
package com.gl.softphone;

public class CallTypes {
    public static class CallOptions {
        public boolean videoEnabled;
        public boolean audioEnabled;
        public boolean muted;
        public int priority;
        public String userId;
        public String userPhone;
        public String brand;
    }

    public static class CallDialPara {
        public String uid;
        public String phone;
        public int mode;
        public int videoEnable;
        public int ucallType;
        public String biz;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Fields are joined with no separators, and video and call type appear under the
            // labels video_enable and ucalltype. With uid "a", phone "1", mode 0, videoEnable 1,
            // ucallType 2 and a null biz, the result is
            // CallDialPara{uid:aphone:1mode:0video_enable:1ucalltype:2biz:null}.
            sb.append("CallDialPara{")
                    .append("uid:" + uid)
                    .append("phone:" + phone)
                    .append("mode:" + mode)
                    .append("video_enable:" + videoEnable)
                    .append("ucalltype:" + ucallType)
                    .append("biz:" + biz)
                    .append("}");
            return sb.toString();
        }
    }

    public static class ResultText {
        public int length;
        public String text;
    }

    public static class ResultCode {
        public int code;
    }

    public static class BinaryPayload {
        public int length;
        public byte[] data;
    }

    public static class CodeMessage {
        public int code;
        public String message;
    }

    public static class EnabledFlag {
        public boolean enabled;
    }

    public static class OptionalText {
        public boolean enabled;
        public String text;
    }

    public static class StatusFlag {
        public boolean enabled;
        public int value;
    }

    public static class Marker2 {
    }
}
