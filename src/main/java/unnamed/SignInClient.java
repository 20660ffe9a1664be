/*
 * Declares a sign-in client type that adds nothing to Api.Client.
 */
package unnamed;

public interface SignInClient extends Api.Client {
}
