package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the real-time speech service (RealtimeTtsController's POST https://aai.cloud.tencent.com/tts,
 * Action TextToStreamAudio). Runs HTTPS on 127.0.0.1:443 with a certificate for that host made by the JDK's
 * keytool; the run maps the host to 127.0.0.1 (surefire argLine -Djdk.net.hosts.file=stubs/server/hosts) and a
 * test trusts the certificate through {@link #clientSsl()}. It checks the Authorization header, HMAC-SHA1 (with
 * the configured secret key) of "POSTaai.cloud.tencent.com/tts?" + the body's fields sorted as k=v joined by '&',
 * and answers frames "opus", seq (LE), length (LE), payload, the last with seq -1. The payload is 16 kHz 16-bit
 * LE PCM of a tone per character of the text (the player's stand-in OpusDecoder reads frames as PCM).
 */
public class TtsServer {
    public static final String HOST = "aai.cloud.tencent.com";
    private static final int RATE = 16000;
    private static final int FRAME_BYTES = 1280; // 40 ms

    private final String secretKey;
    private SSLContext ssl;
    private HttpsServer https;
    /** Texts of the requests whose signature held, in order. */
    public final List<String> texts = new CopyOnWriteArrayList<>();

    public TtsServer(String secretKey) {
        this.secretKey = secretKey;
    }

    public TtsServer start() throws Exception {
        File ks = File.createTempFile("tts-standin", ".p12");
        ks.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "standin", "-alias", "tts",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=" + HOST,
                "-ext", "SAN=dns:" + HOST).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, "standin".toCharArray());
        }
        ks.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, "standin".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/tts", this::exchange);
        https.start();
        return this;
    }

    /** TLS that trusts this stand-in's certificate (and only it), for the test's HttpsURLConnection. */
    public SSLContext clientSsl() {
        return ssl;
    }

    public void stop() {
        if (https != null) https.stop(0);
        https = null;
    }

    @SuppressWarnings("unchecked")
    private void exchange(HttpExchange ex) throws IOException {
        try {
            Map<String, Object> body = (Map<String, Object>) Json.parse(
                    new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            StringBuilder signed = new StringBuilder();
            for (Map.Entry<String, Object> e : new TreeMap<>(body).entrySet()) {
                signed.append(signed.length() == 0 ? "POST" + HOST + "/tts?" : "&")
                        .append(e.getKey()).append('=').append(String.valueOf(e.getValue()));
            }
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(
                    mac.doFinal(signed.toString().getBytes(StandardCharsets.UTF_8)));
            byte[] reply;
            if (!expected.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                reply = "{\"Response\":{\"Error\":{\"Code\":\"AuthFailure.SignatureFailure\",\"Message\":\"signature\"}}}"
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                String text = String.valueOf(body.get("Text"));
                texts.add(text);
                reply = frames(tones(text));
            }
            ex.sendResponseHeaders(200, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** 120 ms of a sine tone per character, its pitch taken from the character. */
    private static byte[] tones(String text) {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        for (int i = 0; i < text.length(); i++) {
            double hz = 300 + (text.charAt(i) % 40) * 20;
            for (int n = 0; n < RATE * 120 / 1000; n++) {
                short s = (short) (8000 * Math.sin(2 * Math.PI * hz * n / RATE));
                pcm.write(s & 0xff);
                pcm.write((s >> 8) & 0xff);
            }
        }
        return pcm.toByteArray();
    }

    private static byte[] frames(byte[] pcm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0, seq = 0; off < pcm.length; off += FRAME_BYTES, seq++) {
            int len = Math.min(FRAME_BYTES, pcm.length - off);
            out.writeBytes("opus".getBytes(StandardCharsets.US_ASCII));
            out.writeBytes(le(off + len >= pcm.length ? -1 : seq));
            out.writeBytes(le(len));
            out.write(pcm, off, len);
        }
        return out.toByteArray();
    }

    private static byte[] le(int v) {
        return new byte[] {(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }
}
