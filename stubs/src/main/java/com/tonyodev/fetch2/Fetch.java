// Stand-in for Fetch2 (com.tonyodev.fetch2) Fetch: the downloader. Fetch.Impl.getInstance gives a
// small downloader (HttpFetch) that really fetches each request's URL over HTTP into its file.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

public interface Fetch {
    Fetch addListener(FetchListener listener);

    /**
     * Starts the download at once. Unlike the real library (which calls func when the request is
     * queued), the stand-in calls func with the request when the file is completely written, and
     * func2 with the error on failure; both on the main thread.
     */
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration fetchConfiguration) {
            return new HttpFetch();
        }
    }
}
