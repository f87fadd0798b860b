package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

/**
 * Holds a count and a remark. The remark starts empty rather than null.
 */
public final class SellerComment {
    public int count;
    String remark = "";

    public SellerComment(WeShopOrderCartView view) {
    }
}
