/*
 * Serves the app's HTTPS, plain HTTP and credential requests from one in-memory Api: the TLS and
 * plain servers share a single object map, so a PUT on either port can be read back by a GET on
 * the other or through object(), and each open feed socket stays in api.feeds until it closes,
 * fails or a push throws.
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

/**
 * Stand-in for the app's server (the real one cannot be had here): one TLS port (443) serves every https host the
 * app names, routed by path with the host ignored -- the JSON API under /prod-api/, the bid feed (wss
 * /prdwc-api/webMsg), the update check (apk.jsp) and the Aliyun OSS object store -- plain http on port 80 serves
 * the same (the OSS endpoint is http), and TLS on port 7080 serves the OSS credential URLs. State lives in memory, loaded from data.json beside this file.
 * Run alone: java -cp ... server.StubServer (system properties stub.keystore and stub.pw name the TLS key store).
 */
public class StubServer extends NanoWSD {
    public static final int TLS_PORT = 443;
    public static final int HTTP_PORT = 80;
    public static final int CREDENTIAL_PORT = 7080;

    private final Api api;
    private final Map<String, byte[]> objects;
    private NanoHTTPD credentialServer;
    private StubServer plain;

    private StubServer(Api api, Map<String, byte[]> objects) {
        super("127.0.0.1", HTTP_PORT);
        this.api = api;
        this.objects = objects;
    }

    public StubServer(Api api) throws Exception {
        super("127.0.0.1", TLS_PORT);
        this.api = api;
        this.objects = new HashMap<>();
        this.plain = new StubServer(api, objects);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("stub.pw").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        makeSecure(NanoHTTPD.makeSSLSocketFactory(keyStore, keyManagers), null);
        credentialServer = new NanoHTTPD("127.0.0.1", CREDENTIAL_PORT) {
            @Override
            public Response serve(IHTTPSession session) {
                return json(api.credentials());
            }
        };
        credentialServer.makeSecure(NanoHTTPD.makeSSLSocketFactory(keyStore, keyManagers), null);
    }

    /** Loads the data file and starts both ports. */
    public static StubServer start(String dataFile) throws Exception {
        StubServer server = new StubServer(new Api(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)));
        server.start(0, true);
        server.plain.start(0, true);
        server.credentialServer.start(0, true);
        return server;
    }

    public Api api() {
        return api;
    }

    public byte[] object(String path) {
        return objects.get(path);
    }

    @Override
    public void stop() {
        super.stop();
        if (plain != null) plain.stop();
        if (credentialServer != null) credentialServer.stop();
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : "stubs/server/data.json");
        System.out.println("stub server on 127.0.0.1:" + TLS_PORT + ", :" + HTTP_PORT + " and :" + CREDENTIAL_PORT);
        Thread.currentThread().join();
    }

    static Response json(JsonObject body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json;charset=utf-8", body.toString());
    }

    @Override
    protected Response serveHttp(IHTTPSession session) {
        try {
            String path = session.getUri();
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.PUT) {
                session.parseBody(files);
                objects.put(path, Files.readAllBytes(Paths.get(files.get("content"))));
                return newFixedLengthResponse(Response.Status.OK, "text/plain", "");
            }
            if (session.getMethod() == Method.GET && objects.containsKey(path)) {
                byte[] bytes = objects.get(path);
                return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", new ByteArrayInputStream(bytes), bytes.length);
            }
            if (path.endsWith("/apk.jsp")) return json(api.version());
            if (path.endsWith(".apk")) {
                byte[] apk = new byte[64 * 1024];
                return newFixedLengthResponse(Response.Status.OK, "application/vnd.android.package-archive", new ByteArrayInputStream(apk), apk.length);
            }
            if (!path.startsWith("/prod-api/")) return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "not found");
            session.parseBody(files);
            String body = files.get("postData");
            return json(api.handle(path.substring("/prod-api/".length()), session.getParms().get("token"), body == null ? "{}" : body));
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", e.toString());
        }
    }

    @Override
    protected WebSocket openWebSocket(IHTTPSession session) {
        Map<String, String> parms = session.getParms();
        return new FeedSocket(session, parms.get("custId"), parms.get("gid"));
    }

    /** One client of the bid feed of listing gid: heartbeats are answered with nothing; bids are pushed. */
    class FeedSocket extends WebSocket {
        final String custId;
        final String recordId;

        FeedSocket(IHTTPSession session, String custId, String recordId) {
            super(session);
            this.custId = custId;
            this.recordId = recordId;
        }

        @Override
        protected void onOpen() {
            api.feeds.add(this);
        }

        @Override
        protected void onClose(WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            api.feeds.remove(this);
        }

        @Override
        protected void onMessage(WebSocketFrame message) {
        }

        @Override
        protected void onPong(WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            api.feeds.remove(this);
        }

        void push(String text) {
            try {
                send(text);
            } catch (IOException e) {
                api.feeds.remove(this);
            }
        }
    }
}
