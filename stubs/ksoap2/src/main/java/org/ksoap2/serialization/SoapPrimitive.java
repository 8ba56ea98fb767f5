// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapPrimitive, written for this project (only what the app uses).
package org.ksoap2.serialization;

/** A reply element holding only text; toString() is that text. */
public class SoapPrimitive {
    private final String value;

    SoapPrimitive(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
