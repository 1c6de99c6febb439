/*
 * Runs a loopback HTTP server built on the JDK's com.sun.net.httpserver. handle strips leading
 * slashes, reads the body and passes both to route, turning any RuntimeException into a 500. route
 * tries the login, password-reset, SAML ECP, account, device and feedback paths first, then serves
 * any other GET from a data file wrapped in a {"data": …} envelope. Sessions, one-time login
 * tickets, devices, feedback and reset requests live only in memory. An ECP login runs v2/login
 * for the PAOS request, then the IdP path with Basic credentials, which returns a ticket as
 * NameID, then the consumer path, which redeems that ticket once and sets the session cookie.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the app's content server and its identity provider (not the real services).
 * A small HTTP server on loopback, JDK only. Content is served from the data files under
 * stubs/data (each file holds the "data" part of the server's {"data": …} envelope, at the path
 * the app requests, plus ".json"). What the app posts (feedback, device registration with its
 * push token, password-reset requests) is kept in memory and answered from that state.
 * Sign-in is a plain stand-in: stubs/data/users.properties lists the accepted accounts
 * ("username=password DOMAIN"); account login (SAML ECP through /idp/…) and alumni login
 * accept those and refuse others with 401. Paths under v2/account need a signed-in session
 * cookie, else 403, which the app answers with its automatic re-login.
 *
 * Start: java stubs/src/stubs/ContentServer.java [port, default 8080] [data dir, default stubs/data]
 */
public class ContentServer {
    static final String SESSION = "STUBSESSION";
    static final String PAOS_TYPE = "application/vnd.paos+xml";

    final Path data;
    final Properties users = new Properties();
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, String> tickets = new ConcurrentHashMap<>();
    /** Device id → [token, last posted configuration]. */
    public final Map<String, String[]> devices = new ConcurrentHashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<String> resetRequests = new ArrayList<>();
    HttpServer server;
    String base;

    public ContentServer(Path data) throws IOException {
        this.data = data;
        try (InputStream in = Files.newInputStream(data.resolve("users.properties"))) {
            users.load(in);
        }
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and returns the base URL, ending in "/". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    public String ecpUrl() {
        return base + "idp/profile/SAML2/SOAP/ECP";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        ContentServer s = new ContentServer(dir);
        System.out.println("Content server stand-in at " + s.start(port) + " (IdP ECP: " + s.ecpUrl() + ")");
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            route(ex, path, body);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    void route(HttpExchange ex, String path, String body) throws IOException {
        String user = sessionUser(ex);
        String method = ex.getRequestMethod();
        if (path.equals("v2/alumni/login")) {
            String cn = field(body, "cn");
            if (accepts(cn, field(body, "password"), "ALUMNI")) signIn(ex, cn);
            else send(ex, 401, "application/json", "{\"error\":{\"message\":\"Invalid credentials\"}}");
        } else if (path.equals("v2/alumni/reset-password")) {
            String email = field(body, "email");
            synchronized (resetRequests) {
                resetRequests.add(email);
            }
            json(ex, "{\"resetPassword\":{\"message\":\"If " + email
                + " belongs to an account, reset instructions are on their way.\"}}");
        } else if (path.equals("v2/login")) {
            if (user != null) account(ex, user);
            else ecpRequest(ex);
        } else if (path.equals("idp/profile/SAML2/SOAP/ECP")) {
            idpLogin(ex, body);
        } else if (path.equals("Shibboleth.sso/SAML2/ECP")) {
            Matcher m = Pattern.compile("<saml2:NameID>([^<]*)</saml2:NameID>").matcher(body);
            String name = m.find() ? tickets.remove(m.group(1)) : null;
            if (name == null) send(ex, 403, "text/plain", "No valid assertion");
            else signIn(ex, name);
        } else if (path.startsWith("v2/account") && user == null) {
            send(ex, 403, "text/plain", "Sign-in required");
        } else if (path.equals("v2/account")) {
            account(ex, user);
        } else if (path.equals("v2/device/registration")) {
            register(ex, body);
        } else if (path.equals("v2/feedback/send")) {
            Map<String, String> form = new ConcurrentHashMap<>();
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            synchronized (feedback) {
                feedback.add(form);
                send(ex, 200, "application/json", "{\"status\":\"Feedback " + feedback.size() + " received\"}");
            }
        } else if (method.equals("GET")) {
            Path file = dataFile(path);
            if (file == null) send(ex, 404, "application/json", "{\"error\":{\"message\":\"Not found: " + path + "\"}}");
            else json(ex, Files.readString(file));
        } else {
            send(ex, 405, "text/plain", "Method not allowed");
        }
    }

    /** The data file for a path; managed JSON keys also match in upper case with '_' for '-'. */
    Path dataFile(String path) {
        Path file = data.resolve(path + ".json").normalize();
        if (!Files.isRegularFile(file) && path.startsWith("v3/managed-json/")) {
            String key = path.substring("v3/managed-json/".length()).toUpperCase().replace('-', '_');
            file = data.resolve("v3/managed-json/" + key + ".json").normalize();
        }
        return file.startsWith(data.normalize()) && Files.isRegularFile(file) ? file : null;
    }

    boolean accepts(String username, String password, String domain) {
        String entry = username == null ? null : users.getProperty(username);
        return entry != null && entry.equals(password + " " + domain);
    }

    void signIn(HttpExchange ex, String username) throws IOException {
        String id = UUID.randomUUID().toString();
        sessions.put(id, username);
        ex.getResponseHeaders().add("Set-Cookie", SESSION + "=" + id + "; Path=/");
        account(ex, username);
    }

    void account(HttpExchange ex, String username) throws IOException {
        Path file = data.resolve("accounts/" + username + ".json");
        json(ex, Files.isRegularFile(file) ? Files.readString(file) : "{\"username\":\"" + username + "\"}");
    }

    String sessionUser(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION) && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
            }
        }
        return null;
    }

    /** The service provider's PAOS answer: an ECP AuthnRequest with its relay state. */
    void ecpRequest(HttpExchange ex) throws IOException {
        String acs = "http://" + ex.getRequestHeaders().getFirst("Host") + "/Shibboleth.sso/SAML2/ECP";
        String relay = UUID.randomUUID().toString();
        send(ex, 200, PAOS_TYPE, "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<S:Header>"
            + "<paos:Request xmlns:paos=\"urn:liberty:paos:2003-08\" responseConsumerURL=\"" + acs + "\" S:mustUnderstand=\"1\"/>"
            + "<ecp:RelayState xmlns:ecp=\"urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp\" S:mustUnderstand=\"1\">" + relay + "</ecp:RelayState>"
            + "</S:Header><S:Body>"
            + "<saml2p:AuthnRequest xmlns:saml2p=\"urn:oasis:names:tc:SAML:2.0:protocol\" ID=\"_" + relay
            + "\" AssertionConsumerServiceURL=\"" + acs + "\" Version=\"2.0\"/>"
            + "</S:Body></S:Envelope>");
    }

    /** The IdP's ECP endpoint: HTTP Basic credentials against users.properties; answers to the request's consumer URL. */
    void idpLogin(HttpExchange ex, String body) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String[] cred = {null, null};
        if (auth != null && auth.startsWith("Basic ")) {
            cred = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        }
        if (cred.length < 2 || !accepts(cred[0], cred[1], "OHIO_STATE")) {
            send(ex, 401, "text/plain", "Unauthorized");
            return;
        }
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, cred[0]);
        Matcher m = Pattern.compile("AssertionConsumerServiceURL=\"([^\"]*)\"").matcher(body);
        String acs = m.find() ? m.group(1) : base + "Shibboleth.sso/SAML2/ECP";
        send(ex, 200, "text/xml", "<soap11:Envelope xmlns:soap11=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<soap11:Header><ecp:Response xmlns:ecp=\"urn:oasis:names:tc:SAML:2.0:profiles:SSO:ecp\""
            + " AssertionConsumerServiceURL=\"" + acs + "\" soap11:mustUnderstand=\"1\"/></soap11:Header>"
            + "<soap11:Body><saml2p:Response xmlns:saml2p=\"urn:oasis:names:tc:SAML:2.0:protocol\" Destination=\"" + acs + "\">"
            + "<saml2:Assertion xmlns:saml2=\"urn:oasis:names:tc:SAML:2.0:assertion\"><saml2:Subject><saml2:NameID>"
            + ticket + "</saml2:NameID></saml2:Subject></saml2:Assertion>"
            + "</saml2p:Response></soap11:Body></soap11:Envelope>");
    }

    /** Registers a device, or updates the one named by X-DEVICE-ID, keeping its token. */
    void register(HttpExchange ex, String body) throws IOException {
        String id = ex.getRequestHeaders().getFirst("X-DEVICE-ID");
        String[] device = id == null ? null : devices.get(id);
        if (device == null) {
            id = UUID.randomUUID().toString();
            device = new String[] {UUID.randomUUID().toString(), null};
        }
        device[1] = body;
        devices.put(id, device);
        json(ex, "{\"deviceId\":\"" + id + "\",\"token\":\"" + device[0] + "\"}");
    }

    /** A string field of a flat JSON body. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static void json(HttpExchange ex, String data) throws IOException {
        send(ex, 200, "application/json", "{\"data\":" + data + "}");
    }

    static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
