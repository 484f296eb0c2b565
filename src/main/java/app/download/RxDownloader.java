/*
 * Turns a single file download into an Observable of progress percentages. Subscribing registers a
 * progress listener on a download engine instance and enqueues one request for
 * downloadPath/fileName. Listener progress values are emitted as they come. The success callback
 * of enqueue emits 100 and its error callback ends the stream with an error. DownloadNotifier
 * consumes the stream and treats 100 as completion.
 */
package app.download;

import android.content.Context;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * Reactive wrapper for download operations.
 */
class RxDownloader {

    /**
     * Creates an observable that emits download progress.
     * Emits 100 when the download finishes, error on failure.
     */
    Observable<Integer> createDownloadObservable(Context context, String urlString, String downloadPath, String fileName) {
        // Observable.create defers the work until subscription. subscribeOn runs startDownload on
        // the I/O scheduler, and observeOn delivers values on the main thread so that subscribers
        // can update notifications directly.
        return Observable.<Integer>create(emitter -> startDownload(context, urlString, downloadPath, fileName, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void startDownload(Context context,
                               String urlString,
                               String downloadPath,
                               String fileName,
                               ObservableEmitter<Integer> emitter) {
        Fetch downloader = Fetch.Impl.getInstance(new FetchConfiguration.Builder(context).build());
        // Forwards each progress report as its percentage through the same emitter that
        // startDownload's callbacks use.
        downloader.addListener(new DownloadListenerAdapter() {
            @Override
            public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
                super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
                emitter.onNext(download.getProgress());
            }

            @Override
            public void onStarted(Download download, List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
                // Only calls the adapter's empty method, so this override changes nothing.
                super.onStarted(download, downloadBlocks, totalBlocks);
            }
        });

        // The destination must equal the path DownloadNotifier later passes to the media scanner,
        // which is the same folder and file name.
        Request request = new Request(urlString, downloadPath + File.separator + fileName);
        request.setPriority(Priority.HIGH);
        request.setNetworkType(NetworkType.ALL);
        // The two callbacks are the only places that emit 100 or an error, apart from progress
        // values the listener forwards.
        downloader.enqueue(request,
                task -> emitProgressComplete(emitter, task),
                error -> emitError(emitter, error));
    }

    private static void emitProgressComplete(ObservableEmitter<Integer> emitter, Request request) {
        // This fixed value is what DownloadNotifier treats as done.
        emitter.onNext(100);
    }

    private static void emitError(ObservableEmitter<Integer> emitter, Error error) {
        // The subscriber receives the error's Throwable and DownloadNotifier reacts with its
        // failure notification.
        emitter.onError(error.getThrowable());
    }
}
