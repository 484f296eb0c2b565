package app.download;

import d9.a_2;
import d9.k_2;

import java.util.List;

import n9.c_2;

/**
 * Adapter for the download listener with empty callbacks.
 */
abstract class DownloadListenerAdapter implements k_2 {
    /**
     * Every callback is a no-op, so subclasses override only the events they need, such as
     * progress.
     */
    @Override
    public void f(a_2 task) {
    }

    /**
     * A subclass calling super here gets no extra behaviour, because the body is empty.
     */
    @Override
    public void a(a_2 task, long currentProgress, long totalProgress) {
    }

    @Override
    public void b(a_2 task, List<? extends c_2> backupCauses, int retryingTimes) {
    }

    @Override
    public void d(a_2 task, d9.c_2 cause, Throwable realCause) {
    }

    @Override
    public void v(a_2 task) {
    }

    @Override
    public void i(a_2 task) {
    }

    @Override
    public void c(a_2 task, c_2 cause, int progressCallbackTick) {
    }

    @Override
    public void q(a_2 task) {
    }

    @Override
    public void e(a_2 task, boolean isStillRetrying) {
    }

    @Override
    public void k(a_2 task) {
    }

    @Override
    public void w(a_2 task) {
    }

    @Override
    public void o(a_2 task) {
    }
}
