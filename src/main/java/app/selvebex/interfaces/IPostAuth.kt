/*
 * Single view callback receiving a Retrofit Response that wraps one RequestBuilderAuth user
 * record.
 */
package app.selvebex.interfaces

import app.selvebex.api.JsonObjectResponse
import app.selvebex.models.RequestBuilderAuth

import com.symetec.interfaces.IView

import retrofit2.Response

interface IPostAuth : IView {
    fun onPostAuthDataSuccess(response: Response<JsonObjectResponse<RequestBuilderAuth>>)
}
