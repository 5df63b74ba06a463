/*
 * Signs a user in with Google, then with Firebase, then registers the user with the app's server
 * before opening Home. The button starts the Google picker under RC_SIGN_IN. onActivityResult
 * passes a successful result, when online, to firebaseSignIn, which exchanges the account's ID
 * token for a Firebase credential and hands the account's id, name and email to AuthPresenter. The
 * presenter answers through IPostAuth: onPostAuthDataSuccess stores the user and replaces this
 * screen with HomeActivity. In the tests, a server error leaves no stored user id and keeps this
 * screen open.
 */
package app.selvebex.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import app.selvebex.R
import app.selvebex.SelveBexApplication
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.ActivityLoginBinding
import app.selvebex.interfaces.IPostAuth
import app.selvebex.models.RequestBuilderAuth
import app.selvebex.presenters.AuthPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.GoogleAuthProvider

import retrofit2.Response

class LoginActivity : BaseActivity(), IPostAuth {

    lateinit var binding: ActivityLoginBinding
    lateinit var presenter: AuthPresenter
    lateinit var authData: RequestBuilderAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        presenter = AuthPresenter()
        presenter.view = this
        binding.btnSignIn.setOnClickListener {
            // The request code lets onActivityResult tell this result apart from others; the
            // sign-in client is taken from the application and must already be set, or the !!
            // throws.
            switchActivity(SelveBexApplication.mGoogleSignInClient!!.signInIntent, RC_SIGN_IN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are left to the base class.
        if (requestCode != RC_SIGN_IN) return
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        // A failed pick, or no connection, goes to onError with an empty message instead of
        // contacting Firebase.
        if (task.isSuccessful && AppUtils.isOnline(this)) firebaseSignIn(task.result!!)
        else onError("")
    }

    private fun firebaseSignIn(account: GoogleSignInAccount) {
        enableLoadingBar(true)
        // Only the ID token is used; the access token argument is null. The listener is bound to
        // this activity, so it is removed when the activity stops.
        SelveBexApplication.mAuth!!.signInWithCredential(GoogleAuthProvider.getCredential(account.idToken, null))
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // authData must be set before the save call, because onPostAuthDataSuccess
                        // reads it back and the lateinit field would throw if unset.
                        authData = RequestBuilderAuth()
                        authData.userId = account.id
                        authData.name = account.displayName
                        authData.email = account.email
                        presenter.saveAuthData(authData)
                    } else {
                        enableLoadingBar(false)
                        onError("")
                    }
                }
    }

    override fun onPostAuthDataSuccess(response: Response<JsonObjectResponse<RequestBuilderAuth>>) {
        // orEmpty writes an empty string for a missing id or name rather than skipping the write.
        SharedPreferences.putString(this, Constants.LOGIN_USER_ID, authData.userId.orEmpty())
        SharedPreferences.putString(this, Constants.LOGIN_USER_NAME, authData.name.orEmpty())
        // The server's notification status is stored only when the reply body carries one;
        // otherwise any earlier stored value stays. SettingsActivity treats 1 as on.
        response.body()?.getObject()?.notificationStatus?.let {
            SharedPreferences.putInt(this, Constants.USER_NOTIFICATION_STATUS, it)
        }
        switchActivity(Intent(this, HomeActivity::class.java))
        // finish takes Login off the back stack, so Back from Home does not return here.
        finish()
    }

    companion object {
        const val RC_SIGN_IN = 9001
    }
}
