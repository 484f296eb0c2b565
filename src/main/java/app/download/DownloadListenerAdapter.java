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
    /**
     * Every callback is a no-op, so subclasses override only the events they need, such as
     * progress.
     */
    @Override
    public void onAdded(Download task) {
    }

    /**
     * A subclass calling super here gets no extra behaviour, because the body is empty.
     */
    @Override
    public void onProgress(Download task, long currentProgress, long totalProgress) {
    }

    @Override
    public void onStarted(Download task, List<? extends DownloadBlock> backupCauses, int retryingTimes) {
    }

    @Override
    public void onError(Download task, Error cause, Throwable realCause) {
    }

    @Override
    public void onCompleted(Download task) {
    }

    @Override
    public void onPaused(Download task) {
    }

    @Override
    public void onDownloadBlockUpdated(Download task, DownloadBlock cause, int progressCallbackTick) {
    }

    @Override
    public void onResumed(Download task) {
    }

    @Override
    public void onQueued(Download task, boolean isStillRetrying) {
    }

    @Override
    public void onCancelled(Download task) {
    }

    @Override
    public void onRemoved(Download task) {
    }

    @Override
    public void onDeleted(Download task) {
    }
}
