package util;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options shared by the image grids.
 */
public class ImageOptions {

    /**
     * Square thumbnails: the image is cropped to fill its cell.
     */
    public static RequestOptions defaults() {
        return RequestOptions.centerCropTransform();
    }
}
