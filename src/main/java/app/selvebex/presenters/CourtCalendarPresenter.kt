/*
 * Fetches court calendar data in three steps a screen can chain: the list of years, the entries
 * for one year, and the detail of one entry. Each method first checks AppUtils.isOnline on the
 * view's context. When that check fails, the method does nothing, so no callback runs and the
 * loading bar keeps its state. Otherwise it enqueues an asynchronous Retrofit call, and the reply
 * hides the loading bar and is then routed by body status to a view success method or to
 * handleError. Transport failures reach onFailure, which prints the throwable and reports an empty
 * message through view.onError.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.interfaces.ICourtCalendar
import app.selvebex.models.CourtCalendarListModel
import app.selvebex.models.CourtCalendarYearsModel
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Gets its view (an ICourtCalendar) and applicationClass from BasePresenter. Every method and
 * callback reads view, including callbacks that run after the request has returned.
 */
class CourtCalendarPresenter : BasePresenter<ICourtCalendar>() {



    /**
     * Retrieve the court calendar years
     */
    fun getYearstList() {
        // The online check is the only gate. When it is false, the method returns without telling
        // the view, so no error is shown.
        if (AppUtils.isOnline(view.myContext)) {

            applicationClass.mApiService.getCourtCalendarYears().enqueue(object : Callback<JsonArrayResponse<CourtCalendarYearsModel>> {
                override fun onResponse(call: Call<JsonArrayResponse<CourtCalendarYearsModel>>, response: Response<JsonArrayResponse<CourtCalendarYearsModel>>) {

                    // Hiding the bar before the status check means the success path and the error
                    // path both run with it already off.
                    view.enableLoadingBar(false)
                    when {
                        // An HTTP response with no body, for example on a non-2xx status, reaches
                        // handleError like any non-success status.
                        response.body()?.status == Constants.SUCCESS -> view.onGetCourtCalendarYearsSuccess(response)
                        else -> handleError("")
                    }

                }

                // Retrofit calls onFailure when it could not get or convert a response. This is a
                // separate path from a parsed body whose status is not Constants.SUCCESS.
                override fun onFailure(call: Call<JsonArrayResponse<CourtCalendarYearsModel>>, t: Throwable) {
                    view.enableLoadingBar(false)
                    try {
                        t.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // This path reports an empty message directly to the view, while a non-success
                    // status goes through handleError instead.
                    view.onError("")

                }

            })

        }
    }


    /**
     * Retrieve the court calendar list
     */
    fun getCourtCalendarList(year:Int) {
        if (AppUtils.isOnline(view.myContext)) {

            // The year is forwarded as given. This reply is independent of the years reply, so if
            // both requests are started they can complete in either order.
            applicationClass.mApiService.getCourtCalendarList(year).enqueue(object : Callback<JsonArrayResponse<CourtCalendarListModel>> {
                override fun onResponse(call: Call<JsonArrayResponse<CourtCalendarListModel>>, response: Response<JsonArrayResponse<CourtCalendarListModel>>) {
                    view.enableLoadingBar(false)
                    when {
                        // A missing body and any non-success status reach handleError.
                        response.body()?.status == Constants.SUCCESS -> view.onGetCourtCalendarListSuccess(response)
                        else -> handleError("")
                    }

                }

                override fun onFailure(call: Call<JsonArrayResponse<CourtCalendarListModel>>, t: Throwable) {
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
     * Retrieve the court calendar detail
     */
    fun getCourtCalendarDetail(postId: Int) {
        if (AppUtils.isOnline(view.myContext)) {
            // Only the detail request turns the loading bar on itself; every reply turns it off,
            // and the WebView's page callbacks show it while the document loads.
            view.enableLoadingBar(true)

            // postId selects one entry. The reply is a single object (JsonObjectResponse) rather
            // than an array, but it reuses the same CourtCalendarListModel type as the list items.
            applicationClass.mApiService.getCourtCalendarDetail(postId).enqueue(object : Callback<JsonObjectResponse<CourtCalendarListModel>> {
                override fun onResponse(call: Call<JsonObjectResponse<CourtCalendarListModel>>, response: Response<JsonObjectResponse<CourtCalendarListModel>>) {
                    view.enableLoadingBar(false)
                    when {
                        // An empty error response reaches handleError.
                        response.body()?.status == Constants.SUCCESS -> view.onGetCourtCalendarDetailSuccess(response)
                        else -> handleError("")
                    }

                }

                override fun onFailure(call: Call<JsonObjectResponse<CourtCalendarListModel>>, t: Throwable) {
                    view.enableLoadingBar(false)
                    try {
                        t.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Uses the same empty-message failure report as the two list requests.
                    view.onError("")

                }

            })

        }
    }

}
