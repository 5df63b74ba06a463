/*
 * View callbacks for loading a post detail and for two writes, favourite and section feedback,
 * whose responses carry only a BaseResponse.
 */
package app.selvebex.interfaces

import app.selvebex.api.BaseResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.models.PostDetailModel

import com.symetec.interfaces.IView

import retrofit2.Response

interface IPostDetail : IView {
    fun onGetPostDetailSuccess(response: Response<JsonObjectResponse<PostDetailModel>>)
    fun onFavoriteSuccess(response: Response<BaseResponse>)
    fun onSectionFeedbackSuccess(response: Response<BaseResponse>)
}
