/*
 * View callbacks for a list and a single detail that share one model, LatestSCCasesModel, each
 * handed the full Retrofit Response.
 */
package app.selvebex.interfaces

import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.models.LatestSCCasesModel

import com.symetec.interfaces.IView

import retrofit2.Response

interface ILatestSCCases : IView {
    fun onGetLatestSCCasesListSuccess(response: Response<JsonArrayResponse<LatestSCCasesModel>>)
    fun onGetLatestSCCasesDetailSuccess(response: Response<JsonObjectResponse<LatestSCCasesModel>>)
}
