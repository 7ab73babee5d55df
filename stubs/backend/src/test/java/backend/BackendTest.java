// Part of the stand-in backend: tests of its rules (login errors, demo once, call states, documents vs schema).
package backend;

import graphql.parser.Parser;
import graphql.validation.Validator;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static org.junit.Assert.*;

public class BackendTest {
    Server s;
    final HttpClient http = HttpClient.newHttpClient();

    @Before public void up() { s = Server.start(0, 0); }
    @After public void down() { s.stop(); }

    Map<String, Object> q(String token, String query) { return s.graphql(token, query, Map.of()); }
    static String err(Map<String, Object> r) {
        List<?> e = (List<?>) r.get("errors");
        return e == null ? null : (String) ((Map<?, ?>) e.get(0)).get("message");
    }
    String login(String email, String password) {
        Map<String, Object> r = q(null, "mutation{login(data:{email:\"" + email + "\",password:\"" + password + "\"}){token}}");
        return err(r) != null ? err(r) : (String) ((Map<?, ?>) ((Map<?, ?>) r.get("data")).get("login")).get("token");
    }

    @Test public void loginErrorsAndSignUpConfirmation() throws Exception {
        assertEquals("USER_NOT_FOUND", login("nobody@example.com", "x"));
        assertEquals("INCORRECT_PASSWORD", login("client@example.com", "wrong"));
        assertEquals("AUTHENTICATION_REQUIRED", err(q(null, "{me{id}}")));
        assertNull(err(q(null, "mutation{clientSignupWithoutPassword(data:{name:\"Ana\",lastname:\"Lika\",email:\"ana@example.com\","
                + "phoneNumber:\"+355691112223\",birthday:\"2004-03-07\",sex:FEMALE,languageCode:en}){id}}")));
        String body = s.mails().get(0).body();
        Matcher pw = Pattern.compile("password: (\\S+)").matcher(body), link = Pattern.compile("(http\\S+/confirm/\\S+)").matcher(body);
        assertTrue(pw.find() && link.find());
        assertEquals("ACCOUNT_NOT_ACTIVE", login("ana@example.com", pw.group(1)));
        assertEquals(200, http.send(HttpRequest.newBuilder(URI.create(link.group(1))).build(), HttpResponse.BodyHandlers.ofString()).statusCode());
        assertEquals(43, login("ana@example.com", pw.group(1)).length());
    }

    @Test public void demoSubscriptionOnlyOnce() {
        String t = login("client@example.com", "Client123!");
        assertNull(err(q(t, "mutation{claimDemoSubscription{id}}")));
        assertEquals("DEMO_ALREADY_CLAIMED", err(q(t, "mutation{claimDemoSubscription{id}}")));
        assertEquals("{me={subscriptionStatus=ACTIVE}}", q(t, "{me{subscriptionStatus}}").get("data").toString());
        assertEquals("INVALID_TIER_CARD", err(q(t, "mutation{claimSubscriptionUsingTierCard(code:\"X1\"){id}}")));
    }

    @Test public void callRingsAnswersAndEndsOverHttpAndWebsocket() throws Exception {
        String client = s.tokenFor("client@example.com");
        assertTrue(err(q(client, "mutation{requestCall(data:{except:[]}){call{id}}}")).contains("abonim"));
        q(s.tokenFor("doctor@example.com"), "mutation{registerFCMToken(data:{token:\"dev-1\",deviceType:ANDROID})}");
        q(client, "mutation{claimDemoSubscription{id}}");
        String res = http.send(HttpRequest.newBuilder(URI.create(s.httpUrl())).header("Authorization", "Bearer " + client)
                .POST(HttpRequest.BodyPublishers.ofString("{\"query\":\"mutation{requestCall(data:{except:[]}){waitingQueueCount call{id status participants{joinTime}}}}\"}"))
                .build(), HttpResponse.BodyHandlers.ofString()).body();
        Matcher m = Pattern.compile("\"id\":(\\d+),\"status\":\"RINGING\"").matcher(res);
        assertTrue(res, m.find());
        int id = Integer.parseInt(m.group(1));
        Store.Push push = s.pushes().get(0);
        assertEquals(List.of("dev-1", "RINGING", "" + id), List.of(push.token(), push.data().get("callStatus"), push.data().get("id")));

        BlockingQueue<String> in = new LinkedBlockingQueue<>();
        WebSocket ws = http.newWebSocketBuilder().subprotocols("graphql-ws").buildAsync(URI.create(s.wsUrl()), new WebSocket.Listener() {
            public CompletionStage<?> onText(WebSocket w, CharSequence data, boolean last) { in.add(data.toString()); w.request(1); return null; }
        }).get(5, TimeUnit.SECONDS);
        assertEquals("graphql-ws", ws.getSubprotocol());
        ws.sendText("{\"type\":\"connection_init\",\"payload\":{\"Authorization\":\"Bearer " + client + "\"}}", true);
        assertEquals("{\"type\":\"connection_ack\"}", in.poll(5, TimeUnit.SECONDS));
        ws.sendText("{\"id\":\"1\",\"type\":\"start\",\"payload\":{\"query\":\"subscription($id:Int!){callUpdate(where:{id:$id}){call{status}}}\","
                + "\"variables\":{\"id\":" + id + "},\"operationName\":null}}", true);
        String next = "";
        for (String want : List.of("RINGING", "STARTED", "TERMINATED")) {
            if (want.equals("STARTED")) assertNull(err(s.answerCall("doctor@example.com", id)));
            if (want.equals("TERMINATED")) s.leaveCall("client@example.com", id);
            do next = in.poll(5, TimeUnit.SECONDS); while (next != null && next.contains("\"ka\""));
            assertTrue(next, next.contains("\"type\":\"data\",\"id\":\"1\"") && next.contains(want));
        }
        assertEquals("CALL_NOT_AVAILABLE", err(s.answerCall("doctor@example.com", id)));
        String review = "mutation{createCallReview(where:{id:" + id + "},data:{rating:5,description:\"ok\"}){rating}}";
        assertNull(err(q(client, review)));
        assertEquals("ALREADY_REVIEWED", err(q(client, review)));
        ws.abort();
    }

    @Test public void everyOperationDocumentMatchesTheSchema() throws Exception {
        try (Stream<Path> docs = Files.list(Path.of("../../src/main/graphql/com/example"))) {
            for (Path p : (Iterable<Path>) docs::iterator)
                assertEquals(p.toString(), List.of(), new Validator().validateDocument(s.api.schema, Parser.parse(Files.readString(p)), Locale.ENGLISH));
        }
    }
}
