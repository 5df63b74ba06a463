/*
 * Drives a paged list of Hindi acts and the detail of a single act for an IHindiActs view. Both
 * methods skip the request entirely when AppUtils.isOnline is false. Otherwise each enqueues an
 * asynchronous call, and the reply hides the loading bar before going to a success method or to
 * handleError, depending on body status. Neither method turns the loading bar on; both replies
 * only turn it off. Network or conversion failures print the throwable and call view.onError with
 * an empty message.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.interfaces.IHindiActs
import app.selvebex.models.PostDetailModel
import app.selvebex.models.PostListOnlineModel
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HindiActsPresenter : BasePresenter<IHindiActs>() {



    fun getHindiActsList(page: Int) {
        if (AppUtils.isOnline(view.myContext)) {

            // page is forwarded as given. The presenter stores no paging state, so choosing which
            // page to ask for next is up to the caller.
            applicationClass.mApiService.getHindiActsList(page).enqueue(object : Callback<JsonArrayResponse<PostListOnlineModel>> {
                override fun onResponse(call: Call<JsonArrayResponse<PostListOnlineModel>>, response: Response<JsonArrayResponse<PostListOnlineModel>>) {
                    view.enableLoadingBar(false)
                    when {
                        // A null body and any non-success status reach handleError.
                        response.body()?.status == Constants.SUCCESS -> view.onGetHindiActsListSuccess(response)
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

                    // The list failure carries no detail of the throwable to the view, only an
                    // empty message.
                    view.onError("")

                }

            })

        }
    }

    fun getHindiActsDetail(postId: Int) {
        if (AppUtils.isOnline(view.myContext)) {
            // The detail reply is a single PostDetailModel object, not the PostListOnlineModel
            // items that getHindiActsList returns.
            applicationClass.mApiService.getHindiActsDetail(postId).enqueue(object : Callback<JsonObjectResponse<PostDetailModel>> {
                override fun onResponse(call: Call<JsonObjectResponse<PostDetailModel>>, response: Response<JsonObjectResponse<PostDetailModel>>) {
                    view.enableLoadingBar(false)
                    when {
                        // A missing body, which Retrofit gives for non-2xx responses, reaches
                        // handleError.
                        response.body()?.status == Constants.SUCCESS -> view.onGetHindiActsDetailSuccess(response)
                        else -> handleError("")
                    }

                }

                override fun onFailure(call: Call<JsonObjectResponse<PostDetailModel>>, t: Throwable) {
                    view.enableLoadingBar(false)
                    try {
                        t.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Same empty-message report as the list request, so the view cannot tell these
                    // failures apart by message.
                    view.onError("")

                }

            })

        }
    }
}
