// Stand-in for the IFAF message bean (org.ifaa.ifaf), not served: a scheme and its Base64 (URL-safe) TLV.
package org.ifaa.ifaf.message;

public class IFAFSignedData {
    private String scheme;
    private String identifyData;

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getIdentifyData() {
        return identifyData;
    }

    public void setIdentifyData(String identifyData) {
        this.identifyData = identifyData;
    }
}
