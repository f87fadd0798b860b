/*
 * Plain holder of a name, an int type and a label, with no behavior.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

public final class CartItemInfo {
    public String name;
    public int type;
    public String label;

    public CartItemInfo(WeShopOrderCartView view) {
    }
}
