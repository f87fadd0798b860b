/*
 * One entry in the options list: the text shown and the action id that selects its click handler.
 */
package unnamed;

import cn.ralrotra.client3451158.OptionListActivity;

public final class OptionItem {
    String label = "";
    int actionId = 0;

    public OptionItem(final OptionListActivity activity, String label, int actionId) {
        this.label = label;
        this.actionId = actionId;
    }
}
