/*
 * View callbacks for a list of PostListOnlineModel items and for one PostDetailModel, each getting
 * the full Retrofit Response rather than just its body.
 */
package app.selvebex.interfaces

import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.models.PostDetailModel
import app.selvebex.models.PostListOnlineModel

import com.symetec.interfaces.IView

import retrofit2.Response

interface IHindiActs : IView {
    fun onGetHindiActsListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>)
    fun onGetHindiActsDetailSuccess(response: Response<JsonObjectResponse<PostDetailModel>>)
}
