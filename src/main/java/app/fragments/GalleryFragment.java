/*
 * Shows the files of the InSave folder under the public Pictures directory as a three-column grid,
 * newest first. A tap opens the file in an image or video viewer, and a long press deletes it
 * after confirmation. populateGrid builds the adapter and can run twice: once from the global
 * layout listener, after the RecyclerView has a measured width for thumbnail sizing, and again
 * when the storage permission request reports granted. Deletion goes from confirmDelete to
 * deleteFile, which runs deleteItem on an io thread and passes its result to onItemDeleted on the
 * main thread.
 */
package app.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GalleryAdapter;
import app.base.BaseFeedFragment;
import app.binding.GalleryFragmentBinding;

import com.talrivo.insave.R;
import com.talrivo.insave.activity.ImageGalleryActivity;
import com.talrivo.insave.activity.VideoGalleryActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GalleryFragment extends BaseFeedFragment {

    private GalleryAdapter adapter;
    private GalleryFragmentBinding binding;

    /**
     * Set in onCreate to the InSave subfolder of the public Pictures directory; populateGrid only
     * lists it and never creates it.
     */
    private File galleryDir;

    public GalleryFragment() {

    }

    public static GalleryFragment newInstance() {

        Bundle args = new Bundle();

        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cancel leaves the file in place, and because the dialog is not cancelable the two buttons
     * are the only way to close it.
     */
    private static void onCancelDelete(DialogInterface dialog, int which) {

    }

    /**
     * The position and file are the ones captured at the long press; they are not looked up again
     * when the dialog is answered.
     */
    private void onConfirmDelete(int position, File file, DialogInterface dialog, int which) {
        deleteFile(position, file);
    }

    private void confirmDelete(int position, File file) {
        new AlertDialog.Builder(context)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(context.getString(R.string.dialog_alert_message_delete))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancelDelete(dialog, which))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> onConfirmDelete(position, file, dialog, which))
                .setCancelable(false).show();
    }

    /**
     * deleteItem runs on Schedulers.io() and its Boolean is observed on the main thread, where
     * onItemDeleted touches the adapter; the subscription is added to the fragment's disposables.
     */
    private void deleteFile(int position, File file) {
        addDisposable(
                Observable.create(emitter -> deleteItem(file, emitter))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(deleted -> onItemDeleted(position, (Boolean) deleted))
        );
    }

    private void populateGrid() {

        List<File> files = new ArrayList<>();

        try {
            // File.listFiles returns null when the directory is missing or unreadable, so
            // Arrays.asList throws and the catch leaves the list empty, which gives an empty grid.
            files.addAll(Arrays.asList(galleryDir.listFiles()));
        } catch (NullPointerException ignore) {
        }

        files.sort((file, other) -> compareByModified(file, other));

        float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, context.getResources().getDisplayMetrics());

        int gridCount = 3;

        // This width is zero before layout, which is why the first call waits for onGlobalLayout.
        int measuredWidth = binding.recyclerView.getMeasuredWidth();

        // Each cell is a third of the width minus the 2 dp spacing in pixels: with a 1080 px width
        // and density 3, the spacing is 6 px and thumbSize is 360 - 6 = 354.
        int thumbSize = measuredWidth / gridCount - Math.round(spacing);

        adapter = new GalleryAdapter(context, files, thumbSize);
        adapter.setListener(new GalleryAdapter.OnFileClickListener() {
            @Override
            public void onItemClick(View view, int position, File file) {

                String path = file.getAbsolutePath();

                // Any absolute path containing ".jpg" anywhere opens the image viewer, and every
                // other file goes to the video viewer; both receive the path under ITEM_PATH.
                if (path.contains(".jpg")) {

                    Intent intent = new Intent(context, ImageGalleryActivity.class);
                    intent.putExtra("ITEM_PATH", path);
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(context, VideoGalleryActivity.class);
                    intent.putExtra("ITEM_PATH", path);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, File file) {
                confirmDelete(position, file);
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, gridCount, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void deleteItem(File file, ObservableEmitter emitter) throws Throwable {

        // The media scan starts only after a successful delete, while the emitter receives the
        // result either way, followed by completion.
        boolean deleted = file.delete();
        if (deleted) {
            // notify mediastore
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{file.getAbsolutePath()},
                    null,
                    (path, uri) -> onMediaScanned(path, uri)
            );
        }

        emitter.onNext(deleted);
        emitter.onComplete();
    }

    private static void onMediaScanned(String path, Uri uri) {
        Log.i("GalleryFragment", "file " + path + " was scanned seccessfully: " + uri);
    }

    /**
     * Nothing changes when deleted is false, so the grid keeps showing a file that could not be
     * removed.
     */
    private void onItemDeleted(int position, Boolean deleted) throws Throwable {

        if (deleted) {

            adapter.removeAt(position);

        }
    }

    private static int compareByModified(File file, File other) {

        // The arguments are swapped so that larger timestamps sort first: with other modified at
        // 200 and file at 100, Long.compare(200, 100) is positive and file goes after other.
        return Long.compare(other.lastModified(), file.lastModified());
    }

    private void onStoragePermission(Boolean granted) {

        if (granted) {
            populateGrid();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "InSave";

        galleryDir = new File(dir);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = GalleryFragmentBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener removes itself on its first callback, so this path builds the grid once and
        // not on every later layout.
        ViewTreeObserver viewTreeObserver = binding.recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // remove the global layout listener
                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // populate grid now we have measured recycler
                populateGrid();

            }
        });

        // When the permission is granted, onStoragePermission calls populateGrid again, which
        // replaces the adapter with a fresh listing.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, granted -> onStoragePermission(granted));
    }

}
