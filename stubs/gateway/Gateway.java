/*
 * A login runs in order: sign() unwraps the session key with the sign-server pair, decrypts the
 * device digest and files it under its own Base64 text; approve() must then quote that text as
 * Sgn, removes it so it works only once, and compares the stored digest with the digest of
 * APP_Key, Rndm_Num, Eqmt_ID_No and IP_Adr joined. On success the new token maps to the
 * Base64-decoded CntrKey and SyncKey, which business() later uses to unwrap each call's key and to
 * check the body digest. debugMode true picks RSA, AES-CBC and SHA-256; false picks SM2, SM4 and
 * SM3. lastHeaders and lastRequests keep the latest headers and decrypted request of each call for
 * inspection, and a missing or unknown kfbat token gets the expired-session head.
 */
package gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithID;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stand-in for the developer gateway the com.quariren SDK talks to (the real one cannot be had here). It holds its
 * own key pairs -- RSA for the test suite (debugMode true), SM2 for production -- and serves, on 127.0.0.1:
 * the sign server (POST signUrl()), and under baseUrl() approveDev, every business path the page names,
 * ThirdOrderStQry and the product pages. It decrypts and checks what the SDK sends, issues the APP_Token and the
 * page list, keeps each session's keys and seals its answers as the SDK checks them.
 */
public class Gateway {
    public static final String PRODUCT_ID = "P001";
    public static final String SCENE_ID = "S001";
    private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");
    private static final ECDomainParameters DOMAIN = new ECDomainParameters(SM2.getCurve(), SM2.getG(), SM2.getN(), SM2.getH());

    private final boolean debugMode;
    private final String appKey;
    private final NanoHTTPD signServer;
    private final NanoHTTPD apiServer;
    private KeyPair rsaB, rsaS;
    private AsymmetricCipherKeyPair sm2B, sm2S;
    /** Sgn expected in approveDev -> the digest sent to the sign server. */
    private final Map<String, byte[]> signatures = new ConcurrentHashMap<>();
    /** APP_Token -> {Kc, Ks}. */
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();
    public final Map<String, Map<String, String>> lastHeaders = new ConcurrentHashMap<>();
    public final Map<String, JsonObject> lastRequests = new ConcurrentHashMap<>();

    public Gateway(boolean debugMode, String appKey) throws Exception {
        this.debugMode = debugMode;
        this.appKey = appKey;
        if (debugMode) {
            KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
            rsa.initialize(2048);
            rsaB = rsa.generateKeyPair();
            rsaS = rsa.generateKeyPair();
        } else {
            ECKeyPairGenerator ec = new ECKeyPairGenerator();
            ec.init(new ECKeyGenerationParameters(DOMAIN, new SecureRandom()));
            sm2B = ec.generateKeyPair();
            sm2S = ec.generateKeyPair();
        }
        signServer = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return reply(session, true);
            }
        };
        apiServer = new NanoHTTPD("127.0.0.1", 0) {
            @Override
            public Response serve(IHTTPSession session) {
                return reply(session, false);
            }
        };
        signServer.start(0, true);
        apiServer.start(0, true);
    }

    public void stop() {
        signServer.stop();
        apiServer.stop();
    }

    public String signUrl() {
        return "http://127.0.0.1:" + signServer.getListeningPort() + "/sign";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + apiServer.getListeningPort() + "/api";
    }

    /** The sign server's public key: Base64 X.509 (test suite) or hex 04||X||Y (production). */
    public String bPublicKey() {
        return publicKey(rsaB, sm2B);
    }

    public String sPublicKey() {
        return publicKey(rsaS, sm2S);
    }

    private String publicKey(KeyPair rsa, AsymmetricCipherKeyPair sm2) {
        if (debugMode) return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
        byte[] point = ((ECPublicKeyParameters) sm2.getPublic()).getQ().getEncoded(false);
        StringBuilder hex = new StringBuilder();
        for (byte b : point) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    // ---------------------------------------------------------------- HTTP

    private NanoHTTPD.Response reply(NanoHTTPD.IHTTPSession session, boolean sign) {
        try {
            Map<String, String> files = new HashMap<>();
            String path = session.getUri();
            if (path.startsWith("/pages/")) return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "text/html", page(path));
            session.parseBody(files);
            String body = files.get("postData");
            lastHeaders.put(sign ? "sign" : path, session.getHeaders());
            JsonObject in = JsonParser.parseString(body == null ? "{}" : body).getAsJsonObject();
            JsonObject out = sign ? sign(in) : path.endsWith("/approveDev") ? approve(in)
                    : path.endsWith("ThirdOrderStQry") ? thirdOrder(in) : business(path.substring("/api/".length()), session.getHeaders().get("kfbat"), in);
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, "application/json;charset=utf-8", out.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.INTERNAL_ERROR, "text/plain", e.toString());
        }
    }

    private String page(String path) {
        return "<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h3>产品页面</h3></body></html>";
    }

    // ---------------------------------------------------------------- the calls

    /** Call 1: takes the session key and the device digest; answers with the digest as the signature to echo. */
    private JsonObject sign(JsonObject in) throws Exception {
        byte[] k1 = debugMode ? rsaDecrypt(rsaB, b64(in, "ScrtKey")) : sm2Decrypt(sm2B, b64(in, "ScrtKey"));
        byte[] digest = debugMode ? aes(false, k1, b64(in, "ScrtData")) : sm4(false, k1, b64(in, "ScrtData"));
        String plain = "{\"Txn_Rsp_Cd_Dsc\":\"000000\",\"Txn_Rsp_Inf\":\"加签成功\"}";
        JsonObject out = sealedReply();
        out.addProperty("ScrtData", enc(debugMode ? aes(true, k1, utf8(plain)) : sm4(true, k1, utf8(plain))));
        out.addProperty("ScrtSgn", enc(debugMode ? aes(true, k1, digest) : sm4(true, k1, digest)));
        signatures.put(enc(digest), digest);
        return out;
    }

    /** Call 2: checks the developer and the device digest, keeps the session keys, issues the token and pages. */
    private JsonObject approve(JsonObject in) throws Exception {
        byte[] k2 = debugMode ? rsaDecrypt(rsaS, b64(in, "ScrtKey")) : sm2Decrypt(sm2S, b64(in, "ScrtKey"));
        JsonObject request = JsonParser.parseString(new String(debugMode ? aes(false, k2, b64(in, "ScrtData")) : sm4(false, k2, b64(in, "ScrtData")), StandardCharsets.UTF_8)).getAsJsonObject();
        lastRequests.put("approveDev", request);
        JsonObject head = request.getAsJsonObject("Head");
        JsonObject data = request.getAsJsonObject("Data");
        byte[] expected = signatures.remove(head.get("Sgn").getAsString());
        String digestInput = head.get("APP_Key").getAsString() + head.get("Rndm_Num").getAsString() + head.get("Eqmt_ID_No").getAsString() + head.get("IP_Adr").getAsString();
        JsonObject replyHead = head("000000", "验证开发者成功");
        JsonObject replyData = new JsonObject();
        if (!appKey.equals(head.get("APP_Key").getAsString())) {
            replyHead = head("OPN0100001", "开发者APP_Key无效");
        } else if (expected == null || !MessageDigest.isEqual(expected, digest(utf8(digestInput)))) {
            replyHead = head("OPN0100002", "设备签名校验失败");
        } else {
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, new String[]{new String(Base64.getDecoder().decode(data.get("CntrKey").getAsString()), StandardCharsets.UTF_8),
                    new String(Base64.getDecoder().decode(data.get("SyncKey").getAsString()), StandardCharsets.UTF_8)});
            replyData.addProperty("APP_Token", token);
            JsonArray pages = new JsonArray();
            JsonObject page = new JsonObject();
            page.addProperty("PdId", PRODUCT_ID);
            page.addProperty("ScnId", SCENE_ID);
            page.addProperty("URL", "http://127.0.0.1:" + apiServer.getListeningPort() + "/pages/" + PRODUCT_ID + ".html");
            pages.add(page);
            replyData.add("URLInfArry", pages);
        }
        JsonObject plain = new JsonObject();
        plain.add("Head", replyHead);
        plain.add("Data", replyData);
        byte[] p2 = utf8(plain.toString());
        String signature;
        if (debugMode) {
            Signature rsa = Signature.getInstance("SHA256withRSA");
            rsa.initSign(rsaS.getPrivate());
            rsa.update(p2);
            signature = enc(rsa.sign());
        } else {
            SM2Signer sm2 = new SM2Signer();
            sm2.init(true, new ParametersWithID(new ParametersWithRandom(sm2B.getPrivate(), new SecureRandom()), k2));
            byte[] message = sm3(p2);
            sm2.update(message, 0, message.length);
            signature = enc(sm2.generateSignature());
        }
        JsonObject out = sealedReply();
        out.addProperty("ScrtData", enc(debugMode ? aes(true, k2, p2) : sm4(true, k2, p2)));
        out.addProperty("ScrtSgn", enc(debugMode ? aes(true, k2, utf8(signature)) : sm4(true, k2, utf8(signature))));
        return out;
    }

    /** Call 3: a business call of the page, answered in the session's keys. */
    private JsonObject business(String url, String token, JsonObject in) throws Exception {
        String[] keys = token == null ? null : sessions.get(token);
        if (keys == null) {
            JsonObject expired = new JsonObject();
            expired.add("Head", head("OPN0100003", "会话已过期"));
            expired.add("Data", new JsonObject());
            return expired;
        }
        byte[] kc = utf8(keys[0]), ks = utf8(keys[1]);
        byte[] r = debugMode ? aes(false, ks, b64(in, "ScrtKey")) : sm4(false, ks, b64(in, "ScrtKey"));
        byte[] json = debugMode ? aes(false, r, b64(in, "ScrtData")) : sm4(false, r, b64(in, "ScrtData"));
        byte[] sign = debugMode ? aes(false, kc, b64(in, "ScrtSgn")) : sm4(false, kc, b64(in, "ScrtSgn"));
        JsonObject request = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        lastRequests.put(url, request);
        boolean signed = MessageDigest.isEqual(sign, digest(json));
        JsonObject head = signed ? head("000000", "交易成功") : head("999999", "报文签名校验失败");
        head.addProperty("SYS_RESP_CODE", signed ? "000000000000" : "OPN020000011");
        head.addProperty("SYS_RESP_DESC", signed ? "交易成功" : "报文签名校验失败");
        JsonObject data = new JsonObject();
        data.addProperty("Url", url);
        data.add("Request", request.has("Data") ? request.get("Data") : new JsonObject());
        JsonObject plain = new JsonObject();
        plain.add("Head", head);
        plain.add("Data", data);
        byte[] p3 = utf8(plain.toString());
        JsonObject out = sealedReply();
        out.addProperty("ScrtData", enc(debugMode ? aes(true, r, p3) : sm4(true, r, p3)));
        out.addProperty("ScrtSgn", enc(debugMode ? aes(true, kc, digest(p3)) : sm4(true, kc, digest(p3))));
        return out;
    }

    private JsonObject thirdOrder(JsonObject in) {
        lastRequests.put("ThirdOrderStQry", in);
        JsonObject out = new JsonObject();
        out.add("Head", head("000000", "查询成功"));
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject sealedReply() {
        JsonObject out = new JsonObject();
        out.add("Head", new JsonObject());
        return out;
    }

    private static JsonObject head(String code, String info) {
        JsonObject head = new JsonObject();
        head.addProperty("Txn_Rsp_Cd_Dsc", code);
        head.addProperty("Txn_Rsp_Inf", info);
        head.addProperty("Rsp_Dt", new SimpleDateFormat("yyyyMMdd").format(new Date()));
        head.addProperty("Rsp_Tm", new SimpleDateFormat("HHmmssSSS").format(new Date()));
        head.addProperty("Rqs_Jrnl_No", String.valueOf(System.nanoTime()));
        head.addProperty("Sys_Evt_Trace_Id", UUID.randomUUID().toString().substring(0, 8));
        if ("000000".equals(code)) head.addProperty("SYS_RESP_CODE", "000000000000");
        return head;
    }

    private byte[] digest(byte[] data) throws Exception {
        return debugMode ? MessageDigest.getInstance("SHA-256").digest(data) : sm3(data);
    }

    private static byte[] sm3(byte[] data) {
        SM3Digest sm3 = new SM3Digest();
        sm3.update(data, 0, data.length);
        byte[] out = new byte[32];
        sm3.doFinal(out, 0);
        return out;
    }

    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] b64(JsonObject in, String key) {
        return Base64.getMimeDecoder().decode(in.get(key).getAsString());
    }

    private static String enc(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    private static byte[] aes(boolean encrypt, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(data);
    }

    private static byte[] sm4(boolean encrypt, byte[] key, byte[] data) throws Exception {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(encrypt, new KeyParameter(key));
        byte[] out = new byte[cipher.getOutputSize(data.length)];
        int n = cipher.processBytes(data, 0, data.length, out, 0);
        n += cipher.doFinal(out, n);
        return java.util.Arrays.copyOf(out, n);
    }

    private static byte[] rsaDecrypt(KeyPair pair, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        return cipher.doFinal(data);
    }

    private static byte[] sm2Decrypt(AsymmetricCipherKeyPair pair, byte[] data) throws Exception {
        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, (ECPrivateKeyParameters) pair.getPrivate());
        return engine.processBlock(data, 0, data.length);
    }
}
