/*
 * Holder for the child views of one list row. ListItemAdapter fills it once and keeps it in the
 * row's tag. The constructor argument is not used.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.MListView;

public final class ListItemViewHolder {    
    ListItemViewHolder(MListView listView)
    {
    }
    TextView source;
    TextView subtitle;
    ImageView thumbnail;
    TextView tag;
    TextView title;
    ImageView badge;
    TextView footer;
}
