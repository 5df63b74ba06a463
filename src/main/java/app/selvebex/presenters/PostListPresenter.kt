/*
 * Asks the API service for one page of posts for a slug and passes the outcome to an IPostList
 * view. The request runs only when AppUtils.isOnline reports a connection; otherwise the method
 * returns with no view call at all. Retrofit calls back after enqueue, and each callback first
 * turns off the view's loading bar, then sends a success status to onGetPostListSuccess and
 * anything else to handleError or onError.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonArrayResponse
import app.selvebex.interfaces.IPostList
import app.selvebex.models.PostListOnlineModel
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostListPresenter : BasePresenter<IPostList>() {

    fun getPostList(apiSlug: String, page: Int) {
        if (AppUtils.isOnline(view.myContext)) {

            applicationClass.mApiService!!.getPostsList(apiSlug, page).enqueue(object :
                Callback<JsonArrayResponse<PostListOnlineModel>> {
                override fun onResponse(
                    call: Call<JsonArrayResponse<PostListOnlineModel>>,
                    response: Response<JsonArrayResponse<PostListOnlineModel>>
                ) {
                    view.enableLoadingBar(false)
                    // A missing body gives a null status through ?. instead of throwing, and on
                    // success the view receives the whole Response, not just its body.
                    if (response.body()?.status == Constants.SUCCESS) {
                        view.onGetPostListSuccess(response)
                    } else {
                        handleError("")
                    }


                }

                override fun onFailure(
                    call: Call<JsonArrayResponse<PostListOnlineModel>>,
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
