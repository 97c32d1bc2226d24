/*
 * Runnable that compares the window bounds of an image view and a frame layout and, when they
 * overlap, detaches the frame from the given parent layout if that layout is still its parent. An
 * error-level message is logged in both branches.
 */
package ads.controller;

import crypto.StringDecoder;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jalvaDex.stackEfficient.filetype.AppLogger;

class VisibilityCheckTask implements Runnable {

    final BannerHost owner;
    final ImageView imageView;
    final FrameLayout frameLayout;
    final RelativeLayout parentLayout;

    VisibilityCheckTask(BannerHost owner,
                        ImageView imageView,
                        FrameLayout frameLayout,
                        RelativeLayout parentLayout) {

        this.owner = owner;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.parentLayout = parentLayout;
    }

    @Override
    public void run() {
        // Each two-element array receives x then y in window coordinates.
        int[] imageViewLocation = new int[2];
        int[] frameLayoutLocation = new int[2];
        imageView.getLocationInWindow(imageViewLocation);
        frameLayout.getLocationInWindow(frameLayoutLocation);

        // Left, top, right, bottom; for example a 100x50 view at (10,20) gives (10,20,110,70).
        Rect imageViewRect = new Rect(
                imageViewLocation[0],
                imageViewLocation[1],
                imageViewLocation[0] + imageView.getWidth(),
                imageViewLocation[1] + imageView.getHeight()
        );

        // Rect.intersect needs strictly positive overlap and overwrites imageViewRect with it;
        // frame (110,0,200,50) only touches the example image, so nothing is removed.
        Rect frameLayoutRect = new Rect(
                frameLayoutLocation[0],
                frameLayoutLocation[1],
                frameLayoutLocation[0] + frameLayout.getWidth(),
                frameLayoutLocation[1] + frameLayout.getHeight()
        );

        // The frame is taken out of its parent when it overlaps the image view
        if (imageViewRect.intersect(frameLayoutRect)) {
            // The null check guards equals; a frame already detached or moved is left alone.
            if (parentLayout instanceof ViewGroup && parentLayout.equals(frameLayout
                    .getParent())) {
                parentLayout.removeView(frameLayout);
            }
            AppLogger.error(StringDecoder.decodeSalted((byte) 'S', new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 'S'));
        } else {

            AppLogger.error(StringDecoder.decodeSalted((byte) 'S', new byte[]{}, new byte[]{}), StringDecoder.decodeSeeded(new byte[]{}, new byte[]{}, (byte) 'S'));
        }
    }}
