/*
 * Send-button handler for a message box. It calls the send listener, then hides the soft keyboard
 * using the input view's window.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.component.MySendMessage;

public final class HideKeyboardClickListener implements View.OnClickListener
{
    private MySendMessage sendMessage;

    public HideKeyboardClickListener(MySendMessage sendMessage)
    {
        this.sendMessage = sendMessage;
    }

    @Override
    public final void onClick(View view)
    {
        // Without a send listener a click does nothing, and the keyboard stays open.
        if(MySendMessage.getSendListener(sendMessage) != null)
        {
            MySendMessage.getSendListener(sendMessage).onSend();
            MySendMessage.getInputMethodManager(sendMessage).hideSoftInputFromWindow(MySendMessage.getInputView(sendMessage).getWindowToken(), 0);
        }
    }
}
