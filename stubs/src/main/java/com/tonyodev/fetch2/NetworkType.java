// Stand-in for Fetch2 (com.tonyodev.fetch2) NetworkType (the stand-in does not check the network).
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}
