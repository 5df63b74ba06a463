/*
 * Requests one page of posts for a category slug for an ICategoryPostList view, only while online.
 * The call is enqueued asynchronously. On failure the loading bar is cleared, the throwable is
 * printed and onError is called with an empty message. On a reply the loading bar is cleared and a
 * SUCCESS body is handed to onGetCategoryPostsListSuccess.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonArrayResponse
import app.selvebex.interfaces.ICategoryPostList
import app.selvebex.models.PostListOnlineModel
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CategoryPostListPresenter : BasePresenter<ICategoryPostList>() {

    /**
     * Each call starts its own request and none is cancelled, so replies to overlapping calls for
     * different pages reach the view in whatever order they finish.
     */
    fun getCategoryPostList(slug: String, page: Int) {
        if (AppUtils.isOnline(view.myContext)) {
            applicationClass.mApiService.getCategoryPostList(slug, page).enqueue(object : Callback<JsonArrayResponse<PostListOnlineModel>> {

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
                        // A null body or any status other than SUCCESS is reported through
                        // handleError with an empty message.
                        response.body()?.status == Constants.SUCCESS -> view.onGetCategoryPostsListSuccess(response)
                        else -> handleError("")
                    }
                }
            })
        }
    }
}
