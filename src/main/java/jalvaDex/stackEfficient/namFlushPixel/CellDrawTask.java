/*
 * Holds the arguments of one BannerGridBridge.placeCell call so that run() can repeat the same
 * placeAdView call later on the UI thread.
 */
package jalvaDex.stackEfficient.namFlushPixel;

class CellDrawTask implements Runnable {

    final int col, row, endCol, endRow, colorA, colorB;
    final boolean clearFirst;

    CellDrawTask(int col, int row, boolean clearFirst, int endCol, int endRow, int colorA, int colorB) {
        this.col = col;
        this.row = row;
        this.clearFirst = clearFirst;
        this.endCol = endCol;
        this.endRow = endRow;
        this.colorA = colorA;
        this.colorB = colorB;
    }

    @Override
    public void run() {
        // End indices are shifted here, e.g. endCol 3 becomes 2, so callers must post them
        // unshifted.
        BannerGridBridge.grid.placeAdView(col, row, clearFirst, endCol - 1, endRow - 1, colorA, colorB);
    }
}
