// Stand-in for the IFAF message bean (org.ifaa.ifaf), not served: an extension of an IFAF message.
package org.ifaa.ifaf;

public class Extension {
    private String id;
    private String data;

    public void setId(String id) {
        this.id = id;
    }

    public void setData(String data) {
        this.data = data;
    }
}
