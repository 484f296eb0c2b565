// Stand-in for Fetch2 (com.tonyodev.fetch2) Priority (the stand-in downloads every request at once).
package com.tonyodev.fetch2;

public enum Priority {
    HIGH
}
