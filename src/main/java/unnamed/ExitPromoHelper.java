package unnamed;

/**
 * The exit wall's promo list; it is the start menu's list.
 */
public class ExitPromoHelper extends SelectPromoHelper {
}
