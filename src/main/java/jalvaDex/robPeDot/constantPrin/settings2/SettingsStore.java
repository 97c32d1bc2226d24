/*
 * Process-wide holder for a list of SettingsItem entries, an enabled flag and a status code,
 * reached through a singleton that is created on first access.
 */
package jalvaDex.robPeDot.constantPrin.settings2;

import java.util.ArrayList;

public class SettingsStore {

    private ArrayList<SettingsItem> items = new ArrayList<>();
    private boolean enabled;
    private int status;

    private static SettingsStore instance;

    private SettingsStore() {

    }

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();

        }
        return instance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes alter the store directly.
     */
    public ArrayList<SettingsItem> getItems() {
        return items;
    }

    /**
     * Replaces the list reference itself rather than copying the entries.
     */
    public void setItems(ArrayList<SettingsItem> items) {
        this.items = items;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
