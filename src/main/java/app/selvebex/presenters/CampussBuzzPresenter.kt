/*
 * Loads Campuss Buzz posts for an ICampussBuzz view through two requests of the same shape: a
 * parent list, and one page of posts for a given slug. Each request runs only while online and is
 * enqueued asynchronously. Each callback first clears the loading bar. A transport failure reports
 * onError with an empty message, and a reply whose body status is not Constants.SUCCESS goes to
 * handleError with an empty message.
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

class CampussBuzzPresenter : BasePresenter<ICampussBuzz>() {

    fun getCampussBuzzParentList() {
        // Offline, no request is made and no callback reaches the view, so the loading bar is left
        // as it was.
        if (AppUtils.isOnline(view.myContext)) {
            applicationClass.mApiService.getCampussBuzzParentList().enqueue(object : Callback<JsonArrayResponse<PostListOnlineModel>> {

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
                        // Parent list success goes to onGetCampussBuzzParentListSuccess; a null
                        // body or any non-SUCCESS status calls handleError with an empty message.
                        response.body()?.status == Constants.SUCCESS -> view.onGetCampussBuzzParentListSuccess(response)
                        else -> handleError("")
                    }
                }
            })
        }
    }

    /**
     * slug and page go straight to getCampussBuzzPostList; the presenter neither checks them nor
     * tracks which page was last loaded.
     */
    fun getCampussBuzzPostList(slug: String, page: Int) {
        if (AppUtils.isOnline(view.myContext)) {
            applicationClass.mApiService.getCampussBuzzPostList(slug, page).enqueue(object : Callback<JsonArrayResponse<PostListOnlineModel>> {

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
                        // Post pages report to onGetCampussBuzzPostsListSuccess, a callback
                        // separate from the parent list's. A null body also lands in handleError.
                        response.body()?.status == Constants.SUCCESS -> view.onGetCampussBuzzPostsListSuccess(response)
                        else -> handleError("")
                    }
                }
            })
        }
    }
}
