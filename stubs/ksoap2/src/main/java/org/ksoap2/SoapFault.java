// Stand-in for ksoap2-android's org.ksoap2.SoapFault, written for this project (only what the app uses).
package org.ksoap2;

import java.io.IOException;

/** A SOAP Fault reply; the message is its faultstring. */
public class SoapFault extends IOException {
    public SoapFault(String faultstring) {
        super(faultstring);
    }
}
