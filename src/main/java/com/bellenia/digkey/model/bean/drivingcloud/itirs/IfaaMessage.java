/*
 * Carries one message as four independent fields: an action string, a Transaction, a version
 * string and an IfaaRequest, each set and read through plain accessors. Nothing is checked or
 * defaulted, so each getter returns null until its setter has run.
 */
package com.bellenia.digkey.model.bean.drivingcloud.itirs;

public class IfaaMessage {
    private String action;
    private Transaction transaction;
    private String version;
    private IfaaRequest ifaa;

    public void setAction(String action) {
        this.action = action;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIfaa(IfaaRequest ifaa) {
        this.ifaa = ifaa;
    }

    public String getAction() {
        return action;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public String getVersion() {
        return version;
    }

    public IfaaRequest getIfaa() {
        return ifaa;
    }
}
