/*
 * View callbacks for three court calendar loads: the years list, the entry list and a single
 * entry. Each receives the whole Retrofit Response, whose body() is null when the call did not
 * succeed, so implementers check it before unwrapping.
 */
package app.selvebex.interfaces;

import app.selvebex.api.JsonArrayResponse;
import app.selvebex.api.JsonObjectResponse;
import app.selvebex.models.CourtCalendarListModel;
import app.selvebex.models.CourtCalendarYearsModel;

import com.symetec.interfaces.IView;

import retrofit2.Response;

/**
 * Java so that implementers may declare the type arguments either nullable or non-null.
 */
public interface ICourtCalendar extends IView {
    void onGetCourtCalendarYearsSuccess(Response<JsonArrayResponse<CourtCalendarYearsModel>> response);

    void onGetCourtCalendarListSuccess(Response<JsonArrayResponse<CourtCalendarListModel>> response);

    void onGetCourtCalendarDetailSuccess(Response<JsonObjectResponse<CourtCalendarListModel>> response);
}
