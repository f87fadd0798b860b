package unnamed;

/**
 * What a hosted page shows: the id of its record (the order detail's order, "OID" in the opening
 * item's actionParam).
 */
public class PageInfo {
	/**
	 * Stays 0 until something sets it.
	 */
	public int id;
}
