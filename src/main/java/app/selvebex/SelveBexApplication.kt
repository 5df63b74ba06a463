/*
 * Sets up the app's shared services when the process starts: the local database, a Retrofit API
 * client over OkHttp, and Firebase and Google sign-in clients. onCreate first initializes the
 * database, then builds the API service, then stores itself in sInstance before creating the auth
 * clients. Other code reaches these through the instance or the companion object, so it should
 * read them only after onCreate has run.
 */
package app.selvebex

import android.content.Context

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import app.selvebex.api.CustomInterceptor
import app.selvebex.database.SelveBexDatabase
import app.selvebex.interfaces.ApiService
import app.selvebex.utils.Constants

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @Application class to initialize database and build retrofit
 */
class SelveBexApplication : MultiDexApplication() {


    /**
     * Assigned only by retrofit(), so reading it before onCreate throws an uninitialized-property
     * exception.
     */
    lateinit var mApiService: ApiService

    override fun onCreate() {
        super.onCreate()
        //initialize local database
        SelveBexDatabase.initializeInstance(applicationContext)
        retrofit();
        sInstance = this

        /*For firebase sso */
        mAuth = FirebaseAuth.getInstance()
        // Adds an ID token request for the web client id resource and an email request to the
        // default sign-in options.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files before any class in them is loaded.
        MultiDex.install(this)
    }


    /**
     * Method to build retrofit
     * */
    private fun retrofit() {

        val builder = OkHttpClient.Builder()
        // Connects may wait up to 60 seconds, but each read or write may take up to 10 minutes, so
        // slow, large transfers are not cut off; failed connections are retried.
        builder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .retryOnConnectionFailure(true)
                .addInterceptor(CustomInterceptor(""))

        val client = builder.build()

        val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(Constants.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        // Retrofit builds the ApiService implementation from its interface, and Gson parses the
        // responses.
        mApiService = retrofit.create(ApiService::class.java)
    }


    companion object {
        //returns the instance of this class
        lateinit var sInstance: SelveBexApplication

        /**
         * Stays null until onCreate assigns it.
         */
        var mAuth: FirebaseAuth? = null

        var mGoogleSignInClient: GoogleSignInClient? = null

    }

}
