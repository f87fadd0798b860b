/*
 * Plain holder of an amount string and a label, with no behavior.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

public final class SubmitPriceInfo {
    public String amountText;
    public String label;

    public SubmitPriceInfo(WeShopOrderSubmitView view) {
    }
}
