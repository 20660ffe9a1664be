/*
 * Checked exception with no members of its own; SignInException extends it.
 */
package unnamed;

public class ApiException extends Exception {
}
