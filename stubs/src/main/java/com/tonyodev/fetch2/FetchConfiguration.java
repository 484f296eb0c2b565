// Stand-in for Fetch2 (com.tonyodev.fetch2) FetchConfiguration (built from a context; nothing to set).
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {
    private FetchConfiguration() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public FetchConfiguration build() {
            return new FetchConfiguration();
        }
    }
}
