// Stand-in for the Ogury SDK entry point: start() does nothing; no network.
package com.ogury.sdk;

public class Ogury {
    private Ogury() {
    }

    public static void start(OguryConfiguration configuration) {
    }
}
