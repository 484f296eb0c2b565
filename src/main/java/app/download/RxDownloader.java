package app.download;

import android.content.Context;

import d9.a_2;
import d9.d_2;
import d9.n_2;
import d9.o_2;
import d9.q_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import n9.c_2;

/**
 * Reactive wrapper for download operations.
 */
class RxDownloader {

    /**
     * Creates an observable that emits download progress.
     * Emits 100 when the download finishes, error on failure.
     */
    Observable<Integer> createDownloadObservable(Context context, String urlString, String downloadPath, String fileName) {
        // Work runs on the IO scheduler and results arrive on the main thread, where observers
        // update notifications.
        return Observable.create(emitter -> startDownload(context, urlString, downloadPath, fileName, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void startDownload(Context context,
                               String urlString,
                               String downloadPath,
                               String fileName,
                               ObservableEmitter<Integer> emitter) {
        d_2 downloader = d_2.a.a(new d9.e_2.a_2(context).a());
        downloader.b(new DownloadListenerAdapter() {
            @Override
            public void a(a_2 task, long soFarBytes, long totalBytes) {
                super.a(task, soFarBytes, totalBytes);
                emitter.onNext(task.f0());
            }

            @Override
            public void b(a_2 task, List<? extends c_2> backupCauses, int retryingTimes) {
                super.b(task, backupCauses, retryingTimes);
            }
        });

        // Directory and file name are joined with the platform separator, e.g. "dir" and "a.jpg"
        // give "dir/a.jpg".
        q_2 request = new q_2(urlString, downloadPath + File.separator + fileName);
        request.j(o_2.HIGH);
        request.i(n_2.ALL);
        downloader.a(request,
                task -> emitProgressComplete(emitter, task),
                error -> emitError(emitter, error));
    }

    private static void emitProgressComplete(ObservableEmitter<Integer> emitter, q_2 task) {
        // Completion is signalled as the value 100, not onComplete, so observers must treat 100 as
        // the end.
        emitter.onNext(100);
    }

    private static void emitError(ObservableEmitter<Integer> emitter, d9.c_2 error) {
        // Failure becomes onError, which terminates the stream.
        emitter.onError(error.a());
    }
}
