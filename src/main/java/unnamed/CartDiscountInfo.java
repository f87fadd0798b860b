package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

/**
 * Holds a count and a remark. The remark starts empty rather than null.
 */
public final class CartDiscountInfo {
    public int count;
    String remark = "";

    public CartDiscountInfo(WeShopOrderCartView view) {
    }
}
