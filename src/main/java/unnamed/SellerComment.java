package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

/**
 * Holds a shop group's id and its message to the seller. The remark starts empty rather than null.
 */
public final class SellerComment {
    public int groupId;
    String remark = "";

    /**
     * The view is not kept; groupId and remark are set afterwards.
     */
    public SellerComment(WeShopOrderCartView view) {
    }
}
