/*
 * Public static int view identifiers in a class that cannot be instantiated. The fields are not
 * final, so they are not compile-time constants and callers read the current value on each access.
 */
package sdk.store.res;

public final class ViewIds {
    /**
     * The private constructor prevents instances, so the class is used only through its static
     * fields.
     */
    private ViewIds() {}

    public static int titleView = 2131362537;
    public static int subtitleView = 2131362538;
    public static int iconView = 2131362536;
    public static int messageView = 2131362546;
    public static int closeButton = 2131362310;
    public static int containerView = 2131362541;
    public static int progressView = 2131362544;
    public static int listView = 2131362553;
    public static int filterView = 2131362796;
    public static int actionButton = 2131362543;
    public static int badgeView = 2131362650;
    public static int buttonView = 2131362311;
    public static int footerView = 2131362539;
    public static int headerView = 2131362542;
    public static int statusView = 2131362547;
    public static int emptyView = 2131362572;
    public static int checkView = 2131362545;
    public static int contentView = 2131362540;
}
