package unnamed;

/**
 * Exception carrying an error code.
 */
public final class ErrorCodeException extends Exception {

    /**
     * Set only by the constructor. No message is passed to Exception.
     */
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

}
