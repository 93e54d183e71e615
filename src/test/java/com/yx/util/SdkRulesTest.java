package com.yx.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gl.softphone.SoftphoneCrypto;
import com.yx.c.packet.Packet;
import com.yx.codec.HexCipher;
import com.yx.network.tcp.TcpResponse;
import com.yx.util.helper.SignHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import standin.CallSdkServer;

/** The SDK's sign, cipher and frame rules. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest {

    @Test
    public void signIsSha1OfSortedDecodedValuesAndKey() {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("x", "b");
        p.put("y", "a%20c");
        p.put("z", null);
        assertEquals(HashUtil.sha1("a cbk"), SignHelper.sign(p, "k"));
        assertEquals(CallSdkServer.signOf(Arrays.asList("b", "a%20c"), "k"), SignHelper.sign(p, "k"));
    }

    @Test
    public void ciphersRoundTrip() {
        String hex = HexCipher.encryptToHex("13800138000");
        assertFalse(hex.contains("13800138000"));
        assertEquals("13800138000", HexCipher.decryptHexString(hex));
        byte[] plain = "abc".getBytes();
        assertArrayEquals(plain, SoftphoneCrypto.getInstance().crypt(SoftphoneCrypto.getInstance().crypt(plain)));
        // the callback number: RC4 hex that the platform decodes with the shared key
        String called = Rc4Cipher.encryptToHex("02088886666", CallSdkServer.CALLED_KEY);
        byte[] raw = new byte[called.length() / 2];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = (byte) Integer.parseInt(called.substring(2 * i, 2 * i + 2), 16);
        }
        assertEquals("02088886666", new String(CallSdkServer.rc4(raw, CallSdkServer.CALLED_KEY)));
    }

    @Test
    public void loginPacketCarriesHeaderAndBodyLengths() {
        Packet p = Packet.create(RuntimeEnvironment.getApplication(), 0, 1, "{\"uid\":\"1\"}");
        String head = new String(p.getBytes());
        assertTrue(head.contains("\"type\":0") && head.contains("\"op\":1") && head.contains("\"sn\""));
        assertEquals(p.getBytes().length, p.getBodyLength());
        assertEquals("{\"uid\":\"1\"}".length(), p.getEncryptedLength());
        assertEquals(null, Packet.create(RuntimeEnvironment.getApplication(), 0, 2, "x"));
    }

    @Test
    public void receivedBodyIsGunzippedAndDecrypted() throws Exception {
        String body = "{\"code\":0}";
        TcpResponse r = new TcpResponse();
        r.parseHead("{\"type\":0,\"op\":1,\"enc\":1,\"cpstp\":1}".getBytes());
        r.setRawBytes(gzip(CallSdkServer.rc4(body.getBytes(), CallSdkServer.bodyKey)));
        assertEquals(body, r.bodyString);
        r.body.parse(r.bodyString);
        assertEquals(0, r.body.getCode());

        TcpResponse plain = new TcpResponse();
        plain.parseHead("{\"type\":10,\"op\":1}".getBytes());
        plain.setRawBytes("hi".getBytes());
        assertEquals("hi", plain.bodyString);
        assertEquals(10, plain.head.getIntExtra("type"));
    }

    private static byte[] gzip(byte[] data) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        GZIPOutputStream gz = new GZIPOutputStream(bo);
        gz.write(data);
        gz.close();
        return bo.toByteArray();
    }
}
