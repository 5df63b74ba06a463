/*
 * Loads one content page, chosen by apiSlug, for an IPageContent view. When AppUtils.isOnline is
 * false, nothing is sent. Otherwise the reply hides the loading bar and goes to
 * onGetPageContentSuccess if the body status equals Constants.SUCCESS, or to handleError if not.
 * Retrofit failures print the throwable and call view.onError with an empty message.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonObjectResponse
import app.selvebex.interfaces.IPageContent
import app.selvebex.models.PageContentModel
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PageContentPresenter : BasePresenter<IPageContent>() {



    /**
     * apiSlug is nullable and is handed to the API service without a check, so how a null slug is
     * sent depends on that service's declaration.
     */
    fun getPageContent(apiSlug: String?) {
        if (AppUtils.isOnline(view.myContext)) {

            applicationClass.mApiService.getPageContent(apiSlug).enqueue(object : Callback<JsonObjectResponse<PageContentModel>> {
                override fun onResponse(call: Call<JsonObjectResponse<PageContentModel>>, response: Response<JsonObjectResponse<PageContentModel>>) {
                    view.enableLoadingBar(false)
                    when {
                        // A missing body or a non-success status goes to handleError.
                        response.body()?.status == Constants.SUCCESS -> view.onGetPageContentSuccess(response)
                        else -> handleError("")
                    }

                }

                override fun onFailure(call: Call<JsonObjectResponse<PageContentModel>>, t: Throwable) {
                    view.enableLoadingBar(false)
                    try {
                        t.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Failure reports carry an empty message, the same as the other presenters.
                    view.onError("")

                }

            })

        }
    }
}
