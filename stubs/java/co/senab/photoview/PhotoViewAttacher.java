// Stand-in for co.senab.photoview.PhotoViewAttacher (PhotoView library, APICloud's repackaged copy).
package co.senab.photoview;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x and y are the tap position within the shown photo, from 0 to 1. */
        void onPhotoTap(View view, float x, float y);
    }
}
