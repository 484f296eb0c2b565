// Stand-in for the Ogury SDK's OguryConfiguration (built from a context and an asset key; the
// stand-in keeps neither).
package com.ogury.sdk;

import android.content.Context;

public class OguryConfiguration {
    private OguryConfiguration() {
    }

    public static class Builder {
        public Builder(Context context, String assetKey) {
        }

        public OguryConfiguration build() {
            return new OguryConfiguration();
        }
    }
}
