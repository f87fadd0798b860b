package unnamed;

/**
 * The closing row of a picture list while more pages are to come: it says they are loading.
 */
public class LoadingSeparator {
}
