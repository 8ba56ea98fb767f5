// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapObject, written for this project (only what the app uses).
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A request (namespace + method name, named properties in order) or a reply element with child
 * elements. Reply objects are named "anyType" as ksoap2 names untyped elements, so an empty element
 * prints "anyType{}".
 */
public class SoapObject {
    final String namespace;
    final String name;
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    /** The first property of that name; an absent one throws as in ksoap2. */
    public Object getProperty(String name) {
        int i = names.indexOf(name);
        if (i < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(i);
    }

    public boolean hasProperty(String name) {
        return names.contains(name);
    }

    public int getPropertyCount() {
        return values.size();
    }

    public void getPropertyInfo(int index, PropertyInfo propertyInfo) {
        propertyInfo.name = names.get(index);
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder(name).append('{');
        for (int i = 0; i < names.size(); i++) {
            b.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return b.append('}').toString();
    }
}
