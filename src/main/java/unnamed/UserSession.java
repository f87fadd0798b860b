package unnamed;

/**
 * The signed-in user as a page knows it; 0 while its id is unknown, when the server goes by the
 * login string and token that every call carries.
 */
public class UserSession {
	/**
	 * A primitive long, so 0, never null, is the unknown mark.
	 */
	public long userId;
}
