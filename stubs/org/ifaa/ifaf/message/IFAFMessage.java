// Stand-in for the IFAF message bean (org.ifaa.ifaf), not served: header, extensions, signed data.
package org.ifaa.ifaf.message;

import org.ifaa.ifaf.Extension;
import org.ifaa.ifaf.OperationHeader;

public class IFAFMessage {
    private OperationHeader header;
    private Extension[] exts;
    private IFAFSignedData signedData;

    public OperationHeader getHeader() {
        return header;
    }

    public void setHeader(OperationHeader header) {
        this.header = header;
    }

    public void setExts(Extension[] exts) {
        this.exts = exts;
    }

    public IFAFSignedData getSignedData() {
        return signedData;
    }

    public void setSignedData(IFAFSignedData signedData) {
        this.signedData = signedData;
    }
}
