/*
 * Keeps the host activity and collects the fragment's Rx subscriptions so that they are disposed
 * when the fragment is destroyed.
 */
package app.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base for fragments whose Rx subscriptions end with the fragment. context is the host activity
 * from onAttach on.
 */
public class BaseFragment extends Fragment {

    public AppCompatActivity context;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws if the host activity is not an AppCompatActivity.
        this.context = (AppCompatActivity) requireActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearDisposables();
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    public void clearDisposables() {
        // clear disposes every held subscription but leaves the container usable, so addDisposable
        // still works afterwards.
        compositeDisposable.clear();
    }
}
