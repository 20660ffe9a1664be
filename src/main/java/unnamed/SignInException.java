/*
 * ApiException subtype for sign-in, with no members of its own.
 */
package unnamed;

public class SignInException extends ApiException {
}
