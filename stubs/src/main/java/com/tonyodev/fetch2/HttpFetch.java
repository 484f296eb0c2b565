// Stand-in for Fetch2 (com.tonyodev.fetch2): the downloader behind Fetch.Impl.getInstance. Each
// request is fetched with HttpURLConnection on a background thread into its file (parent folders are
// made); listeners hear onAdded, onQueued, onStarted, onProgress and onCompleted or onError, and the
// request's func (file written) or func2 (failure) is called; all on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class HttpFetch implements Fetch {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "fetch-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        final Snapshot queued = new Snapshot(0);
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                listener.onAdded(queued);
                listener.onQueued(queued, false);
            }
        });
        // Every request starts at once on its own pooled daemon thread, with no queue or
        // concurrency limit. Fetch2 instead holds requests in a queue up to its concurrent
        // download limit. The priority and network type set on the Request are never read here.
        EXECUTOR.execute(() -> download(request, func, func2));
        return this;
    }

    private void download(Request request, Func<Request> func, Func<Error> func2) {
        final File file = new File(request.getFile());
        HttpURLConnection connection = null;
        boolean writing = false;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(20_000);
            final int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                fail(Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code + " for " + request.getUrl()), func2);
                return;
            }
            final long total = connection.getContentLengthLong();
            final File parent = file.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs())
                throw new IOException("Cannot create folder " + parent);

            final Snapshot started = new Snapshot(progress(0, total));
            final List<DownloadBlock> blocks = Collections.singletonList(new DownloadBlock() {
            });
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) listener.onStarted(started, blocks, 1);
            });

            final long startTime = System.currentTimeMillis();
            writing = true;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                final byte[] buffer = new byte[8192];
                long downloaded = 0;
                int reported = Integer.MIN_VALUE;
                for (int count; (count = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, count);
                    downloaded += count;
                    final int progress = progress(downloaded, total);
                    // 100 is told only once the file is closed (as onCompleted).
                    if (progress != reported && progress < 100) {
                        reported = progress;
                        final long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
                        final long bytesPerSecond = downloaded * 1000 / elapsed;
                        final long eta = total > 0 && bytesPerSecond > 0 ? (total - downloaded) * 1000 / bytesPerSecond : -1;
                        final Snapshot snapshot = new Snapshot(progress);
                        mainHandler.post(() -> {
                            for (FetchListener listener : listeners) listener.onProgress(snapshot, eta, bytesPerSecond);
                        });
                    }
                }
            }

            final Snapshot completed = new Snapshot(100);
            mainHandler.post(() -> {
                for (FetchListener listener : listeners) listener.onCompleted(completed);
                if (func != null) func.call(request);
            });
        } catch (IOException | RuntimeException e) {
            if (writing) file.delete();
            fail(Error.UNKNOWN, e, func2);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void fail(Error error, Throwable throwable, Func<Error> func2) {
        final Snapshot failed = new Snapshot(-1);
        mainHandler.post(() -> {
            error.setThrowable(throwable);
            for (FetchListener listener : listeners) listener.onError(failed, error, throwable);
            if (func2 != null) func2.call(error);
        });
    }

    private static int progress(long downloaded, long total) {
        if (total < 1) return -1;
        if (downloaded < 1) return 0;
        if (downloaded >= total) return 100;
        return (int) (downloaded * 100 / total);
    }

    /** An immutable snapshot of a download, as the listeners receive it. */
    private static final class Snapshot implements Download {
        private final int progress;

        Snapshot(int progress) {
            this.progress = progress;
        }

        @Override
        public int getProgress() {
            return progress;
        }
    }
}
