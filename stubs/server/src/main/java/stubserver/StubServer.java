// Stand-in for the app's SOAP back-end (the .asmx web services rb_webapi, rythubhima, cc_webapi,
// service, insurance, DailyActivities_WebAPI), written for this project. A JDK HTTP server on
// 127.0.0.1 that answers SOAP 1.1 POSTs on any path, routed by the body's method element (a handler
// registered as "<path>/<method>" answers that method on that path only), with
// replies computed from the plain data files under stubs/server/data (system property
// stubserver.data) and the request; WS_UserName/WS_Password are not checked.
package stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class StubServer {
    /** One SOAP method: request parameters (element name to text) to the inner XML of its Result element. */
    public interface Handler {
        String handle(Map<String, String> p);
    }

    /** The data files as loaded at start; handlers change it in place (the files are never written). */
    public final Data data;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        data = new Data(Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
        new CoreHandlers(data).register(handlers);
        new MasterHandlers(data).register(handlers);
        new FarmHandlers(data).register(handlers);
        new CsaSnHandlers(data).register(handlers);
        new CsaPpbHandlers(data).register(handlers);
        new DaHandlers(data).register(handlers);
        new RbHandlers(data).register(handlers);
        new CropSurveyHandlers(data).register(handlers);
        new CropDetailsHandlers(data).register(handlers);
        new LicHandlers(data).register(handlers);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("http://127.0.0.1:" + s.port());
    }

    private void exchange(HttpExchange x) throws IOException {
        String reply;
        int status = 200;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element call = null;
            for (Node n = f.newDocumentBuilder().parse(x.getRequestBody()).getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
                if ("Body".equals(n.getLocalName())) {
                    call = first(n);
                }
            }
            String method = call.getLocalName();
            Map<String, String> p = new LinkedHashMap<>();
            for (Node n = first(call); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    p.put(n.getLocalName(), n.getTextContent());
                }
            }
            Handler h = handlers.getOrDefault(x.getRequestURI().getPath() + "/" + method, handlers.get(method));
            if (h == null) {
                throw new IllegalArgumentException("Unknown method " + method);
            }
            String result;
            synchronized (data) {
                result = h.handle(p);
            }
            reply = "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + result
                    + "</" + method + "Result></" + method + "Response>";
        } catch (Exception e) {
            status = 500;
            reply = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + esc(String.valueOf(e))
                    + "</faultstring></soap:Fault>";
        }
        byte[] b = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope"
                + " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>" + reply
                + "</soap:Body></soap:Envelope>").getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        x.sendResponseHeaders(status, b.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(b);
        }
    }

    private static Element first(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** An ordered map from name/value pairs. */
    static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** One row element: {@code <element><k>v</k>...</element>} from name/value pairs. */
    static String row(String element, String... kv) {
        return row(element, map(kv));
    }

    static String row(String element, Map<String, String> fields) {
        StringBuilder b = new StringBuilder("<").append(element).append('>');
        fields.forEach((k, v) -> b.append('<').append(k).append('>').append(esc(v)).append("</").append(k).append('>'));
        return b.append("</").append(element).append('>').toString();
    }

    /** JSON reply text (XML-escaped): {"SuccessFlag","SuccessMsg"[,"Data":[rows as objects]]}. */
    static String json(String flag, String msg, List<Map<String, String>> data) {
        StringBuilder b = new StringBuilder("{\"SuccessFlag\":").append(q(flag)).append(",\"SuccessMsg\":").append(q(msg));
        if (data != null) {
            b.append(",\"Data\":").append(array(data));
        }
        return esc(b.append('}').toString());
    }

    /** JSON reply text: flag "1" with the rows, or flag "0" with the message none if there are no rows. */
    static String found(List<Map<String, String>> rows, String none) {
        return rows.isEmpty() ? json("0", none, null) : json("1", "Success", rows);
    }

    /** The rows as a JSON array of flat objects with string values (not XML-escaped). */
    static String array(List<Map<String, String>> rows) {
        StringJoiner a = new StringJoiner(",", "[", "]");
        for (Map<String, String> r : rows) {
            StringJoiner o = new StringJoiner(",", "{", "}");
            r.forEach((k, v) -> o.add(q(k) + ":" + q(v)));
            a.add(o.toString());
        }
        return a.toString();
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * The objects of a JSON array of flat objects (as the app's org.json writes them), every value
     * as its text (a number, true, false or null as written); empty if the text is no such array.
     */
    static List<Map<String, String>> objects(String s) {
        List<Map<String, String>> rows = new ArrayList<>();
        int[] i = {0};
        try {
            skip(s, i, '[');
            while (peek(s, i) == '{') {
                i[0]++;
                Map<String, String> m = new LinkedHashMap<>();
                while (peek(s, i) == '"') {
                    String k = string(s, i);
                    skip(s, i, ':');
                    m.put(k, peek(s, i) == '"' ? string(s, i) : literal(s, i));
                    if (peek(s, i) == ',') {
                        i[0]++;
                    }
                }
                skip(s, i, '}');
                rows.add(m);
                if (peek(s, i) == ',') {
                    i[0]++;
                }
            }
            skip(s, i, ']');
        } catch (RuntimeException e) {
            rows.clear();
        }
        return rows;
    }

    private static char peek(String s, int[] i) {
        while (Character.isWhitespace(s.charAt(i[0]))) {
            i[0]++;
        }
        return s.charAt(i[0]);
    }

    private static void skip(String s, int[] i, char c) {
        if (peek(s, i) != c) {
            throw new IllegalArgumentException("expected " + c);
        }
        i[0]++;
    }

    private static String string(String s, int[] i) {
        skip(s, i, '"');
        StringBuilder b = new StringBuilder();
        for (char c = s.charAt(i[0]++); c != '"'; c = s.charAt(i[0]++)) {
            if (c == '\\') {
                c = s.charAt(i[0]++);
                c = c == 'u' ? (char) Integer.parseInt(s.substring(i[0], i[0] += 4), 16)
                        : c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
            }
            b.append(c);
        }
        return b.toString();
    }

    /** A number, true, false or null, as its text. */
    private static String literal(String s, int[] i) {
        int start = i[0];
        while (",}] \n\r\t".indexOf(s.charAt(i[0])) < 0) {
            i[0]++;
        }
        return s.substring(start, i[0]);
    }

    /** An extent in guntas (40 to the acre) from a row's {@code <prefix>_Acres} and {@code <prefix>_Guntas} ("" as 0). */
    static int guntas(Map<String, String> r, String prefix) {
        String a = r.get(prefix + "_Acres"), g = r.get(prefix + "_Guntas");
        return 40 * Integer.parseInt(a.isEmpty() ? "0" : a) + Integer.parseInt(g.isEmpty() ? "0" : g);
    }
}
