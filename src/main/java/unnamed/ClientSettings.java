/*
 * Holds the settings a client connection is built from: the account, the requested scopes, per-API
 * optional settings, a view and gravity, the real client's package and class names, and the
 * sign-in options. The constructor turns a null scope set or map into an empty one. It then works
 * out allScopes once, as the union of the requested scopes and the scopes of each optional
 * setting. The getters return these fixed values.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    private final Account account;
	private final Set<Scope> scopes;
    private final Set<Scope> allScopes;
	private final Map<Api<?>, OptionalSettings> optionalSettings;
    private final View view;
    private final int gravity;
    private final String realClientPackageName;
    private final String realClientClassName;
    private final SignInOptions signInOptions;
    private Integer version;

    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, OptionalSettings> optionalSettings, int gravity, View view, String realClientPackageName, String realClientClassName, SignInOptions signInOptions) {
    	this.account = account;
        // A null set becomes the empty set; otherwise the field is a read-only view over the
        // caller's set.
        this.scopes = scopes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(scopes);
        // A null map becomes the empty map; a non-null map is kept as passed, without a read-only
        // wrapper.
        this.optionalSettings = optionalSettings == null ? Collections.EMPTY_MAP : optionalSettings;
        this.view = view;
        this.gravity = gravity;
        this.realClientPackageName = realClientPackageName;
        this.realClientClassName = realClientClassName;
        this.signInOptions = signInOptions;
        // All scopes are the requested ones plus those of every optional API setting
        final HashSet set = new HashSet(this.scopes);
        final Iterator iterator = this.optionalSettings.values().iterator();
        while (iterator.hasNext()) {
            // Every OptionalSettings value must have a non-null scopes set, or addAll throws.
            // Duplicates collapse: requested {A} plus optional {A, B} gives allScopes {A, B}.
            set.addAll(((OptionalSettings) iterator.next()).scopes);
        }
        allScopes = Collections.unmodifiableSet(set);
    }
    
    public static ClientSettings create(final Context context) {
        return new ConnectionManager.Builder(context).build();
    }
    
    /**
     * A per-API holder whose scopes are merged into allScopes when ClientSettings is built.
     */
    public static final class OptionalSettings {
        public Set<Scope> scopes;
    }

    public Account getAccount() {
    	return account;
    }

	public Integer getVersion() {
		return version;
	}

	public String getRealClientPackageName() {
		return realClientPackageName;
	}

	public Set<Scope> getAllScopes() {
		return allScopes;
	}

	public SignInOptions getSignInOptions() {
		return signInOptions;
	}

	public String getRealClientClassName() {
		return realClientClassName;
	}
    
}
