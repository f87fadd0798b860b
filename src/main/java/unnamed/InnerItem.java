package unnamed;

import java.io.Serializable;

/**
 * The item that a page was opened inside of; it is only handed along with the page's extras.
 */
public class InnerItem implements Serializable {
}
