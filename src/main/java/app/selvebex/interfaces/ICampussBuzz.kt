/*
 * View callbacks for two list loads, a parent list and a posts list, each receiving the full
 * Retrofit Response of PostListOnlineModel items.
 */
package app.selvebex.interfaces

import app.selvebex.api.JsonArrayResponse
import app.selvebex.models.PostListOnlineModel

import com.symetec.interfaces.IView

import retrofit2.Response

interface ICampussBuzz : IView {
    fun onGetCampussBuzzParentListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>)
    fun onGetCampussBuzzPostsListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>)
}
