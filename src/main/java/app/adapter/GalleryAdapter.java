/*
 * Shows files as square thumbnails, marking every file whose path lacks ".jpg" with a play icon,
 * and reports taps and long presses to one optional listener. Rows are read straight from the list
 * given to the constructor, so removeAt changes that caller-owned list and then tells RecyclerView
 * which row left. Each bind sets fresh click handlers that capture that row's file.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talrivo.insave.R;

import java.io.File;
import java.util.List;

import app.binding.GalleryItemBinding;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>{

    private final List<File> files;
    private final int thumbSize;

    private final Context context;

    private OnFileClickListener listener;

    public GalleryAdapter(Context context, List<File> files, int thumbSize) {
        this.context = context;
        this.files = files;
        this.thumbSize = thumbSize;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false);
        final ViewGroup.LayoutParams layoutParams = view.<ImageView>findViewById(R.id.image).getLayoutParams();
        // Width and height both become thumbSize pixels, so every cell is square at the caller's
        // size whatever the layout file declares.
        layoutParams.width=layoutParams.height=thumbSize;
        view.<ImageView>findViewById(R.id.image).setLayoutParams(layoutParams);
        return new GalleryViewHolder(view);
    }

    /**
     * Removes from the same list object passed to the constructor, then reports just this one
     * removal so RecyclerView can animate it; the position must be valid for that list.
     */
    public void removeAt(int position) {
        files.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(final GalleryViewHolder holder, final int position) {
        holder.bindFile(files.get(position));
    }

    public void setListener(final OnFileClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    class GalleryViewHolder extends RecyclerView.ViewHolder {

        private final GalleryItemBinding binding;

        GalleryViewHolder(final View itemView) {
            super(itemView);
            binding = GalleryItemBinding.bind(itemView);
        }

        /**
         * Reads listener when the tap happens, so a listener set after rows were bound still gets
         * it; getLayoutPosition gives the row as currently laid out.
         */
        private void onClick(final File file, final View view){
            if(listener != null){
                listener.onItemClick(view, getLayoutPosition(), file);
            }
        }

        private boolean onLongClick(final File file, final View view){
            if(listener != null){
                listener.onItemLongClick(view, getLayoutPosition(), file);
            }
            // Returning true consumes the long press, so no click follows when the finger lifts.
            return true;
        }

        public void bindFile(final File file){
            this.itemView.setOnClickListener(v -> onClick(file, v));
            this.itemView.setOnLongClickListener(v -> onLongClick(file, v));
            // Any path containing ".jpg" anywhere, folder names included, counts as a photo and
            // hides the play icon. INVISIBLE keeps the icon's space, so the layout does not shift
            // between rows.
            if(file.getAbsolutePath().contains(".jpg")){//Photo
                binding.playIcon.setVisibility(View.INVISIBLE);
            }else{
                binding.playIcon.setVisibility(View.VISIBLE);
            }
            Glide.with(context)
                    .load(file.getAbsolutePath())
                    .apply(util.ImageOptions.defaults())
                    .into(binding.image);
        }

    }

    public interface OnFileClickListener {
        void onItemClick(final View view, final int position, final File file);
        void onItemLongClick(final View view, final int position, final File file);
    }


}
