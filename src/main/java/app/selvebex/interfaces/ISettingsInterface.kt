/*
 * Single view callback for a notification setting update, whose Response wraps the same
 * RequestBuilderAuth type that IPostAuth uses.
 */
package app.selvebex.interfaces

import app.selvebex.api.JsonObjectResponse
import app.selvebex.models.RequestBuilderAuth

import com.symetec.interfaces.IView

import retrofit2.Response

interface ISettingsInterface : IView {
    fun onUpdateNotificationSuccess(response: Response<JsonObjectResponse<RequestBuilderAuth>>)
}
