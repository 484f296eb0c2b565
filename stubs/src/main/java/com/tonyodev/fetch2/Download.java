// Stand-in for Fetch2 (com.tonyodev.fetch2) Download: a snapshot of one download's state.
package com.tonyodev.fetch2;

public interface Download {
    /** Percent done (0..100), or -1 while the total size is unknown. */
    int getProgress();
}
