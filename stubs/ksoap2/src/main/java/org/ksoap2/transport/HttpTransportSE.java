// Stand-in for ksoap2-android's org.ksoap2.transport.HttpTransportSE, written for this project (only what the app uses).
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Posts the envelope to the URL and reads the reply into it. If the system property
 * {@code ksoap2.server} is set (e.g. {@code http://127.0.0.1:8089}), it replaces the scheme, host
 * and port of every URL, keeping path and query.
 */
public class HttpTransportSE {
    public boolean debug;
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
        URL u = new URL(url);
        String server = System.getProperty("ksoap2.server");
        if (server != null) {
            u = new URL(server + u.getFile());
        }
        HttpURLConnection c = (HttpURLConnection) u.openConnection();
        c.setConnectTimeout(20000);
        c.setReadTimeout(20000);
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        c.setRequestProperty("SOAPAction", soapAction);
        try (OutputStream out = c.getOutputStream()) {
            out.write(envelope.requestXml().getBytes(StandardCharsets.UTF_8));
        }
        int status = c.getResponseCode();
        if (status != 200 && status != 500) {
            throw new IOException("HTTP request failed, HTTP status: " + status);
        }
        try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream()) {
            envelope.parseResponse(in);
        } finally {
            c.disconnect();
        }
    }
}
