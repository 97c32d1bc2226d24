/*
 * Public static int layout identifiers that are not final, so any class may reassign them and
 * later reads see the new value.
 */
package sdk.store.res;

public final class LayoutIds {
    private LayoutIds() {}

    public static int listLayout = 2131558479;
    public static int dialogLayout = 2131558482;
    public static int headerLayout = 2131558478;
    public static int rootLayout = 2131558470;
    public static int placement = 2131558485;
    public static int adMode = 2131558473;
    public static int pageId = 2131558483;
    public static int footerLayout = 2131558486;
    public static int itemLayout = 2131558484;
}
