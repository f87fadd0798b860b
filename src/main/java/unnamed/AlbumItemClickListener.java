/*
 * Opens AlbumActivity with the detail page's whole picture list when an entry of the picture list
 * is tapped; the tapped position is not passed on.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3451158.AlbumActivity;
import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 图片列表点击
 */
public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopDetailPageView view;

    public AlbumItemClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(view), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        // The pictures go as a String array, and isExtends is set to true on every launch.
        intent.putExtra("piclist", WeShopDetailPageView.getDetailData(view).info.pictures.toArray(new String[0]));
        WeShopDetailPageView.getActivity(view).startActivity(intent);
    }
}
