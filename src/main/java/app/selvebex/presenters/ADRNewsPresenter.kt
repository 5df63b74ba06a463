/*
 * Fetches the ADR news post list for an ICampussBuzz view, only while the device is online. The
 * request is enqueued asynchronously, and each callback first turns the loading bar off. A
 * transport failure prints the throwable and reports onError with an empty message. A reply whose
 * body status equals Constants.SUCCESS is passed whole to the view's parent-list success callback,
 * the same one CampussBuzzPresenter uses.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonArrayResponse
import app.selvebex.interfaces.ICampussBuzz
import app.selvebex.models.PostListOnlineModel
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ADRNewsPresenter : BasePresenter<ICampussBuzz>() {

    fun geADRNewsListList() {
        // When offline, the method returns without any request or callback, so the view is not
        // told and nothing turns its loading bar off.
        if (AppUtils.isOnline(view.myContext)) {
            applicationClass.mApiService.getADRNewsList().enqueue(object : Callback<JsonArrayResponse<PostListOnlineModel>> {

                override fun onFailure(call: Call<JsonArrayResponse<PostListOnlineModel>>, t: Throwable) {
                    view?.enableLoadingBar(false)
                    try {
                        t?.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    view?.onError("")
                }

                override fun onResponse(call: Call<JsonArrayResponse<PostListOnlineModel>>, response: Response<JsonArrayResponse<PostListOnlineModel>>) {
                    view.enableLoadingBar(false)
                    when {
                        // A null body, as on a non-2xx reply, or any status other than SUCCESS goes to
                        // handleError with an empty message.
                        response.body()?.status == Constants.SUCCESS -> view.onGetCampussBuzzParentListSuccess(response)
                        else -> handleError("")
                    }
                }
            })
        }
    }
}
