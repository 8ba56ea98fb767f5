// Stand-in for ksoap2-android's org.ksoap2.SoapEnvelope, written for this project (only what the app uses).
package org.ksoap2;

public class SoapEnvelope {
    public static final int VER11 = 110;

    /** The parsed reply body (its first element), or a SoapFault. */
    public Object bodyIn;
    /** The request body set by setOutputSoapObject. */
    public Object bodyOut;

    public SoapEnvelope(int version) {
    }
}
