package com.welsabex.gestselmobile.ClaseGenerice.Utils.Emails;

/**
 * Outcome of MailService.sendEmail: success, or the error message of the failed send.
 */
public class SendMailResponse {
    private boolean success = false;
    private String message = "";

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
