/*
 * Single-method hook that receives one result of type T.
 */
package app.callbacks;

public interface Callback<T> {
    void onResult(T result);
}
