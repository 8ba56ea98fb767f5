// Stand-in for ksoap2-android's org.ksoap2.serialization.PropertyInfo, written for this project (only what the app uses).
package org.ksoap2.serialization;

public class PropertyInfo {
    public String name;

    public String getName() {
        return name;
    }
}
