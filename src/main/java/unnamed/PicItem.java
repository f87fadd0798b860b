package unnamed;

import java.io.Serializable;

/**
 * A picture that a buyer posted with a comment on a product, and that buyer's user id.
 */
public class PicItem implements Serializable {
	/**
	 * Null until set.
	 */
	public String picUrl;
	public long uid;
}
