/*
 * Attaches an options menu to a ContentShowView and reloads it. reloadMenu receives true only when
 * the view's OrgURL is not the empty string.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3451158.view.ContentShowView;

public class ContentShowMenuHelper
{
    public final ContentShowView contentView;
    
    public ContentShowMenuHelper(final ContentShowView contentView) {
        this.contentView = contentView;
    }
    
    public void bindMenu(final Menu menu) {
        this.contentView.mMenu = menu;
        this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
    }
}
