/*
 * Holds an error body sent by the remote API; Gson fills it from JSON and callers read it back
 * through plain getters and setters, none of which checks or changes a value.
 */
package com.talrivo.insave.repository.remote.model;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    private String message;
    private String status;
    @SerializedName("error_body")
    private String errorBody;
    @SerializedName("error_title")
    private String errorTitle;
    @SerializedName("logout_reason")
    private int logoutReason;

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public int getLogoutReason() {
        return logoutReason;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public void setLogoutReason(int logoutReason) {
        this.logoutReason = logoutReason;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
