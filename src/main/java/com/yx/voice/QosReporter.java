/*
 * Holds one process-wide record of per-call quality data, split into a set of inner report objects
 * that the singleton owns. The private constructor builds every report object and then calls
 * reset. reset restores the top-level per-call fields and calls reset on each report, so all of
 * them start from known defaults. The reports are inner, non-static classes, so they are bound to
 * this one instance and made only in its constructor. Callers reach them through the public fields
 * of getInstance().
 */
package com.yx.voice;

import com.gl.softphone.CallTypes;
import com.yx.core3.UserSession;

import java.util.ArrayList;

public class QosReporter {

    /**
     * These are static and public, so every caller shares them, and reset does not touch them.
     */
    public static String sessionId = "";
    public static String REPORT_NAME = "CallQoSReport";
    public SessionInfo sessionInfo;
    public Peer peer;
    public CodecReport codecReport;
    public CallStats callStats;
    public CallState callState;
    public Packet packet;
    public Endpoint endpoint;
    public SignalReport signalReport;
    public Timing timing;
    public Identity identity;
    public VideoReport videoReport;
    public NetworkReport networkReport;
    public AudioReport audioReport;
    private String sessionKey;
    private String uid = "";
    private String callType = "p2p";
    private String callId;
    private CallTypes.Marker2 marker;
    private String networkType = null;
    private String localIp = null;
    private String remoteIp = null;
    private String serverIp = null;
    /**
     * This is a raw ArrayList. reset empties it but keeps the same list object.
     */
    private ArrayList<String> events = new ArrayList();

    /**
     * Only Holder calls this, and only once.
     */
    private QosReporter() {
        this.sessionInfo = new QosReporter.SessionInfo();
        this.peer = new Peer();
        this.codecReport = new CodecReport();
        this.callStats = new QosReporter.CallStats();
        this.callState = new QosReporter.CallState();
        this.packet = new Packet();
        this.endpoint = new Endpoint();
        this.signalReport = new SignalReport();
        this.timing = new Timing();
        this.identity = new Identity();
        this.videoReport = new QosReporter.VideoReport();
        this.networkReport = new QosReporter.NetworkReport();
        this.audioReport = new QosReporter.AudioReport();
        // reset must run after every report object exists, because it calls reset on each of them.
        // Calling it any earlier would throw NullPointerException.
        this.reset();
    }

    /**
     * The holder idiom builds the instance on the first call, and class initialisation makes that
     * thread-safe. That first call also reaches UserSession through reset.
     */
    public static QosReporter getInstance() {
        return QosReporter.Holder.INSTANCE;
    }

    /**
     * reset leaves callId alone, so the value carries over to later calls until it is set again.
     */
    public void setCallId(String callId) {
        this.callId = callId;
    }

    /**
     * Prepares the state for a new call. The report objects themselves are kept, and only their
     * contents change.
     */
    public void reset() {
        this.callType = "p2p";
        // The default app id is read again on each reset, so uid follows whatever value
        // UserSession holds at that moment.
        this.uid = UserSession.getInstance().getDefaultAppId();
        this.localIp = "";
        this.networkType = "";
        this.remoteIp = "";
        this.serverIp = "";
        this.events.clear();
        this.marker = null;
        this.sessionKey = null;
        this.sessionInfo.reset();
        this.peer.reset();
        this.codecReport.reset();
        this.callStats.reset();
        this.callState.reset();
        this.endpoint.reset();
        this.packet.reset();
        this.timing.reset();
        this.signalReport.reset();
        this.identity.reset();
        this.videoReport.reset();
        this.networkReport.reset();
        this.audioReport.reset();
    }

    /**
     * This and the other empty reports hold no data. Their reset exists so that the outer reset
     * can treat every report the same way.
     */
    public class AudioReport {
        public AudioReport() {
        }

        public void reset() {
        }
    }

    public class NetworkReport {
        public NetworkReport() {
        }

        public void reset() {
        }
    }

    public class VideoReport {
        public VideoReport() {
        }

        public void reset() {
        }
    }

    public class CallStats {
        private long totalMs;
        private int count;
        private long startMs;

        public CallStats() {
        }

        public void reset() {
            this.count = 0;
            this.startMs = 0L;
            this.totalMs = 0L;
        }
    }

    public class Peer {
        private String peerId;
        private String peerIp;
        private String peerName;
        private String peerRegion;
        private String peerDevice;

        public Peer() {
        }

        public void reset() {
            this.peerId = null;
            this.peerIp = null;
            this.peerName = null;
            this.peerRegion = null;
            this.peerDevice = null;
        }
    }

    public class CallState {
        private long startMs;
        private long endMs;
        private int state;
        private int codec;
        private int sampleRate;
        private int channels;

        public CallState() {
        }

        public void reset() {
            // After a reset, state is 1 while every time and media field is 0.
            this.state = 1;
            this.startMs = 0L;
            this.endMs = 0L;
            this.codec = 0;
            this.sampleRate = 0;
            this.channels = 0;
        }
    }

    public class SessionInfo {
        private long endMs;
        private long startMs;
        private int flags;
        private String callerId;
        private String calleeId;
        private String sdkVersion;
        private String appVersion;
        private String osVersion;
        private String deviceModel;
        private String roomName;

        public SessionInfo() {
        }

        /**
         * String fields go to "" rather than null, so they can be read without a null check.
         */
        public void reset() {
            this.flags = 0;
            this.startMs = 0L;
            this.endMs = 0L;
            this.callerId = "";
            this.calleeId = "";
            this.roomName = "";
            this.appVersion = "";
            this.sdkVersion = "";
            this.osVersion = "";
            this.deviceModel = "";
        }
    }

    public class Timing {
        private long rttMs;
        private int retries;
        private long jitterMs;

        public Timing() {
        }

        public void reset() {
            this.retries = 0;
            this.rttMs = 0L;
            this.jitterMs = 0L;
        }
    }

    public class Endpoint {
        private int port;
        private String ip;
        private String host;

        /**
         * The constructor sets the same values as reset, so a fresh Endpoint and a reset one
         * cannot be told apart.
         */
        public Endpoint() {
            this.port = -1;
            this.ip = null;
            this.host = null;
        }

        public void reset() {
            this.port = -1;
            this.ip = null;
            this.host = null;
        }
    }

    public class Packet {
        private int lostPackets;
        private int sentPackets;
        private int receivedPackets;
        private ArrayList<Integer> jitterSamples;

        public Packet() {
            // The list is created once here, and reset only clears it.
            this.jitterSamples = new ArrayList();
        }

        public void reset() {
            // After a reset, the lost and sent counts read -1 while the received count reads 0.
            this.lostPackets = -1;
            this.sentPackets = -1;
            this.receivedPackets = 0;
            this.jitterSamples.clear();
        }
    }

    public class Identity {
        private String id;
        private String name;
        private String duration = "";

        public Identity() {
        }

        /**
         * duration is not cleared here. A value set by recordDuration survives a reset, and
         * getDuration still returns it. Before any recordDuration call it returns "".
         */
        public void reset() {
            this.id = "";
            this.name = "";
        }

        public void setName(String name) {
            this.name = name;
        }

        /** The shown length of the call that just ended ("mm:ss"). */
        public void recordDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }
    }

    public class CodecReport {
        public CodecReport() {
        }

        public void reset() {
        }
    }

    public class SignalReport {
        public SignalReport() {
        }

        public void reset() {
        }
    }

    /**
     * Holder is initialised only when getInstance first touches it, and that creates the single
     * instance.
     */
    private static class Holder {
        private static final QosReporter INSTANCE = new QosReporter();

        private Holder() {
        }
    }
}
