/*
 * Shows the splash screen and, when the bundled data is not yet in place, copies it before moving
 * on. onStart checks two stored flags. If they are not set, it runs SyncDBAsyncTask, which
 * replaces the database file and stores the tabs array in the background, then writes the flags
 * and posts mRunnable on the main thread. mRunnable opens Home or Login. onStop cancels any
 * pending mRunnable and onStart posts it again, so navigation only happens while the activity is
 * visible.
 */
package app.selvebex.ui.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import androidx.databinding.DataBindingUtil
import app.selvebex.R
import app.selvebex.database.SelveBexDatabase
import app.selvebex.databinding.ActivitySplashBinding
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences
import org.json.JSONObject
import java.io.FileOutputStream
import java.io.OutputStream

class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding

    /**
     * Created on the thread that constructs the activity, so mRunnable runs on the main thread.
     */
    var mHandler = Handler()
    var mRunnable = Runnable {
        // Any non-empty stored user id counts as logged in. The finish call removes the splash so
        // Back does not return to it.
        if (SharedPreferences.getString(this, Constants.LOGIN_USER_ID).isNotEmpty()) {
            switchActivity(Intent(this, HomeActivity::class.java))
        } else switchActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
    }

    override fun onStart() {
        super.onStart()

        // The bundled data is copied again unless it is already in place for data version 42
        val versionUpdated = SharedPreferences.getInt(this, Constants.VERSION_UPDATED)
        if (SharedPreferences.getBoolean(this, Constants.IS_DB_UPDATED) && versionUpdated == 42) {
            mHandler.postDelayed(mRunnable, Constants.SPLASH_TIME)
        } else {
            SyncDBAsyncTask().execute()
        }
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacks(mRunnable)
    }

    private inner class SyncDBAsyncTask : AsyncTask<Void, Void, Void>() {

        /**
         * Set on the background thread and read in onPostExecute to choose between success and
         * failure.
         */
        private var exception: Exception? = null

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg p0: Void?): Void? {
            try {
                // If the database copy throws, copyTabsList is skipped and that exception is the
                // one reported.
                copyMasterDataDBFile()
                copyTabsList()
            } catch (e: Exception) {
                exception = e
            }
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // On failure neither flag is written and nothing is posted, so the splash stays up with
            // the error shown and the copy is retried on the next onStart.
            if (exception == null) {
                SharedPreferences.putBoolean(this@SplashActivity, Constants.IS_DB_UPDATED, true)
                SharedPreferences.putInt(this@SplashActivity, Constants.VERSION_UPDATED, 42)
                mHandler.postDelayed(mRunnable, Constants.SPLASH_TIME)
            } else {
                exception?.printStackTrace()
                onError("")
            }
        }
    }

    // Overwrites the app's database file with the copy bundled in the assets
    fun copyMasterDataDBFile() {
        val db = SelveBexDatabase.getInstance()
        // If getInstance returns null, both calls are skipped and the copy below still runs.
        db?.openDatabase()
        db?.closeDatabase()

        val dbInputFile = applicationContext.assets.open(Constants.DATABASE_NAME)
        val dbPath = applicationContext.getDatabasePath(Constants.DATABASE_NAME)
        // FileOutputStream truncates the existing file, so the asset replaces it rather than being
        // appended.
        val dbOutputFile: OutputStream = FileOutputStream(dbPath.absolutePath)
        try {
            AppUtils.CopyStream(dbInputFile, dbOutputFile)
            dbOutputFile.flush()
        } finally {
            dbInputFile.close()
            dbOutputFile.close()
        }
    }

    fun copyTabsList() {

        // A malformed file or a missing tabs key throws JSONException, which doInBackground
        // records as a failure, so no flag is set.
        val jsonObject = JSONObject(applicationContext.assets.open("tabs.json").bufferedReader().use { it.readText() })
        val tabsArray = jsonObject.getJSONArray("tabs")
        val tabsString = tabsArray.toString()
        SharedPreferences.putString(this, Constants.TABS_LIST, tabsString)
        SharedPreferences.putBoolean(this, Constants.IS_TABS_LIST_UPDATED, true)
    }
}
