/*
 * Collects a free-text suggestion about one section and posts it through PostDetailPresenter. init
 * fills the header and title and reads the section id from the Bundle extra, creating the
 * presenter only when that extra exists. Submitting with text builds a SectionFeedbackReqModel and
 * sends it when online. onSectionFeedbackSuccess shows a toast and closes the screen.
 */
package app.selvebex.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.selvebex.R
import app.selvebex.api.BaseResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.databinding.ActivitySectionFeedbackBinding
import app.selvebex.interfaces.IPostDetail
import app.selvebex.models.PostDetailModel
import app.selvebex.models.SectionFeedbackReqModel
import app.selvebex.presenters.PostDetailPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences
import retrofit2.Response

class SectionFeedbackActivity : BaseActivity(), IPostDetail, View.OnClickListener {

    lateinit var binding: ActivitySectionFeedbackBinding
    var title: String = ""
    var sectionId: String = ""
    lateinit var presenter: PostDetailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_section_feedback)
        init()
    }

    fun init() {
        binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text = Constants.SECTION_SUGGESTION
        if (intent != null && intent.getBundleExtra("Bundle") != null) {
            val bundle = intent.getBundleExtra("Bundle")!!
            binding.tvTitle.text = bundle.getString("title").toString()
            // Calling toString() on a missing key yields the text "null" rather than a null value,
            // so sectionId always holds a string.
            sectionId = bundle.getString("sectionId").toString()
            presenter = PostDetailPresenter()
            presenter.view = this
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBack -> {
                onBackPressed()
            }
            R.id.btnSubmit -> {
                if (binding.etFeedback.text.toString().length > 0) {
                    val mRequest = SectionFeedbackReqModel()
                    mRequest.userId = SharedPreferences.getString(this, Constants.LOGIN_USER_ID)
                    mRequest.actId = sectionId
                    mRequest.actName = binding.tvTitle.text.toString().replace("\u27f6", "/")
                    mRequest.content = binding.etFeedback.text.toString()
                    // When offline, the tap does nothing: no request is sent and no message is
                    // shown.
                    if (AppUtils.isOnline(this)) {
                        presenter.sectionFeedback(mRequest)
                    }
                } else {
                    toast("Please enter your suggestion")
                }
            }
        }
    }

    override fun onSectionFeedbackSuccess(response: Response<BaseResponse>) {
        toast("Your suggestion submit successfully")
        onBackPressed()
    }

    /**
     * Required by IPostDetail; this screen takes no action on favorite or post-detail results.
     */
    override fun onFavoriteSuccess(response: Response<BaseResponse>) {
    }

    override fun onGetPostDetailSuccess(response: Response<JsonObjectResponse<PostDetailModel>>) {
    }
}
