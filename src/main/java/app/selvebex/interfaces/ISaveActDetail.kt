/*
 * View callbacks, on top of IView, through which a presenter hands back whole Retrofit responses
 * for the bookmarked acts list and for saving an act's details.
 */
package app.selvebex.interfaces

import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.models.ActSavedDetailModel
import app.selvebex.models.ActSavedModel
import app.selvebex.models.RequestBuilderSaveActDetail

import com.symetec.interfaces.IView

import retrofit2.Response

interface ISaveActDetail : IView {
    fun onGetBookmarkResponse(response: Response<JsonArrayResponse<ActSavedModel>>)
    fun onSaveActDetailResponse(response: Response<JsonObjectResponse<ActSavedDetailModel>>)
    /**
     * Unlike onSaveActDetailResponse, this receives a body typed with the request builder rather
     * than ActSavedDetailModel.
     */
    fun onSaveActDetailSuccess(response: Response<JsonObjectResponse<RequestBuilderSaveActDetail>>)
}
