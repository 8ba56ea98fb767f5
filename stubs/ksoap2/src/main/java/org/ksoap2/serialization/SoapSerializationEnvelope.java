// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope, written for this project (only what the app uses).
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /**
     * The single child of the reply body (the {@code <MethodResult>} element), a Vector of the
     * children if there are several, null if none; a Fault reply is thrown.
     */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        SoapObject body = (SoapObject) bodyIn;
        if (body == null || body.getPropertyCount() == 0) {
            return null;
        }
        return body.getPropertyCount() == 1 ? body.getProperty(0) : new Vector<>(body.values);
    }

    /** The SOAP 1.1 request: bodyOut's method element with one string element per property, in order. */
    public String requestXml() {
        SoapObject o = (SoapObject) bodyOut;
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:i=\"" + XSI
                + "\" xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Header /><v:Body><")
                .append(o.name).append(" xmlns=\"").append(o.namespace).append("\">");
        for (int i = 0; i < o.names.size(); i++) {
            String n = o.names.get(i);
            Object v = o.values.get(i);
            if (v == null) {
                b.append('<').append(n).append(" i:null=\"true\" />");
            } else {
                b.append('<').append(n).append('>').append(String.valueOf(v).replace("&", "&amp;")
                        .replace("<", "&lt;").replace(">", "&gt;")).append("</").append(n).append('>');
            }
        }
        return b.append("</").append(o.name).append("></v:Body></v:Envelope>").toString();
    }

    /** Reads a reply envelope into bodyIn: the body's first element, or a SoapFault. */
    public void parseResponse(InputStream in) throws IOException, XmlPullParserException {
        Element body;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            body = child(f.newDocumentBuilder().parse(in).getDocumentElement(), "Body");
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new XmlPullParserException(e.getMessage());
        }
        Element first = body == null ? null : child(body, null);
        if (first == null) {
            throw new XmlPullParserException("no SOAP body");
        }
        if ("Fault".equals(first.getLocalName())) {
            Element s = child(first, "faultstring");
            bodyIn = new SoapFault(s == null ? null : s.getTextContent());
        } else {
            bodyIn = read(first);
        }
    }

    /** As ksoap2 reads an untyped element: child elements → SoapObject, text → SoapPrimitive, empty → empty SoapObject, nil → null. */
    private static Object read(Element e) {
        if ("true".equals(e.getAttributeNS(XSI, "nil")) || "true".equals(e.getAttributeNS(XSI, "null"))) {
            return null;
        }
        if (e.hasChildNodes() && child(e, null) == null) {
            return new SoapPrimitive(e.getTextContent());
        }
        SoapObject o = new SoapObject("http://www.w3.org/2001/XMLSchema", "anyType");
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                o.addProperty(n.getLocalName(), read((Element) n));
            }
        }
        return o;
    }

    /** The first child element with that local name (any name if null). */
    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }
}
