/*
 * Loads the favourite list for a given apiSlug and passes it to an IPostList view through
 * onGetPostListSuccess. When AppUtils.isOnline is false, nothing is requested and the view hears
 * nothing. Otherwise the reply hides the loading bar and is routed by body status. Retrofit
 * failures are printed and reported through view.onError with an empty message.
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

class FavoriteListPresenter : BasePresenter<IPostList>() {



    fun getFavList(apiSlug: String) {
        if (AppUtils.isOnline(view.myContext)) {

            // apiSlug is passed unchanged to the API service. The result goes to the general
            // post-list success method, so the view handles it like any other post list.
            applicationClass.mApiService.getFavList(apiSlug).enqueue(object : Callback<JsonArrayResponse<PostListOnlineModel>> {
                override fun onResponse(call: Call<JsonArrayResponse<PostListOnlineModel>>, response: Response<JsonArrayResponse<PostListOnlineModel>>) {
                    view.enableLoadingBar(false)
                    when {
                        // A response with no body, or a status that differs from Constants.SUCCESS,
                        // goes to handleError with an empty message.
                        response.body()?.status == Constants.SUCCESS -> view.onGetPostListSuccess(response)
                        else -> handleError("")
                    }

                }

                override fun onFailure(call: Call<JsonArrayResponse<PostListOnlineModel>>, t: Throwable) {
                    view.enableLoadingBar(false)
                    try {
                        t.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Reached when no usable response exists, unlike a non-success status, which
                    // goes through handleError.
                    view.onError("")

                }

            })

        }
    }
}
