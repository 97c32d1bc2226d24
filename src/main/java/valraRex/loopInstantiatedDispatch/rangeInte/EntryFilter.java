package valraRex.loopInstantiatedDispatch.rangeInte;

import java.io.File;
import java.io.FilenameFilter;

/** Picks the expansion files in the app's expansion folder. */
class EntryFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".obb");
    }
}
