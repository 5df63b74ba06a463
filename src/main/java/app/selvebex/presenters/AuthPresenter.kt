/*
 * Sends a RequestBuilderAuth to the API's saveAuthData endpoint for an IPostAuth view, only while
 * online. Both callbacks turn the loading bar off first. A failure prints the throwable and
 * reports onError with an empty message. A reply is passed to onPostAuthDataSuccess only when its
 * body status equals Constants.EXISTS.
 */
package app.selvebex.presenters

import app.selvebex.api.JsonObjectResponse
import app.selvebex.interfaces.IPostAuth
import app.selvebex.models.RequestBuilderAuth
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthPresenter : BasePresenter<IPostAuth>()
{
    fun saveAuthData(builder : RequestBuilderAuth){
        // Offline, no request is made and the view gets no callback, so nothing here turns the
        // loading bar off.
        if (AppUtils.isOnline(view.myContext)){
            // apply runs enqueue on the Call returned by saveAuthData; the Call itself is not
            // kept, so the presenter cannot cancel it later.
            applicationClass.mApiService.saveAuthData(builder).apply {
                enqueue(object : Callback<JsonObjectResponse<RequestBuilderAuth>>{
                    override fun onFailure(
                        call: Call<JsonObjectResponse<RequestBuilderAuth>>,
                        t: Throwable
                    ) {
                      view.enableLoadingBar(false)
                        try {
                            t?.printStackTrace()
                        }
                        catch (e:Exception){
                            e.printStackTrace()
                        }
                        view.onError("")
                    }

                    override fun onResponse(
                        call: Call<JsonObjectResponse<RequestBuilderAuth>>,
                        response: Response<JsonObjectResponse<RequestBuilderAuth>>
                    ) {
                        view?.enableLoadingBar(false)
                        when{
                                // Success here is EXISTS, not SUCCESS; any other status is treated
                                // as an error, and so is a null body.
                                response.body()?.status == Constants.EXISTS -> view?.onPostAuthDataSuccess(response)
                                else -> handleError("")
                        }
                    }
                })
            }
        }
    }
}
