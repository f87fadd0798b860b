/*
 * Footer row for XListView. It inflates xlistview_footer and drives three parts of it: a content
 * block, a progress bar and a hint text. collapse and expand set the content height to zero or
 * wrap-content, setBottomMargin moves the content's bottom margin, and setState chooses which of
 * the hint and progress bar are shown.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.component.XListView;

public final class ListFooterView extends LinearLayout
{
    private Context context;
    private View contentView;
    private View loadingView;
    private TextView textView;

    public ListFooterView(XListView listView, Context context)
    {
        super(context);
        this.context = context;
        // The layout is inflated with a null parent, so the root's own layout params are dropped
        // and are replaced just below.
        LinearLayout content = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
        addView(content);
        content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentView = content.findViewById(R.id.xlistview_footer_content);
        loadingView = content.findViewById(R.id.xlistview_footer_progressbar);
        textView = (TextView)content.findViewById(R.id.xlistview_footer_hint_textview);
    }

    public final void collapse()
    {
        // The content's params are cast to LinearLayout.LayoutParams, so the content must sit in a
        // LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)contentView.getLayoutParams();
        params.height = 0;
        contentView.setLayoutParams(params);
    }

    /**
     * Wrap-content restores the natural height after collapse.
     */
    public final void expand()
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)contentView.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(params);
    }

    public final int getBottomMargin()
    {
        return ((LinearLayout.LayoutParams)contentView.getLayoutParams()).bottomMargin;
    }

    /**
     * A negative margin is ignored, and the current margin is kept.
     */
    public final void setBottomMargin(int margin)
    {
        if(margin >= 0)
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)contentView.getLayoutParams();
            params.bottomMargin = margin;
            contentView.setLayoutParams(params);
        }
    }

    /**
     * State 0 hides both views, 1 shows text only, 2 shows text and loading, and any other state
     * shows the other text.
     */
    public final void setState(int state)
    {
        // Both views are reset to invisible first, so each state only turns on the parts it needs.
        textView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        if(state == 1)
        {
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.xlistview_footer_hint_end);
        } else
        if(state == 2)
        {
            // State 2 keeps whatever hint text was set last.
            loadingView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
        } else
        if(state == 0)
        {
            textView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else
        {
            textView.setVisibility(View.VISIBLE);
            textView.setText(R.string.xlistview_footer_hint_normal);
        }
    }
}
