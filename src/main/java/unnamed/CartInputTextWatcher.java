package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the message to the seller typed into a shop row as that shop's remark, which the submit
 * sends as sellerComment_{shop}.
 */
public final class CartInputTextWatcher implements TextWatcher {
	private CartAdapter adapter;
	private CartItem item;

	public CartInputTextWatcher(CartAdapter cartAdapter, CartItem cartItem) {
		this.adapter = cartAdapter;
		this.item = cartItem;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Every comment entry with this row's groupId gets the text. If none matches, the typed
		// text is kept nowhere.
		for (int i = 0; i < this.adapter.cartView.commentItems.size(); i++)
			if (this.adapter.cartView.commentItems.get(i).groupId == this.item.groupId)
				this.adapter.cartView.commentItems.get(i).remark = s.toString();
	}
}
