/*
 * Retrofit interface declaring the app's HTTP endpoints. User, notification, favourite, feedback
 * and saved-act data go out as JSON bodies with POST, and lists and details of posts, calendars,
 * acts, case laws and pages come back with GET. Each method returns a Retrofit Call that sends
 * nothing until it is executed or enqueued. The Retrofit instance that builds the implementation
 * supplies the base URL and converter. Lists come wrapped in JsonArrayResponse, single items in
 * JsonObjectResponse, and plain acknowledgements in BaseResponse. Paged lists take the page number
 * as the last path segment.
 */
package app.selvebex.interfaces;

import app.selvebex.api.BaseResponse;
import app.selvebex.api.JsonArrayResponse;
import app.selvebex.api.JsonObjectResponse;
import app.selvebex.models.ActSavedDetailModel;
import app.selvebex.models.ActSavedModel;
import app.selvebex.models.CourtCalendarListModel;
import app.selvebex.models.CourtCalendarYearsModel;
import app.selvebex.models.FavoriteRequestModel;
import app.selvebex.models.LatestSCCasesModel;
import app.selvebex.models.PageContentModel;
import app.selvebex.models.PostDetailModel;
import app.selvebex.models.PostListOnlineModel;
import app.selvebex.models.RequestBuilderAuth;
import app.selvebex.models.RequestBuilderSaveActDetail;
import app.selvebex.models.RequestBuilderSettings;
import app.selvebex.models.SectionFeedbackReqModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
public interface ApiService {

    /**
     * The same RequestBuilderAuth type is both the request body and the payload parsed from the
     * reply.
     */
    @Headers("Content-Type: application/json")
    @POST("user/save")
    Call<JsonObjectResponse<RequestBuilderAuth>> saveAuthData(@Body RequestBuilderAuth requestBuilder);

    @Headers("Content-Type: application/json")
    @POST("user/notification")
    Call<JsonObjectResponse<RequestBuilderAuth>> getNotificationStatus(@Body RequestBuilderAuth requestBuilder);

    /**
     * The request body is RequestBuilderSettings, but the reply is parsed into RequestBuilderAuth.
     */
    @Headers("Content-Type: application/json")
    @POST("user/notification/update")
    Call<JsonObjectResponse<RequestBuilderAuth>> updateNotificationStatus(@Body RequestBuilderSettings requestBuilder);

    @Headers("Content-Type: application/json")
    @POST("act/save")
    Call<JsonObjectResponse<RequestBuilderSaveActDetail>> saveActDetailData(@Body RequestBuilderSaveActDetail requestBuilder);


    /**
     * With encoded = true the slug is inserted without URL-encoding, so a slash in it spans
     * segments: slug "news/latest" with page 2 becomes posts/news/latest/2. The page number is
     * encoded normally.
     */
    @GET("posts/{slug}/{page}")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<PostListOnlineModel>> getCampussBuzzPostList(@Path(value = "slug", encoded = true) String slug, @Path("page") int pageCount);

    @GET("campuss-buzz")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<PostListOnlineModel>> getCampussBuzzParentList();


    @GET("calendars")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<CourtCalendarYearsModel>> getCourtCalendarYears();

    /**
     * An int renders only digits and a sign, so encoded = true changes nothing for this parameter.
     */
    @GET("calendars/year/{year}")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<CourtCalendarListModel>> getCourtCalendarList(@Path(value = "year", encoded = true) int year);

    @GET("calendars/detail/{postId}")
    @Headers("Content-Type: application/json")
    Call<JsonObjectResponse<CourtCalendarListModel>> getCourtCalendarDetail(@Path(value = "postId", encoded = true) int postId);

    @GET("acts/hindi/{page}")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<PostListOnlineModel>> getHindiActsList(@Path("page") int pageCount);

    @GET("acts/hindi/details/{postId}")
    @Headers("Content-Type: application/json")
    Call<JsonObjectResponse<PostDetailModel>> getHindiActsDetail(@Path(value = "postId", encoded = true) int postId);


    @GET("caselaws/{page}")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<LatestSCCasesModel>> getLatestSCCasesList(@Path("page") int pageCount);

    @GET("case-detail/{postId}")
    @Headers("Content-Type: application/json")
    Call<JsonObjectResponse<LatestSCCasesModel>> getLatestSCCasesDetail(@Path(value = "postId", encoded = true) int postId);


    /**
     * The first segment comes entirely from the caller, so one method reaches any section that
     * follows the {slug}/{page} shape. getCategoryPostList uses the same template.
     */
    @GET("{slug}/{page}")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<PostListOnlineModel>> getPostsList(@Path(value = "slug", encoded = true) String slug, @Path("page") int pageCount);

    @GET("adr")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<PostListOnlineModel>> getADRNewsList();


    @GET("page/{apiSlug}")
    @Headers("Content-Type: application/json")
    Call<JsonObjectResponse<PageContentModel>> getPageContent(@Path(value = "apiSlug", encoded = true) String apiSlug);

    /**
     * Sent as a POST so the user's auth data can travel in the body alongside the post id in the
     * path.
     */
    @POST("postdetails/{postId}")
    @Headers("Content-Type: application/json")
    Call<JsonObjectResponse<PostDetailModel>> getPostDetail(@Path(value = "postId", encoded = true) int postId, @Body RequestBuilderAuth requestBuilder);

    /**
     * Only the generic BaseResponse is parsed, so callers get status fields and no payload.
     */
    @POST("user/offline/suggestion")
    @Headers("Content-Type: application/json")
    Call<BaseResponse> sectionFeedback(@Body SectionFeedbackReqModel requestBuilder);

    @POST("user/favourite/save")
    @Headers("Content-Type: application/json")
    Call<BaseResponse> setfavourite(@Body FavoriteRequestModel requestBuilder);

    /**
     * user_id is not marked encoded, so characters such as "/" in it are percent-encoded and kept
     * within one segment.
     */
    @GET("user/favourite/list/{user_id}")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<PostListOnlineModel>> getFavList(@Path("user_id") String userId);

    @GET("{slug}/{page}")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<PostListOnlineModel>> getCategoryPostList(@Path(value = "slug", encoded = true) String slug, @Path("page") int pageCount);

    @GET("user/data/{user_id}")
    @Headers("Content-Type: application/json")
    Call<JsonArrayResponse<ActSavedModel>> getAllSavedActData(@Path("user_id") String userId);

    /**
     * The argument named postId fills the section_id segment, and it comes before user_id in both
     * the path and the parameter list.
     */
    @GET("act/get/{section_id}/{user_id}")
    @Headers("Content-Type: application/json")
    Call<JsonObjectResponse<ActSavedDetailModel>> getSavedActDetailData(@Path("section_id") String postId,@Path("user_id") String userId);

}
