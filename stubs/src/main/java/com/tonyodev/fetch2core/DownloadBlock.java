// Stand-in for Fetch2 (com.tonyodev.fetch2core) DownloadBlock: one downloading block of a download
// (the stand-in downloads each file as one block).
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
