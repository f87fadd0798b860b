/*
 * Animates a scroll view's content back toward offset zero. It moves the offset by the step every
 * 5 ms through repeated delayed messages, until the offset reaches zero or scrolling stops.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3451158.component.MyScrollViewTo;

public final class ScrollHandler extends Handler
{
    private MyScrollViewTo scrollView;

    public ScrollHandler(MyScrollViewTo scrollView)
    {
        this.scrollView = scrollView;
    }

    @Override
    public final void handleMessage(Message message)
    {
        if(MyScrollViewTo.getOffset(scrollView) != 0 && MyScrollViewTo.isScrolling(scrollView))
        {
            // Example: offset 12 with step -5 gives 7, then 2, then -3, which is clamped to 0 and
            // ends the loop on the next message.
            MyScrollViewTo.moveOffset(scrollView, MyScrollViewTo.getStep(scrollView));
            // stop once the offset passes zero
            if(MyScrollViewTo.getStep(scrollView) < 0 && MyScrollViewTo.getOffset(scrollView) > 0 || MyScrollViewTo.getStep(scrollView) > 0 && MyScrollViewTo.getOffset(scrollView) < 0)
                MyScrollViewTo.setOffset(scrollView, 0);
            MyScrollViewTo.getContent(scrollView).scrollTo(0, MyScrollViewTo.getOffset(scrollView));
            sendEmptyMessageDelayed(0, 5L);
        }
    }
}
