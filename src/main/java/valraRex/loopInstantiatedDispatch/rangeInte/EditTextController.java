/*
 * Builds one edit box at pixel position x, y with the given size over the game view. It attaches
 * text and focus listeners, adds the box to projectImm.container and registers it in
 * projectImm.instances under its page id, so later calls can find it.
 */
package valraRex.loopInstantiatedDispatch.rangeInte;

import android.widget.FrameLayout;

/** Creates one of the engine's edit boxes over the game view. */
class EditTextController implements Runnable {

    final int pageId;
    final int x;
    final int y;
    final int width;
    final int height;
    final String text;

    EditTextController(int index, int x, int y, int width, int height, String text) {
        this.pageId = index;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    @Override
    public void run() {
        DeviceListener view = new DeviceListener(projectImm.renderView);
        view.setTag(false);
        view.addTextChangedListener(new EditTextWatcher(this, view));
        // Called before setText, so isSettingText is already true while the engine's text goes in.
        view.setUserEdit(true);
        view.setText(text);
        view.setOnFocusChangeListener(new EditTextFocusListener(this, view));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        projectImm.container.addView(view, params);
        // Registering under an existing pageId replaces the stored entry, but the earlier view
        // stays in the container.
        projectImm.instances.put(pageId, view);
    }
}
