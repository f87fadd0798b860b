package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 图片点击
 */
final class ImageItemClickListener implements View.OnClickListener {
    private ImageGridAdapter adapter;
    private PicItem item;

    ImageItemClickListener(ImageGridAdapter adapter, PicItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Builds action 200009 with the tapped item's uid as hpUid and passes it to
     * Dialogs.openAction.
     */
    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        actionItem.actionParam = "&hpUid=" + item.uid;
        Dialogs.openAction(WeShopDetailPageView.getActivity(adapter.view), actionItem, null);
    }
}
