/*
 * Builds the rating prompt from its binding and wires two clicks: cancel only dismisses, while
 * send checks the star count first and, at four stars or more, opens the app's store listing, then
 * dismisses in either case.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.binding.ReviewDialogBinding;

/**
 * The rating prompt (dialog_review_app): "not now" closes it, send with four or more stars opens
 * the app's store page, any send closes it.
 */
public class RatingDialog extends AppCompatDialog {
    private final ReviewDialogBinding binding;

    public RatingDialog(Context context) {
        super(context);
        binding = ReviewDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.sendContainer.setOnClickListener(this::send);
    }

    private void send(View view) {
        // The threshold is inclusive, so 4.0 opens the store and 3.5 does not.
        if (binding.ratingBar.getRating() >= 4) {
            openStore();
        }
        dismiss();
    }

    private void openStore() {
        String packageName = getContext().getPackageName();
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
