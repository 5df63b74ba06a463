/*
 * Backs a post detail screen with three independent requests: loading a post, the setfavourite
 * request, and sending section feedback. Each checks AppUtils.isOnline and does nothing when
 * offline. Otherwise it enqueues a Retrofit call, and the reply hides the loading bar and goes to
 * a view success method when the body status equals Constants.SUCCESS, or to handleError if not.
 * favorite and sectionFeedback get back only a BaseResponse, so the view learns the outcome but
 * receives no post data from them. Transport failures on any request print the throwable and call
 * view.onError with an empty message.
 */
package app.selvebex.presenters

import app.selvebex.api.BaseResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.interfaces.IPostDetail
import app.selvebex.models.FavoriteRequestModel
import app.selvebex.models.PostDetailModel
import app.selvebex.models.RequestBuilderAuth
import app.selvebex.models.SectionFeedbackReqModel
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostDetailPresenter : BasePresenter<IPostDetail>() {



    fun getPostDetail(postId: Int, builderAuth: RequestBuilderAuth) {
        if (AppUtils.isOnline(view.myContext)) {
            // builderAuth is sent along with the post id. Only this request takes it; favorite and
            // sectionFeedback each send a single request model.
            applicationClass.mApiService.getPostDetail(postId, builderAuth).enqueue(object : Callback<JsonObjectResponse<PostDetailModel>> {
                override fun onResponse(call: Call<JsonObjectResponse<PostDetailModel>>, response: Response<JsonObjectResponse<PostDetailModel>>) {
                    view.enableLoadingBar(false)
                    when {
                        // A missing body, as on an HTTP error, reaches handleError.
                        response.body()?.status == Constants.SUCCESS -> view.onGetPostDetailSuccess(response)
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

                    // The view gets an empty message whichever request failed, so each screen
                    // method must rely on which call it made.
                    view.onError("")

                }

            })

        }
    }


    fun favorite(model: FavoriteRequestModel) {
        if (AppUtils.isOnline(view.myContext)) {
            // This request only turns the loading bar off in its callbacks, never on.
            applicationClass.mApiService.setfavourite(model).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    view.enableLoadingBar(false)
                    when {
                        // Same null-body rule as the other calls: an empty response reaches
                        // handleError.
                        response.body()?.status == Constants.SUCCESS -> view.onFavoriteSuccess(response)
                        else -> handleError("")
                    }

                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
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

    fun sectionFeedback(model: SectionFeedbackReqModel) {
        if (AppUtils.isOnline(view.myContext)) {

            // Feedback is the only request in this class that shows the loading bar before
            // sending. Both of its callbacks hide the bar again.
            view.enableLoadingBar(true)

            applicationClass.mApiService.sectionFeedback(model).enqueue(object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    view.enableLoadingBar(false)
                    when {
                        // A missing body counts as a failed status.
                        response.body()?.status == Constants.SUCCESS -> view.onSectionFeedbackSuccess(response)
                        else -> handleError("")
                    }

                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    view.enableLoadingBar(false)
                    try {
                        t.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // A transport failure on feedback ends like the other two requests: the bar is
                    // hidden and an empty message is reported.
                    view.onError("")

                }

            })

        }
    }
}
