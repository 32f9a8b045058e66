// Stand-in for the IFAF operation types (org.ifaa.ifaf), not served: the one the SDK writes.
package org.ifaa.ifaf.enums;

public enum EnumIfaaOperationType {
    RESPONSE("Response");

    private final String value;

    EnumIfaaOperationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
