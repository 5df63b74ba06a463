/*
 * Shows the logged-in user's saved acts as a list and opens a chapter detail screen when one is
 * tapped. onCreate starts a shimmer placeholder and asks a SaveActDetailPresenter, with this
 * activity as its view, to load all saved data for the stored user id. The answer arrives in
 * onGetBookmarkResponse, which builds the adapter, attaches it to the RecyclerView and stops the
 * shimmer. The two save-detail callbacks required by ISaveActDetail do nothing here.
 */
package app.selvebex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.interfaces.ISaveActDetail
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.ActSavedDetailModel
import app.selvebex.models.ActSavedModel
import app.selvebex.models.RequestBuilderSaveActDetail
import app.selvebex.presenters.SaveActDetailPresenter
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences

import com.facebook.shimmer.ShimmerFrameLayout

import java.io.Serializable

import retrofit2.Response

class BookmarkActivity : BaseActivity() ,OnItemClickListener<ActSavedModel>, ISaveActDetail {
    /**
     * Assigned only when the bookmark response arrives, so reading it earlier, such as in
     * onItemClick, throws.
     */
    lateinit var adapter: RecyclerViewArrayAdapter<ActSavedModel>
    lateinit var presenter: SaveActDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark)
        startShimmerAnimation()
        getData()
        // The back arrow inside the included header just finishes this screen.
        findViewById<View>(R.id.header).findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvHeaderTitle).text = "Bookmark"
    }

    fun getData() {
        presenter = SaveActDetailPresenter()
        presenter.view = this
        // The user id is read from stored preferences under LOGIN_USER_ID.
        presenter.saveActAllData(SharedPreferences.getString(this,Constants.LOGIN_USER_ID))
    }

    override fun onItemClick(view: View, obj: ActSavedModel) {
        val intent = Intent(this,ChapterDetailActivity::class.java)
        var bundle = Bundle()
        // Ids go into the bundle as strings by concatenation, and everything travels inside one
        // bundle under the BookMark extra.
        bundle.putString("Chapter",""+obj.chapterId)
        bundle.putString("ActId",""+obj.actId)
        bundle.putInt("position",adapter.getPosition(obj))
        // The list is cast to Serializable, so the adapter's list must be a serializable type such
        // as ArrayList, or the cast throws ClassCastException.
        bundle.putSerializable("section_list", adapter.list as Serializable)
        bundle.putString("actName",obj.actName)
        bundle.putString("chapterName",obj.chapterName)
        intent.putExtra("BookMark",bundle)
        startActivity(intent)
    }

    override fun onGetBookmarkResponse(response: Response<JsonArrayResponse<ActSavedModel>>) {
        // A missing response list shows an empty list.
        val response = response.body()?.response ?: ArrayList()
        // Each response builds a new adapter that replaces any earlier one on the RecyclerView.
        adapter = RecyclerViewArrayAdapter<ActSavedModel>(response,this)
        findViewById<RecyclerView>(R.id.rView).adapter = adapter
        stopShimmerAnimation()
    }

    fun startShimmerAnimation() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmerAnimation()
    }

    fun stopShimmerAnimation() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmerAnimation()
        // Besides stopping, the container is set to GONE so it no longer takes space in the
        // layout.
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
    }

    override fun onSaveActDetailSuccess(response: Response<JsonObjectResponse<RequestBuilderSaveActDetail>>) {
    }

    override fun onSaveActDetailResponse(response: Response<JsonObjectResponse<ActSavedDetailModel>>) {
    }


}
