/*
 * Sends a RequestBuilderSettings to updateNotificationStatus and reports the result to an
 * ISettingsInterface view. It does this only when AppUtils.isOnline is true; when offline, no call
 * is made and the view hears nothing. The reply is typed as a JsonObjectResponse of
 * RequestBuilderAuth, and both callbacks switch the loading bar off first.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonObjectResponse
import app.selvebex.interfaces.ISettingsInterface
import app.selvebex.models.RequestBuilderAuth
import app.selvebex.models.RequestBuilderSettings
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsPresenter : BasePresenter<ISettingsInterface>() {

    fun updateNotificationStatus(builder: RequestBuilderSettings) {
        if (AppUtils.isOnline(view.myContext)) {

            applicationClass.mApiService!!.updateNotificationStatus(builder).enqueue(object :
                Callback<JsonObjectResponse<RequestBuilderAuth>> {
                override fun onResponse(
                    call: Call<JsonObjectResponse<RequestBuilderAuth>>,
                    response: Response<JsonObjectResponse<RequestBuilderAuth>>
                ) {
                    view.enableLoadingBar(false)
                    if (response.body()?.status == Constants.SUCCESS) {
                        view.onUpdateNotificationSuccess(response)
                    } else {
                        // A not-found status is dropped without calling the view, so neither
                        // onUpdateNotificationSuccess nor handleError runs for it.
                        if (response.body()?.status != Constants.STATUS_NOT_FOUND) {

                            handleError("")
                        }
                    }


                }

                // Failures print their stack trace and reach the view as onError with an empty
                // string.
                override fun onFailure(
                    call: Call<JsonObjectResponse<RequestBuilderAuth>>,
                    t: Throwable
                ) {
                    view.enableLoadingBar(false)
                    try {
                        t.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    view.onError("")
                }
            })

        }
    }

}
