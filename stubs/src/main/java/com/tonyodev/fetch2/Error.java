// Stand-in for Fetch2 (com.tonyodev.fetch2) Error: why a download failed, with the throwable behind it.
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN,
    REQUEST_NOT_SUCCESSFUL;

    private Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
