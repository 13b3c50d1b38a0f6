/* Stand-in for the channel SDK (sign-in and billing service), not rebuilt: only what this app calls. */
package com.tcxuc.entity;

public class UserInfo {
    private String uid;
    private String token;
    private boolean stopCreateRole;
    private String stopCreateTime;

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getUID() {
        return uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setStopCreateRole(boolean stopCreateRole) {
        this.stopCreateRole = stopCreateRole;
    }

    public boolean isStopCreateRole() {
        return stopCreateRole;
    }

    public void setStopCreateTime(String stopCreateTime) {
        this.stopCreateTime = stopCreateTime;
    }

    public String getStopCreateTime() {
        return stopCreateTime;
    }
}
