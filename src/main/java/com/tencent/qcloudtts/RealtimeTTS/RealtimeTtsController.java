/*
 * Streams synthesized speech over HTTPS and plays it while it downloads. After initConfig supplies
 * credentials, speak stops any earlier request and starts a StreamThread, which signs and posts a
 * JSON request and then reads the response as framed Opus packets. Each packet is decoded to 16
 * kHz PCM and queued on a TtsPlayer made at the first packet, and short texts hold their first
 * chunks back. Network, server and player errors reach the TtsErrorListener on the main thread,
 * while the playback listener is read from the controller's callback field when the player is
 * made.
 */
package com.tencent.qcloudtts.RealtimeTTS;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.tencent.qcloudtts.RealtimeTTS.playback.OpusDecoder;
import com.tencent.qcloudtts.RealtimeTTS.playback.TtsPlayer;
import com.tencent.qcloudtts.RealtimeTTS.playback.TtsPlayer.PcmChunk;
import com.tencent.qcloudtts.callback.PlaybackListener;
import com.tencent.qcloudtts.callback.TtsErrorListener;
import com.tencent.tts.config.TtsConfig;
import com.tencent.tts.config.TtsLogger;
import com.tencent.qcloudtts.VoiceErrorCode;
import com.tencent.qcloudtts.exception.TtsException;
import com.tencent.qcloudtts.exception.TtsNotInitializedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RealtimeTtsController {
    private static String sdkVersion = "v1.2.3";

    private static Integer versionCode = 4;

    // 合成服务接口请求地址
    final private String httpMethod = "POST";
    /**
     * host and apiPath only go into the string that is signed, while the request itself goes to
     * endpointUrl, so the two must describe the same endpoint.
     */
    final private String host = "aai.cloud.tencent.com";
    final private String apiPath = "tts";
    final private String scheme = "https";
    final private String endpointUrl = "https://aai.cloud.tencent.com/tts";

    /**
     * Listener from the latest speak call; a StreamThread reads it only when it creates its
     * player, not when the thread starts.
     */
    private PlaybackListener callback;

    /**
     * Null until initConfig; speak throws while it is null or fails isValid, and the two setters
     * below do nothing before it exists.
     */
    private TtsConfig config;


    /**
     * Little-endian: b[0] is the lowest byte, so {0x10,0,0,0} gives 16. Only b[3] is unmasked and
     * carries the sign, so four 0xFF bytes give -1, the value receiveAudio treats as the last
     * packet.
     */
    private int bytesToInt(byte[] b) {
        return b[3] << 24 | (b[2] & 255) << 16 | (b[1] & 255) << 8 | b[0] & 255;
    }

    // 建立连接获取输入流
    private InputStream postRequest(String reqStr, String action) throws IOException {
        // Posts reqStr as a UTF-8 JSON body with the action argument as the Authorization header;
        // run passes the HMAC signature there. Returns the response stream, or null when opening
        // it fails.
        URL url = null;
        HttpURLConnection connection = null;
        InputStream inStream = null;
        OutputStream out = null;
        url = new URL(endpointUrl);

        connection = (HttpURLConnection) url.openConnection();

        connection.setRequestMethod(this.httpMethod);
        connection.setDoOutput(true);

        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", action);
        connection.connect();
        out = connection.getOutputStream();
        out.write(reqStr.getBytes("UTF-8"));

        out.flush();
        out.close();

        int code = connection.getResponseCode();
        if (code != 200) {
            TtsLogger.warn("RealtimeTtsController", "HTTP Code: " + code + connection.getResponseMessage());
        }
        // HttpURLConnection throws from getInputStream on 4xx and 5xx statuses, so such responses
        // come back as null and run reports TTS_ERROR_CODE_UNKNOWN_ERROR rather than a parsed
        // server error.
        try {
            inStream = connection.getInputStream();
        } catch (Exception e) {
            e.printStackTrace();
            TtsLogger.error("RealtimeTtsController", "与TTS服务器连接出异常了,e = " + e.getMessage());
        }
        return inStream;
    }

    /**
     * Writes into the current config only; before initConfig the value is dropped, and a later
     * initConfig replaces it with a fresh config.
     */
    public void setPrimaryLanguage(int primaryLanguage) {
        if (config!= null) {
            this.config.setPrimaryLanguage(primaryLanguage);
        }
    }

    public void setProjectId(long projectId) {
        if (config!= null) {
            this.config.setProjectId(projectId);
        }
    }

    /**
     * Builds a new config on every call, so primary language and project ID set earlier are lost;
     * voice type and speed keep their defaults because nothing here sets them.
     */
    public void initConfig(Long appId, String secretId, String secretKey) {
        this.config = new TtsConfig();
        this.config.setAppId(appId);
        this.config.setSecretKey(secretKey);
        this.config.setSecretId(secretId);
    }

    private StreamThread playerThread;

    public void speak(String text, final TtsErrorListener listener, PlaybackListener playListener) throws TtsNotInitializedException {
        // Checked before the old thread is stopped, so a call that throws leaves any running
        // speech playing.
        if (this.config == null || !this.config.isValid()) {
            throw new TtsNotInitializedException(VoiceErrorCode.TTS_ERROR_CODE_TTS_NOT_INITIALIZED);
        }
        stopPlayer(false);

        this.callback = playListener;
        playerThread =  new StreamThread(text, listener, config);
        playerThread.start();
    }

    private void stopPlayer(boolean clearQueue) {
        if (playerThread != null) {
            try {
                // Must come before interrupt, because the overridden interrupt reads cancelled
                // when it stops the player; speak passes false here.
                playerThread.setCancelled(clearQueue);
                playerThread.interrupt();
            } catch (Exception e) {
                TtsLogger.error("RealtimeTtsController", "TTS播放线程终止异常 " + e);
            }
            playerThread = null;
        }
    }

    // read enough bytes in a blocking loop
    private boolean readFully(InputStream inStream, byte[] buff) throws IOException {
        int requiredLen = buff.length;
        int readLen = 0;
        int curReadLen;
        do {
            // read may return fewer bytes than asked, so each call fills from readLen onward; a
            // 4-byte header arriving as 3 then 1 bytes returns true after two reads, and end of
            // stream before the buffer is full returns false.
            curReadLen = inStream.read(buff, readLen,
                    requiredLen - readLen);
            if (curReadLen >= 0) {
                readLen += curReadLen;
                if (readLen == requiredLen) {
                    // read enough return normal
                    return true;
                }
            }
        } while (curReadLen != -1);
        // return error
        return false;
    }

    // read the given number of bytes, growing the buffer only as data arrives
    private byte[] readPacket(InputStream inStream, int length) throws IOException {
        // Capacity starts at no more than 8192, so a large length taken from the stream is not
        // allocated before its bytes arrive; length 20000 takes at least three reads, and end of
        // stream before all of them returns null.
        byte[] chunk = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while (remaining > 0) {
            int curReadLen = inStream.read(chunk, 0, Math.min(chunk.length, remaining));
            if (curReadLen == -1) {
                return null;
            }
            out.write(chunk, 0, curReadLen);
            remaining -= curReadLen;
        }
        return out.toByteArray();
    }

    /**
     * One request and its playback. The constructor runs on the caller's thread and fixes the body
     * and signature; run does the network work on this thread. interrupt is called from another
     * thread, so it shares this object's monitor with the player-creating block in receiveAudio.
     */
    private final class StreamThread extends Thread {

        /**
         * volatile because interrupt reads it from the calling thread; null until the first
         * decoded packet.
         */
        private volatile TtsPlayer player = null;

        private boolean cancelled = false;

        private String requestBody;
        private String signature;
        private byte[] pendingBytes;
        /**
         * How many leading packets are held before any is queued: 3 for short texts, 0 otherwise.
         */
        private int bufferThreshold;
        private TtsErrorListener listener;

        StreamThread(String text, TtsErrorListener listener, TtsConfig config) {
            this.listener = listener;
            String input = replaceSurrogates(text, " ");
            // Length is taken after surrogate replacement but before trimming, so "  hi  " counts
            // as 6 and gets threshold 3.
            if (input.length() <= 6) {
                // 最初的bufferThreshold个数据一起放入队列
                bufferThreshold = 3;
            } else {
                bufferThreshold = 0;
            }
            pendingBytes = null;
            String inputTrim = input.trim();
            // TreeMap keeps keys sorted, giving buildSignature a fixed parameter order; the same
            // map produces the JSON body, so the signed values are exactly the sent ones.
            TreeMap<String, Object> params = new TreeMap<String, Object>();
            params.put("Action", "TextToStreamAudio");
            params.put("AppId", config.getAppId());
            params.put("SecretId", config.getSecretId());
            params.put("VoiceType", config.getVoiceType());
            params.put("PrimaryLanguage", config.getPrimaryLanguage());
            params.put("Speed", config.getSpeed());
            params.put("ProjectId", config.getProjectId());
            params.put("Text", inputTrim);
            params.put("SessionId", UUID.randomUUID().toString());
            params.put("SampleRate", 16000); // 指定16k采样率
            // Both are in seconds; Expired is 90 seconds after Timestamp, taken from a separate
            // clock read.
            params.put("Timestamp", System.currentTimeMillis() / 1000);
            params.put("Expired", System.currentTimeMillis() / 1000 + 90);

            requestBody = new JSONObject(params).toString();
            signature = buildSignature(params);
        }

        /**
         * Turns a non-audio response into an exception: a body whose Response.Error has Code "X"
         * and Message "m" yields TtsException("X", "m"), with anything outside the outermost
         * braces cut off first.
         */
        private TtsException parseErrorResponse(String response) {
            int begin = response.indexOf("{");
            int end = response.lastIndexOf("}");
            // No '{', or no '}' after it, means there is nothing to parse and gives a decode
            // failure.
            if (begin < 0 || end < begin) {
                return new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
            }
            String resp = response.substring(begin, end + 1);
            try {
                JSONObject jsonResp = new JSONObject(resp);
                JSONObject respObject = jsonResp.getJSONObject("Response");
                if (respObject == null) {
                    return new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
                } else {
                    JSONObject errorObject = respObject.getJSONObject("Error");
                    if (errorObject == null) {
                        return new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
                    } else {
                        String code = errorObject.getString("Code");
                        String message = errorObject.getString("Message");
                        return new TtsException(code, message);
                    }
                }
            } catch (JSONException e) {
                Log.e("tts", e.getMessage());
                return new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
            }
        }

        /**
         * Replaces characters written with UTF-16 surrogate pairs, such as emoji, and unpaired
         * surrogates with replaceText; null or empty text is returned unchanged.
         */
        private String replaceSurrogates(String text, String replaceText) {
            if (!TextUtils.isEmpty(text)) {
                text = text.replaceAll("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]", replaceText);
            }
            return text;
        }

        /**
         * Builds the string to sign as method, host and path, then '?' and every sorted key=value
         * pair joined by '&'. It HMAC-SHA1s its UTF-8 bytes with the secret key and Base64-encodes
         * the result without line breaks, returning null if the MAC cannot be computed.
         */
        private String buildSignature(Map<String, Object> params) {
            String part = String.format(Locale.CHINESE, "%s%s/%s?", httpMethod, host, apiPath);
            StringBuilder tmpUrl = new StringBuilder(part);

            for (Map.Entry<String, Object> entry : params.entrySet()) {
                part = String.format(Locale.CHINESE, "%s=%s", entry.getKey(), String.valueOf(entry.getValue()));
                tmpUrl.append(part);
                tmpUrl.append("&");
            }

            // Drops the '&' after the last pair; params is never empty here, so one exists.
            tmpUrl.deleteCharAt(tmpUrl.lastIndexOf("&"));

            String url = tmpUrl.toString();
            String signUrl = null;
            try {
                // The key bytes use the platform default charset, while the signed text is encoded
                // as UTF-8.
                SecretKeySpec signKey = new SecretKeySpec(config.getSecretKey().getBytes(), "HmacSHA1");
                Mac mac = Mac.getInstance("HmacSHA1");
                mac.init(signKey);

                byte[] rawHmac = mac.doFinal(url.getBytes("UTF-8"));

                signUrl = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
                Log.e("tts", "generate sign fail");
            }
            return signUrl;
        }

        /**
         * Recovers the text of a response that is not audio. headerBytes are the four bytes
         * already used by the magic check, so they go back in front and a JSON body keeps its
         * leading {"Re. Reading then runs to end of stream with the default charset.
         */
        private String readResponseBody(byte[] headerBytes, InputStream inStream) throws IOException {
            StringBuilder responseBody  = new StringBuilder(new String(headerBytes));
            while (true) {
                byte[] bytes = new byte[1024];
                int len = inStream.read(bytes);
                if (len == -1) {
                    break;
                }
                responseBody.append(new String(bytes, 0, len));
            }
            return responseBody.toString();
        }

        /**
         * Each frame is the 4-byte magic "opus", a 4-byte little-endian sequence number, a 4-byte
         * little-endian length, then that many bytes of Opus data; sequence -1 marks the last
         * frame. Returns at the last frame or on interruption, and throws TtsException for decode
         * and server errors.
         */
        private void receiveAudio(InputStream inStream) throws TtsException, IOException {
            long start = System.currentTimeMillis();
            List<PcmChunk> buffer = new ArrayList<>();
            OpusDecoder decoder = null;
            int packetIndex = -1;
            while (!Thread.currentThread().isInterrupted()) {
                packetIndex++;
                try {
                    byte[] headerBytes = new byte[4];
                    // A short read or any other magic, compared ignoring case, means the server
                    // sent an error instead of audio, so the rest is parsed as JSON and thrown.
                    if (!readFully(inStream, headerBytes) || new String(headerBytes).compareToIgnoreCase("opus") != 0) {
                        // 包头错误
                        String body = readResponseBody(headerBytes,inStream);
                        throw parseErrorResponse(body);
                    }

                    byte[] seqBytes = new byte[4];
                    boolean successHeader = readFully(inStream, seqBytes);
                    int seq = bytesToInt(seqBytes);
                    TtsLogger.debug("RealtimeTtsController", "seq:" + seq);
                    if (!successHeader) {
                        throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
                    }

                    byte[] lengthBytes = new byte[4];
                    boolean successPacketLength = readFully(inStream, lengthBytes);
                    int packetLen = bytesToInt(lengthBytes);

                    // A zero or negative length, such as one whose high byte is 0x80 or more,
                    // cannot frame a packet and is rejected.
                    if (!successPacketLength || packetLen <= 0) {
                        throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
                    }

                    byte[] partOpusBytes = readPacket(inStream, packetLen);
                    if (partOpusBytes == null) {
                        throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_DECODE_FAIL);
                    }


                    // Created and initialised once, at the first packet, then reused for every
                    // later packet of this stream.
                    if (decoder == null) {
                        decoder = new OpusDecoder();
                        decoder.init();
                    }

                    Pair<Integer,short[]> ret = decoder.decode(seq, partOpusBytes);
                    short[] pcm = ret.second;
                    TtsLogger.debug("RealtimeTtsController",(pcm == null ? "fail decode #":"decode #") + packetIndex);
                    // A failed decode still becomes an empty chunk, so the last-packet flag
                    // reaches the player even then.
                    if (pcm == null) {
                        pcm = new short[0];
                    }
                    PcmChunk pcmChunk = new PcmChunk(pcm, seq == -1);
                    // Holds the same lock as interrupt: either interrupt ran first and the check
                    // below returns before a player exists, or the player is made here and a later
                    // interrupt stops it.
                    synchronized (this) {
                        if (Thread.currentThread().isInterrupted()) {
                            TtsLogger.warn("RealtimeTtsController", "pcm data ready, but thread is interrupted, break;");
                            return;
                        }

                        if (player == null) {
                            player = new TtsPlayer();
                            player.setSampleRate(16000);
                            player.setPlaybackListener(callback);
                            // Player failures reach the caller's listener on the main thread as
                            // TTS_ERROR_CODE_PLAY_ERROR.
                            player.setExceptionHandler(new Thread.UncaughtExceptionHandler() {
                                @Override
                                public void uncaughtException(Thread t, Throwable e) {
                                    if (listener != null){
                                        new Handler(Looper.getMainLooper()).post(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        listener.onError(new TtsException(VoiceErrorCode.TTS_ERROR_CODE_PLAY_ERROR));
                                                    }
                                                });
                                    }
                                }
                            });
                        }

                        // With threshold 3, chunks 0–2 are held and flushed together with chunk 3
                        // or with the last chunk. With 0, every chunk goes straight to the player.
                        if (packetIndex >= bufferThreshold || seq == -1) {
                            for (PcmChunk aBuffer : buffer) {
                                player.enqueue(aBuffer);
                            }
                            buffer.clear();
                            player.enqueue(pcmChunk);
                        } else {
                            buffer.add(pcmChunk);
                        }
                    }
                    if (seq == -1) {
                        TtsLogger.debug("RealtimeTtsController", "finish last pb pkg#" + (packetIndex) + ", total cast time " + (System.currentTimeMillis() - start) + " ms");
                        return;
                    }
                } catch (IOException e) {
                    // Any read failure stops playback that is already queued, passing the
                    // cancelled flag.
                    if (player!=null) {
                        player.stop(cancelled);
                    }
                    // An interrupted read is only logged and the loop condition decides whether to
                    // go on; other failures go to run, which reports TTS_ERROR_CODE_NETWORK_FAIL.
                    if (e instanceof InterruptedIOException) {
                        TtsLogger.debug("RealtimeTtsController", "Interrupted while reading server response InputStream", e);
                    } else {
                        throw e;
                    }
                }
            }
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        /**
         * Stops the player before setting the interrupt flag, under the lock used for player
         * creation, so a player from receiveAudio is either stopped here or never made.
         */
        @Override
        public synchronized void interrupt() {
            if (player!=null) {
                player.stop(cancelled);
            }
            super.interrupt();
        }

        /**
         * Posts the request, streams the audio, and turns each failure into a TtsErrorListener
         * call on the main thread; IOExceptions become TTS_ERROR_CODE_NETWORK_FAIL, while
         * TtsExceptions keep their own code.
         */
        @Override
        public void run() {
            InputStream inStream = null;
            try {
                inStream = postRequest(requestBody, signature);//接口调用代码
                if (inStream == null) {
                    throw new TtsException(VoiceErrorCode.TTS_ERROR_CODE_UNKNOWN_ERROR);
                }
                receiveAudio(inStream);
            } catch (IOException e) {
                // The IOException itself is dropped; the listener sees only the network-failure
                // code.
                final TtsException error = new TtsException(VoiceErrorCode.TTS_ERROR_CODE_NETWORK_FAIL);
                if (listener != null){
                    new Handler(Looper.getMainLooper()).post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(error);
                                }
                            });
                }
            } catch (TtsException e) {
                final TtsException error = e;
                if (listener != null){
                    new Handler(Looper.getMainLooper()).post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(error);
                                }
                            });
                }
            } finally {
                // Closed whether the thread finished, failed or was interrupted.
                if (inStream != null) {
                    try {
                        inStream.close();
                    } catch (IOException e) {
                        TtsLogger.warn("RealtimeTtsController", "close stream failed " + e.getMessage());
                    }
                }
            }
        }
    }
}
