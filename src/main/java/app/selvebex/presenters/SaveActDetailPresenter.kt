/*
 * Wraps three API calls for an ISaveActDetail view: posting a RequestBuilderSaveActDetail,
 * fetching the saved detail for one section and user, and fetching every saved item for a user.
 * All three have the same shape. Each runs only when AppUtils.isOnline is true and enqueues a
 * Retrofit call. Every callback turns off the view's loading bar before it reports. The class
 * keeps no fields of its own, so the calls do not depend on each other or on their order; they
 * share only the inherited view and API service.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.interfaces.ISaveActDetail
import app.selvebex.models.ActSavedDetailModel
import app.selvebex.models.ActSavedModel
import app.selvebex.models.RequestBuilderSaveActDetail
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SaveActDetailPresenter : BasePresenter<ISaveActDetail>() {

    /**
     * Sends the builder to saveActDetailData. Success goes to onSaveActDetailSuccess with the full
     * Response, and any other status goes to handleError. The !! throws if the application's API
     * service has not been set.
     */
    fun saveActDetail(builder: RequestBuilderSaveActDetail) {
        if (AppUtils.isOnline(view.myContext)) {

            applicationClass.mApiService!!.saveActDetailData(builder).enqueue(object :
                Callback<JsonObjectResponse<RequestBuilderSaveActDetail>> {
                override fun onResponse(
                    call: Call<JsonObjectResponse<RequestBuilderSaveActDetail>>,
                    response: Response<JsonObjectResponse<RequestBuilderSaveActDetail>>
                ) {
                    view.enableLoadingBar(false)
                    if (response.body()?.status == Constants.SUCCESS) {
                        view.onSaveActDetailSuccess(response)
                    } else {
                        handleError("")
                    }


                }

                override fun onFailure(
                    call: Call<JsonObjectResponse<RequestBuilderSaveActDetail>>,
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

    /**
     * This overload takes ids instead of a builder, fetches with getSavedActDetailData and reports
     * through onSaveActDetailResponse.
     */
    fun saveActDetail(section_id: String, user_id: String) {
        if (AppUtils.isOnline(view.myContext)) {

            applicationClass.mApiService!!.getSavedActDetailData(section_id, user_id).enqueue(object :
                    Callback<JsonObjectResponse<ActSavedDetailModel>> {
                override fun onResponse(
                        call: Call<JsonObjectResponse<ActSavedDetailModel>>,
                        response: Response<JsonObjectResponse<ActSavedDetailModel>>
                ) {
                    view.enableLoadingBar(false)
                    if (response.body()?.status == Constants.SUCCESS) {
                        view.onSaveActDetailResponse(response)
                    } else {
                        // A not-found status is kept quiet: the view gets neither a result nor an
                        // error call, and only its loading bar is turned off.
                        if (response.body()?.status != Constants.STATUS_NOT_FOUND) {

                            handleError("")
                        }
                    }

                }

                // Transport and response-conversion failures land here, and the view gets onError
                // with an empty message after the bar is hidden.
                override fun onFailure(
                        call: Call<JsonObjectResponse<ActSavedDetailModel>>,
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

    /**
     * Fetches all saved items for the user with getAllSavedActData. The list arrives through
     * onGetBookmarkResponse, and a not-found status again produces no view call.
     */
    fun saveActAllData(user_id: String) {
        if (AppUtils.isOnline(view.myContext)) {

            applicationClass.mApiService!!.getAllSavedActData( user_id).enqueue(object :
                    Callback<JsonArrayResponse<ActSavedModel>> {
                override fun onResponse(
                        call: Call<JsonArrayResponse<ActSavedModel>>,
                        response: Response<JsonArrayResponse<ActSavedModel>>
                ) {
                    view.enableLoadingBar(false)
                    if (response.body()?.status == Constants.SUCCESS) {
                        view.onGetBookmarkResponse(response)
                    } else {
                        if (response.body()?.status != Constants.STATUS_NOT_FOUND) {

                            handleError("")
                        }
                    }


                }

                override fun onFailure(
                        call: Call<JsonArrayResponse<ActSavedModel>>,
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
