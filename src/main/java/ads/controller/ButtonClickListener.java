/*
 * Click listener that logs an error-level message on each click and then forwards the click to a
 * stored Button by calling its performClick.
 */
package ads.controller;

import crypto.StringDecoder;

import android.view.View;
import android.widget.Button;

import jalvaDex.stackEfficient.filetype.AppLogger;

class ButtonClickListener implements View.OnClickListener {
    final BannerHost owner;
    final Button button;

    ButtonClickListener(BannerHost owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        AppLogger.error(StringDecoder.decodeSalted((byte) 'S', new byte[]{}, new byte[]{}), StringDecoder.decodeKeyed(new byte[]{}, (byte) 'S', new byte[]{}));
        // performClick runs the stored button's own click handling, so registering this listener
        // on that same button would recurse.
        button.performClick();
    }
}
