// Part of the stand-in backend: POST /graphql and file/page URLs over the JDK's HttpServer, subscriptions over
// a graphql-ws (subscriptions-transport-ws) websocket, plus the Java API tests and the start use.
package backend;

import backend.Store.Mail;
import backend.Store.Push;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionResult;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.*;

public final class Server {
    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();

    private final HttpServer http;
    private final Ws ws;
    private final Store st;
    final Api api;
    private final ExecutorService httpThreads = Executors.newFixedThreadPool(8);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-timer"); t.setDaemon(true); return t;
    });

    private Server(int httpPort, int wsPort) throws IOException, InterruptedException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        st = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        api = new Api(st);
        http.createContext("/", this::handle);
        http.setExecutor(httpThreads);
        http.start();
        ws = new Ws(new InetSocketAddress("127.0.0.1", wsPort));
        ws.setReuseAddr(true);
        ws.start();
        if (!ws.started.await(10, TimeUnit.SECONDS)) {
            http.stop(0);
            httpThreads.shutdownNow();
            throw new IOException("websocket server did not start on port " + wsPort);
        }
        timer.scheduleAtFixedRate(() -> { try { st.tick(); } catch (RuntimeException e) { e.printStackTrace(); } }, 1, 1, TimeUnit.SECONDS);
        timer.scheduleAtFixedRate(ws::keepAlive, 15, 15, TimeUnit.SECONDS);
    }

    /** Starts both listeners on 127.0.0.1; a port of 0 takes a free one. */
    public static Server start(int httpPort, int wsPort) {
        try { return new Server(httpPort, wsPort); }
        catch (IOException | InterruptedException e) { throw new IllegalStateException(e); }
    }

    public String httpUrl() { return st.base + "/graphql"; }
    public String wsUrl() { return "ws://127.0.0.1:" + ws.port() + "/graphql"; }
    public String baseUrl() { return st.base; }

    public void stop() {
        timer.shutdownNow();
        http.stop(0);
        httpThreads.shutdownNow();
        st.delivery.shutdownNow();
        try { ws.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    public static void main(String[] args) {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 4000, args.length > 1 ? Integer.parseInt(args[1]) : 4001);
        System.out.println("GraphQL over HTTP: " + s.httpUrl());
        System.out.println("GraphQL over websocket (graphql-ws): " + s.wsUrl());
        System.out.println("Seed accounts: client@example.com / Client123!, doctor@example.com / Doctor123!, specialist@example.com / Special123!");
        s.onPush(p -> System.out.println("push to " + p.token() + ": " + p.data()));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    // ------------------------------------------------------------------ Java API: outboxes and the other side

    public List<Mail> mails() { synchronized (st) { return List.copyOf(st.mails); } }
    public List<Push> pushes() { synchronized (st) { return List.copyOf(st.pushes); } }
    public void clearOutboxes() { synchronized (st) { st.mails.clear(); st.pushes.clear(); } }
    /** Called (on a delivery thread) for each push sent from now on, e.g. to hand it to the device under test. */
    public void onPush(java.util.function.Consumer<Push> listener) { synchronized (st) { st.pushListeners.add(listener); } }

    /** Runs one GraphQL operation as the token's holder (null: anonymous); returns {data, errors}. */
    public Map<String, Object> graphql(String token, String query, Map<String, Object> variables) {
        ExecutionResult r = api.execute(st.ctx(token == null ? null : "Bearer " + token, null), query, null, variables);
        return r.toSpecification();
    }
    /** Runs an operation as the account with this email, signed in without its password. */
    public Map<String, Object> actAs(String email, String query, Map<String, Object> variables) { return graphql(tokenFor(email), query, variables); }
    public String tokenFor(String email) { return st.tokenFor(email); }
    /** The push tokens the account has registered (registerFCMToken). */
    public List<String> deviceTokens(String email) { synchronized (st) { return List.copyOf(st.byEmail(email).deviceTokens); } }
    public Map<String, Object> answerCall(String doctorEmail, int callId) {
        return actAs(doctorEmail, "mutation($id:Int!){answerCall(where:{id:$id}){id status room}}", Map.of("id", callId));
    }
    public Map<String, Object> leaveCall(String email, int callId) {
        return actAs(email, "mutation($id:Int!){leaveCall(where:{id:$id}){id status}}", Map.of("id", callId));
    }
    /** Ids of the calls now ringing for this account. */
    public List<Integer> ringingCallsFor(String email) {
        synchronized (st) {
            Model.Account a = st.byEmail(email);
            return st.db.calls.stream().filter(k -> Store.part(k, a) != null && Store.part(k, a).status.equals("RINGING")).map(k -> k.id).toList();
        }
    }
    public void expireCall(int callId) { st.expireCall(callId); }
    public void setRingTimeout(Duration d) { synchronized (st) { st.ringTimeout = d; } }
    public boolean confirmAccount(String email) {
        synchronized (st) {
            Model.Account a = st.byEmail(email);
            if (a == null || !"UNCONFIRMED".equals(a.accountStatus)) return false;
            a.accountStatus = "ACTIVE";
            return true;
        }
    }
    /** Ids of doctor applications not yet approved. */
    public List<Integer> pendingDoctorRequests() { synchronized (st) { return st.doctorRequests.stream().filter(r -> !r.approved).map(r -> r.id).toList(); } }
    /** What a doctor's application sent, without its password. */
    public Map<String, Object> doctorRequest(int requestId) { synchronized (st) { return new HashMap<>(st.doctorRequests.stream().filter(r -> r.id == requestId).findFirst().orElseThrow().data); } }
    public int approveDoctorRequest(int requestId) { return st.approveDoctorRequest(requestId).id; }
    /** A tier card code a client can claim once; tierId as in the seed (DEMO, SILVER, GOLD). */
    public void addTierCard(String code, String tierId) { st.addTierCard(code, tierId); }
    /** An insurer's policy holder a client can claim with insurer id + serial number; cardType as HealthInsuranceCardType. */
    public void addInsuredPolicy(int insurancePolicyId, String serialNumber, String tierId, String cardType, String cardNumber, LocalDate validity) {
        st.addInsuredPolicy(insurancePolicyId, serialNumber, tierId, cardType, cardNumber, validity);
    }
    /** An insurance claim shown under damagesStatus to whoever claimed the policy with this serial number. */
    public void addDamage(String serialNumber, String group, String name, String number, String status, String date, String currency, double amount) {
        synchronized (st) {
            Model.InsuredPolicy p = Store.find(st.insured, x -> x.serialNumber.equals(serialNumber));
            Model.DamageStatus d = new Model.DamageStatus();
            d.group = group; d.name = name; d.number = number; d.status = status; d.date = date; d.currency = currency; d.amount = amount;
            p.damages.add(d);
        }
    }
    public void announceEvent(int eventId) { st.announceEvent(eventId); }
    public void addSystemNotification(String email, String text, String url) { st.addSystemNotification(email, text, url); }
    /** Sends a push with this data map to a device token, as the backend would through FCM. */
    public void pushToDevice(String token, Map<String, String> data) { st.pushToDevice(token, data); }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (path.equals("/graphql") && method.equals("POST")) {
                Map<String, Object> body = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), MAP);
                var h = ex.getRequestHeaders();
                @SuppressWarnings("unchecked") Map<String, Object> vars = (Map<String, Object>) body.get("variables");
                ExecutionResult r = api.execute(st.ctx(h.getFirst("Authorization"), h.getFirst("x-norrivo-lang")),
                        (String) body.get("query"), (String) body.get("operationName"), vars);
                send(ex, 200, "application/json", GSON.toJson(r.toSpecification()).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && method.equals("PUT")) {
                byte[] bytes = ex.getRequestBody().readAllBytes();
                boolean ok = st.putFile(path.substring(7), bytes, ex.getRequestHeaders().getFirst("Content-Type"));
                send(ex, ok ? 200 : 403, "text/plain", new byte[0]);
            } else if (path.startsWith("/files/") && method.equals("GET")) {
                Store.Upload u = st.file(path.substring(7));
                if (u == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, u.contentType(), u.bytes());
            } else if (path.startsWith("/pages/") && method.equals("GET")) {
                Model.Pages p = st.db.pages;
                String html = switch (path.substring(7)) { case "clinics" -> p.clinics; case "policy" -> p.policy; case "terms" -> p.terms; default -> null; };
                if (html == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/confirm/") && method.equals("GET")) {
                boolean ok = st.confirm(path.substring(9));
                send(ex, ok ? 200 : 404, "text/html; charset=utf-8", ("<html><body><p>" + (ok ? "Your account is confirmed. You can sign in now."
                        : "This confirmation link is not valid.") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    // ------------------------------------------------------------------ websocket, graphql-ws protocol

    private static final class Session {
        Store.Ctx ctx;
        boolean acknowledged;
        final Map<String, Subscription> subs = new ConcurrentHashMap<>();
    }

    private final class Ws extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Ws(InetSocketAddress address) {
            super(address, List.of(new Draft_6455(Collections.emptyList(), List.of(new Protocol("graphql-ws"), new Protocol("")))));
        }
        int port() { return getPort(); }

        @Override public void onStart() { started.countDown(); }
        @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { conn.setAttachment(new Session()); }
        @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Session s = conn.getAttachment();
            if (s != null) { s.subs.values().forEach(Subscription::cancel); s.subs.clear(); }
        }
        @Override public void onError(WebSocket conn, Exception e) { if (!(e instanceof InterruptedException)) e.printStackTrace(); }

        @Override public void onMessage(WebSocket conn, String text) {
            Session s = conn.getAttachment();
            JsonObject m;
            try { m = JsonParser.parseString(text).getAsJsonObject(); } catch (RuntimeException e) { send(conn, "connection_error", null, Map.of("message", "bad message")); return; }
            String type = str(m, "type"), id = str(m, "id");
            JsonObject payload = m.has("payload") && m.get("payload").isJsonObject() ? m.getAsJsonObject("payload") : new JsonObject();
            switch (type == null ? "" : type) {
                case "connection_init" -> {
                    String auth = str(payload, "Authorization");
                    if (auth == null) auth = str(payload, "authorization");
                    s.ctx = st.ctx(auth, str(payload, "x-norrivo-lang"));
                    s.acknowledged = true;
                    send(conn, "connection_ack", null, null);
                    send(conn, "ka", null, null);
                }
                case "start" -> start(conn, s, id, payload);
                case "stop" -> { Subscription sub = s.subs.remove(id); if (sub != null) sub.cancel(); send(conn, "complete", id, null); }
                case "connection_terminate" -> conn.close();
                default -> send(conn, "error", id, Map.of("message", "unknown message type " + type));
            }
        }

        private void start(WebSocket conn, Session s, String id, JsonObject p) {
            Map<String, Object> vars = p.has("variables") && p.get("variables").isJsonObject() ? GSON.fromJson(p.get("variables"), MAP) : Map.of();
            Store.Ctx ctx = s.ctx != null ? s.ctx : st.ctx(null, null);
            ExecutionResult r = api.execute(ctx, str(p, "query"), str(p, "operationName"), vars);
            if (!(r.getData() instanceof Publisher<?> publisher)) {
                send(conn, "data", id, r.toSpecification());
                send(conn, "complete", id, null);
                return;
            }
            @SuppressWarnings("unchecked") Publisher<ExecutionResult> results = (Publisher<ExecutionResult>) publisher;
            results.subscribe(new Subscriber<>() {
                public void onSubscribe(Subscription sub) { s.subs.put(id, sub); sub.request(Long.MAX_VALUE); }
                public void onNext(ExecutionResult item) {
                    if (!conn.isOpen()) { Subscription sub = s.subs.remove(id); if (sub != null) sub.cancel(); return; }
                    send(conn, "data", id, item.toSpecification());
                }
                public void onError(Throwable t) { s.subs.remove(id); send(conn, "error", id, Map.of("message", t.toString())); }
                public void onComplete() { s.subs.remove(id); send(conn, "complete", id, null); }
            });
        }

        void keepAlive() {
            for (WebSocket c : getConnections()) {
                Session s = c.getAttachment();
                if (s != null && s.acknowledged && c.isOpen()) send(c, "ka", null, null);
            }
        }

        private void send(WebSocket conn, String type, String id, Object payload) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", type);
            if (id != null) m.put("id", id);
            if (payload != null) m.put("payload", payload);
            try { conn.send(GSON.toJson(m)); } catch (RuntimeException e) { /* connection went away */ }
        }
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
