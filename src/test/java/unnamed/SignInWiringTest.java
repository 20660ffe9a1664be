/*
 * Tests how the sign-in API is wired. Default client settings are built from the application
 * context. The public and internal API builders produce sign-in clients that differ in their
 * public flag and sign-in options. The tests also check `ApiKey` equality and the scope union that
 * `ClientSettings` reports.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInWiringTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void apisBuildSignInClientsFromDefaultSettings() {
        // Default settings have no scopes, use `SignInOptions.DEFAULT`, and take the package and
        // class names from the context.
        ClientSettings settings = ClientSettings.create(context);
        assertTrue(settings.getAllScopes().isEmpty());
        assertSame(SignInOptions.DEFAULT, settings.getSignInOptions());
        assertEquals(context.getPackageName(), settings.getRealClientPackageName());
        assertEquals(context.getClass().getName(), settings.getRealClientClassName());

        Looper looper = context.getMainLooper();
        // The public API's builder marks the client public and gives it the default sign-in
        // options taken from the settings.
        SignInClientImpl client = (SignInClientImpl) SignInApi.api.getSimpleClientBuilder()
                .buildClient(context, looper, settings, null, null, null);
        assertTrue(client.publicApi);
        assertSame(settings, client.settings);
        assertSame(SignInOptions.DEFAULT, client.signInOptions);
        // The internal API, built with `InternalOptions`, gives a non-public client with no
        // sign-in options, on the looper passed in.
        SignInClientImpl internal = (SignInClientImpl) SignInApi.internalApi.getSimpleClientBuilder()
                .buildClient(context, looper, settings, new SignInApi.InternalOptions(), null, null);
        assertFalse(internal.publicApi);
        assertSame(looper, internal.looper);
        assertNull(internal.signInOptions);

        // Keys compare by API and options: equal options give equal keys, while a different API
        // gives a different key even with the same null options.
        assertEquals(new ApiKey<>(SignInApi.api, SignInOptions.DEFAULT), new ApiKey<>(SignInApi.api, SignInOptions.DEFAULT));
        assertNotEquals(new ApiKey<>(SignInApi.api, null), new ApiKey<>(SignInApi.internalApi, null));
    }

    @Test
    public void allScopesJoinRequestedAndOptionalScopesOnce() {
        ClientSettings.OptionalSettings optional = new ClientSettings.OptionalSettings();
        optional.scopes = new HashSet<>(Arrays.asList(SignInApi.emailScope, new Scope("profile")));
        Map<Api<?>, ClientSettings.OptionalSettings> apis = Collections.<Api<?>, ClientSettings.OptionalSettings>
                singletonMap(SignInApi.internalApi, optional);
        // One requested scope, plus optional scopes per API. `getAllScopes` joins both; the result
        // has two members, so the profile scope in both sets is counted once.
        ClientSettings settings = new ClientSettings(null, Collections.singleton(SignInApi.profileScope), apis, 0,
                null, "pkg", "cls", null);
        assertEquals(new HashSet<>(Arrays.asList(SignInApi.emailScope, SignInApi.profileScope)),
                settings.getAllScopes());
    }
}
