// Stand-in for the IFAF message bean (org.ifaa.ifaf), not served: the header of an IFAF message.
package org.ifaa.ifaf;

public class OperationHeader {
    private String opType;
    private String deviceModel;

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }
}
