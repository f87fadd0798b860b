package unnamed;

/**
 * The kinds of link that ApiClient.handleUrl tells apart.
 */
public final class ActionType {
	/**
	 * These are values of UrlAction.actionType as set by handleUrl, not the type codes of
	 * ActionItem.actionType.
	 */
	public static final int WEB = 0;
	public static final int ACTION = 1;
	public static final int ACTIONGROUP = 2;
}
