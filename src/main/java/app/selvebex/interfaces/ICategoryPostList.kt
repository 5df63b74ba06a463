/*
 * Single view callback receiving the full Retrofit Response for a category's list of
 * PostListOnlineModel items.
 */
package app.selvebex.interfaces

import app.selvebex.api.JsonArrayResponse
import app.selvebex.models.PostListOnlineModel

import com.symetec.interfaces.IView

import retrofit2.Response

interface ICategoryPostList : IView {
    fun onGetCategoryPostsListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>)
}
