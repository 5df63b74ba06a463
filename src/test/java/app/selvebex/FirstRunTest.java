/*
 * Robolectric tests of the first launch: the splash copies data and leads to Login, and a Google
 * sign-in either reaches Home or, on a server error, stays on Login. signInWithGoogle plays the
 * Google account picker by delivering a successful result back to LoginActivity, so the real
 * onActivityResult, Firebase and presenter path runs.
 */
package app.selvebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import app.selvebex.ui.activity.HomeActivity;
import app.selvebex.ui.activity.LoginActivity;
import app.selvebex.utils.Constants;
import app.selvebex.utils.SharedPreferences;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FirstRunTest extends AppTestBase {

    /** Picks a Google account in the sign-in screen, as the account picker would return it. */
    static LoginActivity signInWithGoogle(LoginActivity login) throws Exception {
        // The click starts the sign-in intent for a result; its request intent is taken back so
        // the reply can be matched to it.
        login.findViewById(R.id.btnSignIn).performClick();
        Intent picker = shadowOf(login).getNextStartedActivityForResult().intent;
        // The reply carries a signed-in account with id g-42 and a success status, which is what
        // the sign-in result parser reads from the intent.
        Intent result = new Intent()
                .putExtra("googleSignInAccount", GoogleSignInAccount.zaa("{\"id\":\"g-42\",\"tokenId\":\"token-42\","
                        + "\"email\":\"asha@example.org\",\"displayName\":\"Asha Rao\",\"expirationTime\":4102444800,"
                        + "\"obfuscatedIdentifier\":\"o42\",\"grantedScopes\":[\"email\"]}"))
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // receiveResult calls onActivityResult with the request code the picker was started with,
        // so the RC_SIGN_IN check passes.
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
        return login;
    }

    @Test
    public void serverErrorOnSignInIsReportedAndKeepsTheUserOnLogin() throws Exception {
        Intent next = firstRun();
        serverAnswers(500, "{}");
        LoginActivity login = signInWithGoogle(launch(LoginActivity.class, next));
        assertEquals(login.getString(R.string.default_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferences.Companion.getString(app(), Constants.Companion.getLOGIN_USER_ID()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void firstRunCopiesDataAndSignInReachesHome() throws Exception {
        Intent next = firstRun();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(app().getDatabasePath(Constants.Companion.getDATABASE_NAME()).length() > 0);
        assertTrue(SharedPreferences.Companion.getString(app(), Constants.Companion.getTABS_LIST()).startsWith("[{"));

        LoginActivity login = signInWithGoogle(launch(LoginActivity.class, next));

        assertEquals("g-42", SharedPreferences.Companion.getString(app(), Constants.Companion.getLOGIN_USER_ID()));
        Activity home = follow(login);
        assertTrue(home instanceof HomeActivity);
        assertEquals("ASHA RAO", ((android.widget.TextView) home.findViewById(R.id.tvLoginUserName)).getText().toString());
        // Saving the same user id again reports that it exists, which shows that the sign-in
        // stored the user on the server.
        assertEquals("exists", api("POST", "user/save", "{\"user_id\":\"g-42\"}").get("status").getAsString());
    }
}
