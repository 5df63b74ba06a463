/*
 * Lists the logged-in user's favorite posts and opens a tapped post's detail screen. onCreate
 * starts a shimmer placeholder, then getData asks FavoriteListPresenter for favorites using the
 * user id saved in SharedPreferences. The presenter reports back through onGetPostListSuccess,
 * which fills the RecyclerView, fades it in and hides the shimmer. No other code here stops the
 * shimmer, so it keeps running until that callback arrives.
 */
package app.selvebex.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.JsonArrayResponse
import app.selvebex.interfaces.IPostList
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.PostListOnlineModel
import app.selvebex.presenters.FavoriteListPresenter
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences

import com.facebook.shimmer.ShimmerFrameLayout

import retrofit2.Response

class FavoriteActivity : BaseActivity(), OnItemClickListener<PostListOnlineModel>, IPostList {

    lateinit var presenter: FavoriteListPresenter
    /**
     * Assigned only in onGetPostListSuccess, so reading it before the first result arrives throws
     * for an uninitialized lateinit.
     */
    lateinit var adapter: RecyclerViewArrayAdapter<PostListOnlineModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite)
        // Started before the request is sent, so the placeholder is showing while the list loads.
        startShimmerAnimation()
        getData()

        // The back arrow inside the included header closes this screen.
        findViewById<View>(R.id.header).findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        findViewById<View>(R.id.header).findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.favorites)
    }

    fun getData() {
        presenter = FavoriteListPresenter()
        // The view must be set before getFavList, so the presenter has somewhere to deliver the
        // result.
        presenter.view = this
        presenter.getFavList(SharedPreferences.getString(this, Constants.LOGIN_USER_ID))
    }

    override fun onGetPostListSuccess(response: Response<JsonArrayResponse<PostListOnlineModel>>) {
        val list = response.body()!!.list
        // Passing this as the listener routes row taps to onItemClick, and each success builds a
        // fresh adapter.
        adapter = RecyclerViewArrayAdapter<PostListOnlineModel>(list, this)
        findViewById<RecyclerView>(R.id.rView).adapter = adapter
        findViewById<RecyclerView>(R.id.rView).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in))
        stopShimmerAnimation()
    }

    override fun onItemClick(view: View, item: PostListOnlineModel) {
        val intent = Intent(this, NewsDetailActivity::class.java)
        // Only the post id is sent, and NewsDetailActivity reads it under the same INTENT_DATA
        // key.
        intent.putExtra(Constants.INTENT_DATA, item.id)
        startActivity(intent)
    }

    fun startShimmerAnimation() {
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).startShimmerAnimation()
    }

    fun stopShimmerAnimation() {
        // Stopping the animation alone leaves the placeholder on screen; setting it to GONE also
        // frees its layout space.
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).stopShimmerAnimation()
        findViewById<ShimmerFrameLayout>(R.id.shimmerContainer).visibility = View.GONE
    }
}
