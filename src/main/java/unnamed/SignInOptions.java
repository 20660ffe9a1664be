/*
 * Holds sign-in flags and strings that are fixed at construction and exposed through getters. The
 * constructor is private, so instances come only from Builder. Builder sets no values, so it
 * always produces the same all-false, all-null options, which is also what DEFAULT holds.
 */
package unnamed;

public final class SignInOptions implements Api.Options.CombinedOptions {
    /**
     * SignInApi hands this instance to the client when no options are supplied.
     */
    public static final SignInOptions DEFAULT = new Builder().build();
    private final boolean offlineAccess;
    private final String hostedDomain;
    private final boolean idTokenRequested;
    private final boolean forceRefresh;
    private final String serverClientId;
    private final boolean requestProfile;

    /**
     * The parameter order (offlineAccess, idTokenRequested, serverClientId, forceRefresh,
     * hostedDomain, requestProfile) differs from the field order, so a caller must match these
     * positions exactly.
     */
    private SignInOptions(boolean offlineAccess, boolean idTokenRequested, String serverClientId, boolean forceRefresh, String hostedDomain, boolean requestProfile) {
        this.offlineAccess = offlineAccess;
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
        this.forceRefresh = forceRefresh;
        this.requestProfile = requestProfile;
        this.hostedDomain = hostedDomain;
    }

    public String getServerClientId() {
        return this.serverClientId;
    }

    public boolean isOfflineAccess() {
        return this.offlineAccess;
    }

    public String getHostedDomain() {
        return this.hostedDomain;
    }

    public boolean isIdTokenRequested() {
        return this.idTokenRequested;
    }

    public boolean isForceRefresh() {
        return this.forceRefresh;
    }

    public boolean isRequestProfile() {
        return this.requestProfile;
    }

    public static final class Builder {
        public SignInOptions build() {
            // Arguments in constructor order: all three booleans false and both strings null.
            return new SignInOptions(false, false, null, false, null, false);
        }
    }
}
