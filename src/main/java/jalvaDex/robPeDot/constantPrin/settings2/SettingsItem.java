/*
 * Mutable bean for one settings entry: a title, a label, width and height, a count, a position
 * index, an offset and a selected flag, each with a plain getter and setter. Text fields start
 * non-null, numbers start at zero and selected starts false.
 */
package jalvaDex.robPeDot.constantPrin.settings2;

public class SettingsItem {

    private String title = "";
    private int width = 0;
    private int height = 0;
    private int count = 0;
    /**
     * Unlike the other fields it has no initializer, but Java still starts it at zero.
     */
    private int itemIndex;
    private int offset = 0;
    private boolean selected = false;
    private String label = "";

    public int getCount() {
        return count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getWidth() {
        return width;
    }

    public void setItemIndex(int index) {
        this.itemIndex = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
