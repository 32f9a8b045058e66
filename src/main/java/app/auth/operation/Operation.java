package app.auth.operation;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import app.protocol.tlv.auth.TlvRecord;
import app.protocol.tlv.command.AuthTag;
import app.sdk.internal.amc.device.ifaa.util.IfaaUtil;

import com.bridalin.sdk.amc.auth.AMCAuthenticatorCallback;
import com.bridalin.sdk.dkey.constants.AuthCode;
import com.google.gson.Gson;

import org.ifaa.android.manager.IFAAManager;
import org.ifaa.ifaf.message.IFAFMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One request of the server to the authenticator: an IFAF message (KEY_MESSAGE) whose signed data
 * is a TLV record, answered by the TEE of the phone.
 */
public abstract class Operation {
    protected final Context context;
    protected final Bundle bundle;
    protected final AMCAuthenticatorCallback callback;
    protected final IFAAManager tee;
    protected IFAFMessage request;
    protected TlvRecord record;

    public Operation(Context context, Bundle bundle, AMCAuthenticatorCallback callback) {
        this.context = context;
        this.bundle = bundle;
        this.callback = callback;
        this.tee = IfaaUtil.getIfaaManager(context);
    }

    public abstract Bundle execute() throws Exception;

    /** Reads the request; one that is no IFAF message with a TLV record throws. */
    protected void readRequest() {
        request = new Gson().fromJson(bundle.getString("KEY_MESSAGE"), IFAFMessage.class);
        record = TlvRecord.parse(Base64.decode(request.getSignedData().getIdentifyData(), Base64.URL_SAFE), 0);
    }

    /**
     * Asks for a finger: status 1 while waiting, then 100 (verifying) once it matched. A finger
     * that does not match, a cancel or a timeout is reported as that status and returned as the
     * result code.
     */
    protected int identify() {
        callback.onStatus(AuthCode.STATUS_WAITING_FOR_INPUT);
        int outcome = tee.identify();
        int result = outcome == 0 ? AuthCode.RESULT_SUCCESS : outcome;
        callback.onStatus(result);
        return result;
    }

    protected byte[] value(AuthTag tag) {
        return (byte[]) record.findChild(tag).getValue();
    }

    protected static TlvRecord leaf(AuthTag tag, byte[] value) {
        return new TlvRecord(tag.getTagValue(), value.length, value);
    }

    protected static TlvRecord node(AuthTag tag, TlvRecord... children) {
        List<TlvRecord> list = new ArrayList<>();
        int length = 0;
        for (TlvRecord child : children) {
            list.add(child);
            length += child.getTotalLength();
        }
        return new TlvRecord(tag.getTagValue(), length, list);
    }
}
