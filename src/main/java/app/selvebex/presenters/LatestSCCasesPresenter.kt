/*
 * Fetches a paged list of latest SC cases and the detail of one case for an ILatestSCCases view.
 * Each method does nothing when AppUtils.isOnline is false. Otherwise it enqueues a Retrofit call
 * and routes the reply by body status to a view success method or to handleError. Unlike the other
 * presenters here, neither method touches the loading bar in any callback, so these replies leave
 * its state unchanged. Transport failures print the throwable and call view.onError with an empty
 * message.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.interfaces.ILatestSCCases
import app.selvebex.models.LatestSCCasesModel
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LatestSCCasesPresenter : BasePresenter<ILatestSCCases>() {



    fun getLatestSCCasesList(page: Int) {
        if (AppUtils.isOnline(view.myContext)) {

            // page goes to the API as given. The list and the detail share LatestSCCasesModel: the
            // list arrives as an array and the detail as one object.
            applicationClass.mApiService.getLatestSCCasesList(page).enqueue(object : Callback<JsonArrayResponse<LatestSCCasesModel>> {
                override fun onResponse(call: Call<JsonArrayResponse<LatestSCCasesModel>>, response: Response<JsonArrayResponse<LatestSCCasesModel>>) {
                   // A missing body or a non-success status goes to handleError with an empty
                   // message.
                   when {
                        response.body()?.status == Constants.SUCCESS -> view.onGetLatestSCCasesListSuccess(response)
                        else -> handleError("")
                    }

                }

                // Reached when Retrofit could not get or convert a response, a separate path from
                // a non-success status.
                override fun onFailure(call: Call<JsonArrayResponse<LatestSCCasesModel>>, t: Throwable) {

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

    fun getLatestSCCasesDetail(postId: Int) {
        if (AppUtils.isOnline(view.myContext)) {
            // postId selects the case. The whole response is passed to the view after its status
            // has been checked.
            applicationClass.mApiService.getLatestSCCasesDetail(postId).enqueue(object : Callback<JsonObjectResponse<LatestSCCasesModel>> {
                override fun onResponse(call: Call<JsonObjectResponse<LatestSCCasesModel>>, response: Response<JsonObjectResponse<LatestSCCasesModel>>) {

                    when {
                        // A non-2xx response, which has no body, reaches handleError.
                        response.body()?.status == Constants.SUCCESS -> view.onGetLatestSCCasesDetailSuccess(response)
                        else -> handleError("")
                    }

                }

                override fun onFailure(call: Call<JsonObjectResponse<LatestSCCasesModel>>, t: Throwable) {

                    try {
                        t.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Gives the same empty message as the list failure.
                    view.onError("")

                }

            })

        }
    }
}
