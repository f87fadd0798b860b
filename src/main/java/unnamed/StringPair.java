/*
 * A mutable key and value pair; the action view argument is not stored.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ActionView;

public final class StringPair {
	public String key;
	public String value;
	
	public StringPair(ActionView actionView, String key,
			String value) {
		this.key = key;
		this.value = value;
	}
}
