/*
 * Gives every FetchListener callback an empty body, so a subclass overrides only the events it
 * needs. RxDownloader's anonymous listener uses this to forward progress and ignore all other
 * download events.
 */
package app.download;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

/**
 * Adapter for the download listener with empty callbacks.
 */
abstract class DownloadListenerAdapter implements FetchListener {
    @Override
    public void onAdded(Download download) {
    }

    /**
     * RxDownloader's listener overrides this to emit progress. Its super call lands here and does
     * nothing.
     */
    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
    }

    /**
     * Errors reported to the listener are dropped. RxDownloader reports failures through the error
     * callback of enqueue instead.
     */
    @Override
    public void onError(Download download, Error error, Throwable throwable) {
    }

    @Override
    public void onCompleted(Download download) {
    }

    @Override
    public void onPaused(Download download) {
    }

    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {
    }

    @Override
    public void onResumed(Download download) {
    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
    }

    @Override
    public void onCancelled(Download download) {
    }

    @Override
    public void onRemoved(Download download) {
    }

    @Override
    public void onDeleted(Download download) {
    }
}
