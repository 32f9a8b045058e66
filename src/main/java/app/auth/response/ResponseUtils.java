/*
 * Builds the result data handed back to callers: small Bundles holding operation type, result and
 * an optional message or error, and JSON IFAF response messages. For JSON, the caller's
 * OperationHeader is turned into a response header, and the shared appName is attached as an
 * extension when it is non-empty. The Result data is Base64-encoded into a signed-data block with
 * scheme IFAFV1TLV, and Gson then serializes the whole message.
 */
package app.auth.response;

import app.util.ByteUtils;

import android.os.Bundle;
import android.util.Base64;

import com.bridalin.sdk.amc.authenticatorservice.message.Result;
import com.google.gson.Gson;

import org.ifaa.ifaf.Extension;
import org.ifaa.ifaf.OperationHeader;
import org.ifaa.ifaf.enums.EnumIfaaOperationType;
import org.ifaa.ifaf.message.IFAFMessage;
import org.ifaa.ifaf.message.IFAFSignedData;

public class ResponseUtils {
    /**
     * Shared by all calls and must be set before either JSON builder runs, since both call isEmpty
     * on it; an empty value leaves out the appname extension.
     */
    public static String appName;

    public static Bundle buildResultBundle(int operationType, int result) {
        return buildMessageBundle(operationType, result, null);
    }

    public static String toIfafJson(String deviceModel, OperationHeader header, Result result) {
        // This changes the header object the caller passed in, so the caller sees the response
        // type and device model afterwards.
        header.setOpType(EnumIfaaOperationType.RESPONSE.getValue());
        header.setDeviceModel(deviceModel);

        IFAFMessage message = new IFAFMessage();
        message.setHeader(header);

        if (!appName.isEmpty()) {
            Extension[] extensions = new Extension[1];
            Extension ext = new Extension();
            ext.setId("appname");
            ext.setData(appName);
            extensions[0] = ext;
            message.setExts(extensions);
        }

        // The Result must carry data, because its length is read before anything is copied.
        byte[] tlvBytes = new byte[result.getData().length];
        ByteUtils.copyBytes(result.getData(), 0, result.getData().length, tlvBytes, 0);

        IFAFSignedData signedData = new IFAFSignedData();
        signedData.setScheme("IFAFV1TLV");
        // URL-safe: '-' and '_' replace '+' and '/'.
        signedData.setIdentifyData(Base64.encodeToString(tlvBytes, Base64.URL_SAFE));

        message.setSignedData(signedData);

        return new Gson().toJson(message);
    }

    public static Bundle buildErrorBundle(int operationType, int result, int errorCode) {
        Bundle resultBundle = new Bundle();
        resultBundle.putInt("KEY_OPERATIONT_TYPE", operationType);
        resultBundle.putInt("KEY_RESULT", result);
        resultBundle.putInt("KEY_ERROR_CODE", errorCode);
        // The error bundle holds both the numeric code and the status string that Result gives for
        // that code.
        resultBundle.putString("KEY_ERROR_STRING", Result.getStatusStringIFAA2(errorCode));
        return resultBundle;
    }

    public static Bundle buildMessageBundle(int operationType, int result, String message) {
        Bundle bundle = new Bundle();
        // AuthTask reads the request type under this same key, spelled the same way, and
        // sendResult logs KEY_RESULT from these bundles.
        bundle.putInt("KEY_OPERATIONT_TYPE", operationType);
        bundle.putInt("KEY_RESULT", result);
        // Null and empty messages are both left out, so buildResultBundle, which passes null,
        // yields bundles with only the type and the result.
        if (message != null && message.length() != 0) {
            bundle.putString("KEY_MESSAGE", message);
        }
        return bundle;
    }

    /**
     * Gives the same JSON as toIfafJson for the same inputs and changes the header in the same
     * way.
     */
    public static String toIfafMessageJson(String deviceModel, OperationHeader header, Result result) {
        header.setOpType(EnumIfaaOperationType.RESPONSE.getValue());
        header.setDeviceModel(deviceModel);

        IFAFMessage message = new IFAFMessage();
        message.setHeader(header);
        if (!appName.isEmpty()){
            Extension[] extensions = new Extension[1];
            Extension ext = new Extension();
            ext.setId("appname");
            ext.setData(appName);
            extensions[0] = ext;
            message.setExts(extensions);
        }

        byte[] tlvBytes = new byte[result.getData().length];
        ByteUtils.copyBytes(result.getData(), 0, result.getData().length, tlvBytes, 0);

        IFAFSignedData signedData = new IFAFSignedData();
        signedData.setScheme("IFAFV1TLV");
        signedData.setIdentifyData(Base64.encodeToString(tlvBytes, Base64.URL_SAFE));

        message.setSignedData(signedData);

        return new Gson().toJson(message);
    }

}
