/*
 * Single view callback receiving a Retrofit Response that wraps one PageContentModel, a title and
 * content pair.
 */
package app.selvebex.interfaces

import app.selvebex.api.JsonObjectResponse
import app.selvebex.models.PageContentModel

import com.symetec.interfaces.IView

import retrofit2.Response

interface IPageContent : IView {
    fun onGetPageContentSuccess(response: Response<JsonObjectResponse<PageContentModel>>)
}
