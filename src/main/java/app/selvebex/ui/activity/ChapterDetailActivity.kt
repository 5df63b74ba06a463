/*
 * Shows the text of one section of an act and lets the reader step between sections, resize and
 * recolour the text, highlight passages, attach notes, email the text and open a feedback screen.
 * getData reads one of three intent bundles ("Bundle", "BookMark" or "Search"), fixes serialno,
 * the headings and the list position, and starts getSectionDetailAsync, which loads the section
 * from the local database. When content arrives, setData renders it in a TextView, or in a WebView
 * when it holds table rows, and getSavedData asks the presenter for stored highlights and notes,
 * which come back through onSaveActDetailResponse and are laid over the text as spans. Each new
 * highlight or note is added to listHightlightText or listHightlightNotesText, and the full set is
 * sent again by saveActDetail. position and size are shared by getData, the Previous and Next
 * handlers and setBtnVisibility.
 */
package app.selvebex.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.selvebex.R
import app.selvebex.api.JsonArrayResponse
import app.selvebex.api.JsonObjectResponse
import app.selvebex.database.SelveBexDatabase
import app.selvebex.databinding.ActivityChapterDetailBinding
import app.selvebex.interfaces.ISaveActDetail
import app.selvebex.models.ActSavedDetailModel
import app.selvebex.models.ActSavedModel
import app.selvebex.models.ChapterDetailModel
import app.selvebex.models.ChapterListModel
import app.selvebex.models.RequestBuilderSaveActDetail
import app.selvebex.models.SectionListModel
import app.selvebex.presenters.SaveActDetailPresenter
import app.selvebex.utils.AppUtils
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences

import java.util.ArrayList

import retrofit2.Response

class ChapterDetailActivity : BaseActivity(), View.OnClickListener, ISaveActDetail {

    var mlist = ArrayList<ChapterListModel>()
    private var isWebView = false
    /**
     * Index of the shown section in listSection or listSectionBookmark; it is read from the intent
     * only on the first load and is then moved by the Previous and Next buttons.
     */
    var position = 0
    lateinit var binding: ActivityChapterDetailBinding
    var serialno: String? = ""
    var sectionHeading: String? = ""
    var chapterID = ""
    var chapterName = ""
    var actId = ""
    var actName = ""
    /**
     * Length of whichever list getData loaded; it stays 0 for a searched section, so
     * setBtnVisibility hides both arrows.
     */
    private var size = 0
    private var listSection = ArrayList<SectionListModel>()
    private var listSectionBookmark = ArrayList<ActSavedModel>()
    /**
     * Set while a note dialog is showing, so tapping another note span does not stack a second
     * dialog.
     */
    var isOpenAlready = false
    lateinit var presenter: SaveActDetailPresenter

    var listHightlightText = ArrayList<RequestBuilderSaveActDetail.HighlightIndex>()
    var listHightlightNotesText = ArrayList<RequestBuilderSaveActDetail.Note>()

    /**
     * Text size in sp, kept between 10 and 48 in steps of 2 by textDecrement and textIncrement.
     */
    private var textSize = 16
    /**
     * Records which colour scheme changeBackground last applied: false is black on white, true is
     * white on black.
     */
    private var isBackgroundChange = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chapter_detail)
        init()
    }

    fun init() {
        val mAdView = binding.adView
        AppUtils.initAd(mAdView, this)
        getData(true)
        setBtnVisibility()
        // The presenter's view must be set before any content loads, because the async load calls
        // getSavedData, which reports back through this activity.
        presenter = SaveActDetailPresenter()
        presenter.view = this
        setSpannableString()
    }

    fun setSpannableString() {
        val textWithSpans = this@ChapterDetailActivity.getString(R.string.suggest_edit)
        val super_span = SpannableString(textWithSpans)
        val sizeSpan: RelativeSizeSpan = RelativeSizeSpan(0.6f)
        // Draws the first seven characters of the string at 60% size; the resource must have at
        // least seven characters or setSpan throws.
        super_span.setSpan(sizeSpan, 0, 7, 0)
        binding.btnSuggestEdit.text = super_span
    }

    fun getSavedData() {
        // Asks for the highlights and notes stored for this section and user; the reply arrives in
        // onSaveActDetailResponse.
        presenter.saveActDetail(serialno!!, SharedPreferences.getString(this, Constants.LOGIN_USER_ID))

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> onBackPressed()
            R.id.btnPrevious -> btnPreviousClick()
            R.id.btnNext -> btnNextClick()
            R.id.btnSave -> saveActDetail()
            R.id.ivChangeTheme -> changeBackground()
            R.id.ivNotes -> notes()
            R.id.ivHightlight -> highlightButtonClick()
            R.id.ivDictionary -> {
            }
            R.id.ivEmail -> sendEmail()
            R.id.ivDecrement ->textDecrement()
            R.id.ivIncrement ->textIncrement()
            R.id.btnSuggestEdit -> {
                // The feedback screen gets the breadcrumb title and the section id in a bundle
                // under the key "Bundle".
                val intent = Intent(this,SectionFeedbackActivity::class.java)
                val bundle = Bundle()
                bundle.putString("title","${binding.tvTitle.text}")
                bundle.putString("sectionId",serialno)
                intent.putExtra("Bundle",bundle)
                startActivity(intent)
            }
        }

    }

    private fun changeBackground() {
        if (isBackgroundChange) {
            isBackgroundChange = false
            binding.tvActsDetails.setBackgroundColor(resources.getColor(R.color.colorWhite))
            binding.tvActsDetails.setTextColor(resources.getColor(R.color.colorBlack))
        } else {
            isBackgroundChange = true
            binding.tvActsDetails.setTextColor(resources.getColor(R.color.colorWhite))
            binding.tvActsDetails.setBackgroundColor(resources.getColor(R.color.colorBlack))
        }
    }

    private fun sendEmail() {
        val sharingIntent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps.
        sharingIntent.data = Uri.parse("mailto:")
        sharingIntent.putExtra(Intent.EXTRA_TEXT,"${binding.tvActsDetails.text}")
        var heading = ""
        // The subject comes from whichever list was loaded, section headings from a chapter or
        // names from bookmarks; a searched section has no list and gives its own heading.
        if(listSection.size != 0) {
            heading = listSection[position].getHeading()!!
        } else if(listSectionBookmark.size != 0) {
            heading = listSectionBookmark[position].chapterName!!
        } else {
            heading = actName
        }
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT,heading)

        // Starting the intent only when an app can handle it avoids an ActivityNotFoundException
        // on devices with no email client.
        if(sharingIntent.resolveActivity(packageManager) != null){
            startActivity(sharingIntent)
        }
    }

    private fun textDecrement() {
        // From 16, three taps give 14, 12 and 10; a fourth does nothing because 10 is not greater
        // than 10.
        if(textSize >10) {
            textSize -= 2
            binding.tvActsDetails.setTextSize(COMPLEX_UNIT_SP, textSize.toFloat())
        }
    }

    private fun textIncrement() {
        // From 46 one tap gives 48, after which the size stops growing.
        if(textSize < 48) {
            textSize += 2
            binding.tvActsDetails.setTextSize(COMPLEX_UNIT_SP, textSize.toFloat())
        }
    }

    private fun notes() {
        var selectionStart = 0
        var selectionEnd: Int = binding.tvActsDetails.text.length
        // Without focus the range stays at the whole text, so a note then covers the entire
        // section whenever it has any text.
        if (binding.tvActsDetails.isFocused()) {
            val min = 0
            val start = binding.tvActsDetails.getSelectionStart()
            val end = binding.tvActsDetails.getSelectionEnd()
            // Taking min and max accepts a selection dragged backwards, so start 20 and end 5 give
            // the range 5 to 20; a missing selection reported as -1 clamps to 0 and gives an empty
            // range and the toast.
            selectionStart = Math.max(min, Math.min(start, end))
            selectionEnd = Math.max(min, Math.max(start, end))
        }


        if (binding.tvActsDetails.text.subSequence(selectionStart, selectionEnd)
                .toString().length > 0
        ) {
            referencetext(selectionStart,selectionEnd)
        } else {
            Toast.makeText(
                applicationContext, "Please Select text to add Notes",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun referencetext(start : Int, end: Int) {
        val alert: AlertDialog.Builder = AlertDialog.Builder(this@ChapterDetailActivity)
        alert.setTitle("Add Notes")
        alert.setMessage("Enter Notes")
        // Set an EditText view to get user input
        val input = EditText(this@ChapterDetailActivity)
        input.setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        alert.setView(input)

        // The positive button dismisses the dialog even when the input is empty; in that case only
        // the toast appears and nothing is stored.
        alert.setPositiveButton("Done", DialogInterface.OnClickListener { dialog, whichButton ->
            var noteModel = RequestBuilderSaveActDetail.Note()
            if (input.getText().toString().length > 0) {
                noteModel.setEndIndex(end)
                noteModel.setStartIndex(start)
                noteModel.setNoteText(input.getText().toString())
                listHightlightNotesText.add(noteModel)
                // highlightNotes rebuilds the text from a plain string, which drops the yellow
                // highlight spans, so each saved highlight is taken off the front of the list and
                // reapplied; hightlightText adds it back at the end, which keeps the order and
                // drops any range that no longer fits the text.
                highlightNotes()
                for (i in 0  until listHightlightText.size) {
                    hightlightText(listHightlightText.removeAt(0))
                }
                // The whole set of highlights and notes is sent, not only the new note.
                saveActDetail()
            } else {
                Toast.makeText(this@ChapterDetailActivity,"Enter Text", Toast.LENGTH_LONG).show()
            }
        })
        alert.show()
    }

    fun highlightNotes(){
        if(listHightlightNotesText.size > 0) {
            // Built from the plain string, so any earlier spans are discarded and only the note
            // spans are set here.
            val ss = SpannableString(binding.tvActsDetails.text.toString())
            listHightlightNotesText.forEach { hightLightResponse ->
                if (hightLightResponse.getEndIndex()!! <=
                    binding.tvActsDetails.text.toString().length &&
                    hightLightResponse.getEndIndex()!! > hightLightResponse.getStartIndex()!!
                ) {
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if(!isOpenAlready)
                            dialogTextDisplay("Note",hightLightResponse.getNoteText()!!)
                        }
                    }
                    ss.setSpan(
                        clickableSpan,
                        hightLightResponse.getStartIndex()!!,
                        hightLightResponse.getEndIndex()!!,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                binding.tvActsDetails.text = ss
                binding.tvActsDetails.linksClickable = true
                // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                binding.tvActsDetails.movementMethod = LinkMovementMethod.getInstance()
                binding.tvActsDetails.setText(ss, TextView.BufferType.SPANNABLE)
            }
        }
    }

    private fun getData(selectPage:Boolean) {
        // The header menu icon is reused as a white bookmark icon.
        binding.include.findViewById<AppCompatImageView>(R.id.ivMenu).visibility = View.VISIBLE
        binding.include.findViewById<AppCompatImageView>(R.id.ivMenu).setImageResource(R.drawable.ic_bookmark)
        binding.include.findViewById<AppCompatImageView>(R.id.ivMenu).setColorFilter(ContextCompat.getColor(this, R.color.colorWhite))
        // Clearing the text and both span lists first keeps a previous section's highlights and
        // notes from carrying over to the one being loaded.
        binding.tvActsDetails.text = ""
        listHightlightText.clear()
        listHightlightNotesText.clear()
        if (intent != null && intent.getBundleExtra("Bundle") != null) {
            val bundle = intent.getBundleExtra("Bundle")!!
            chapterID = "${bundle.getString("Chapter")}"
            chapterName = "${bundle.getString("chapterName")}"
            actId = "${bundle.getString("ActId")}"
            actName = "${bundle.getString("actName")}"
            listSection = bundle.getSerializable("section_list") as ArrayList<SectionListModel>

            size = listSection.size
           // selectPage is true only on the first load; Previous and Next pass false so the
           // position they just changed is kept.
           if(selectPage) position = bundle.getInt("position")
            if (listSection != null && listSection.size > position)
                serialno = this.listSection[position].getSection_Number()

            // A section number that is null or the literal text "null" makes the header fall back
            // to the act name with tags stripped by the lazy "<.*?>" pattern, so "<b>Act</b>"
            // becomes "Act".
            if (this@ChapterDetailActivity.listSection[position].getSection_Number() == null
                || this@ChapterDetailActivity.listSection[position].getSection_Number().equals("null")) {
                binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text =
                    bundle.getString("actName")?.replace("<.*?>".toRegex(), "")
            } else {
                binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text =
                    Html.fromHtml(listSection[position].getHeading())
               sectionHeading = listSection[position].getHeading()
            }

            // The chapter name is cut at its first "(": "Chapter II (Sections 5-9)" first becomes
            // "Chapter II (" and then "Chapter II ", which joins the act name and header into a
            // breadcrumb.
            binding.tvTitle.text = "${actName} ⟶ ${chapterName.replaceAfter("(","").replace("(","")} ⟶ ${binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text}"

            getSectionDetailAsync().execute()

        } else if (intent != null && intent.getBundleExtra("BookMark") != null){
            val bundle = intent.getBundleExtra("BookMark")!!
            chapterID = "${bundle.getString("Chapter")}"
            chapterName = "${bundle.getString("chapterName")}"
            actId = "${bundle.getString("ActId")}"
            actName = "${bundle.getString("actName")}"
            // Bookmarked sections come as saved records, so the section id and name are read from
            // sectionId and sectionName instead of the section fields.
            listSectionBookmark = bundle.getSerializable("section_list") as ArrayList<ActSavedModel>
            size = listSectionBookmark.size
            if(selectPage) position = bundle.getInt("position")
            if (listSectionBookmark != null && listSectionBookmark.size > position)
            serialno = "${this.listSectionBookmark[position].sectionId!!}"

            if (this@ChapterDetailActivity.listSectionBookmark[position].sectionId == null
                || this@ChapterDetailActivity.listSectionBookmark[position].sectionId.toString().equals("null")) {
                binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text =
                    bundle.getString("actName")?.replace("<.*?>".toRegex(), "")
            } else {
                binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text =
                    Html.fromHtml(listSectionBookmark[position].sectionName)
                sectionHeading = listSectionBookmark[position].sectionName
            }

            getSectionDetailAsync().execute()

        } else {
            // A searched section carries only an id and a name, so chapterID and actId keep
            // whatever values they already had and no list is loaded for paging.
            val bundle = intent.getBundleExtra("Search")!!
            serialno = bundle.getString("ActId")
            actName = "${bundle.getString("actName")}"
            binding.include.findViewById<TextView>(R.id.tvHeaderTitle).text = actName
            binding.btnNext.visibility = View.INVISIBLE
            binding.btnPrevious.visibility = View.INVISIBLE
            getSectionDetailAsync().execute()
        }
    }

    fun setData(data: String?) {
        // Skips rendering when the activity is closing, since the load finishes on the UI thread
        // after a delay.
        if (!isFinishing) {
            // Content holding both "<tr>" and "</tr>" is treated as a table and sent to the
            // WebView, because Html.fromHtml in a TextView does not lay out tables.
            if(isWebView || (data!!.contains("<tr>") && data.contains("</tr>"))) {
                binding.webview.visibility = View.VISIBLE
                binding.webview.settings.javaScriptEnabled = true
                // Wide viewport with overview mode fits the page to the screen width, and the zoom
                // controls let wide tables be enlarged.
                binding.webview.settings.useWideViewPort = true
                binding.webview.settings.loadWithOverviewMode = true
                binding.webview.settings.builtInZoomControls = true
                binding.webview.settings.defaultZoom = WebSettings.ZoomDensity.FAR

                // the content is handed to the WebView as the UTF-8 text it is stored as.
                // These replacements work on literal backslash sequences in the text, not on real
                // line-break characters.
                val update = data!!.replace("\\r\\n", "").replace("\\n", "")

                binding.webview.loadData(update, "text/html; charset=utf-8", "UTF-8")

            } else {
                binding.webview.visibility = View.GONE
                // The doubled escapes make a regex for a literal backslash-r-backslash-n sequence;
                // unlike the WebView path, lone backslash-n sequences are left in place here.
                binding.tvActsDetails.setText(Html.fromHtml(data!!.replace("\\\\r\\\\n".toRegex(), "")))
            }

        }
    }

    override fun onSaveActDetailSuccess(response: Response<JsonObjectResponse<RequestBuilderSaveActDetail>>) {

    }

    override fun onSaveActDetailResponse(response: Response<JsonObjectResponse<ActSavedDetailModel>>) {
        val list = response?.body()?.getResponse()?.getHighlightIndex()
        // Notes are applied before highlights because highlightNotes rebuilds the text without
        // spans, while hightlightText copies the spans already present and adds one more.
        listHightlightNotesText = response?.body()?.getResponse()?.getNote() as ArrayList<RequestBuilderSaveActDetail.Note>
        highlightNotes()
        // hightlightText refills listHightlightText, which getData cleared, so the list again
        // matches what the server holds.
        for (i in 0..list!!.size-1) {
            hightlightText(list[i])
        }
    }

    override fun onGetBookmarkResponse(response: Response<JsonArrayResponse<ActSavedModel>>) {

    }

    /**
     * Opens the database on the UI thread, runs the query in the background and closes the
     * database and renders on the UI thread, so the open always comes before the query and the
     * close after it.
     */
    private inner class getSectionDetailAsync() :
        AsyncTask<Void, Void, Void>() {
        var mSelveBexDatabase: SelveBexDatabase? = null
        var mBareActDetailData: ChapterDetailModel? = null
        override fun onPreExecute() {
            super.onPreExecute()
            binding.progressBar.visibility = View.VISIBLE
            mSelveBexDatabase = SelveBexDatabase.getInstance()
            mSelveBexDatabase!!.openDatabase()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            // Uses the actId, chapterID and serialno that getData set before starting the task.
            mBareActDetailData = mSelveBexDatabase!!.getSectionDetail(actId, chapterID, serialno)
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)

            binding.progressBar.visibility = View.GONE
            mSelveBexDatabase!!.closeDatabase()

            if (mBareActDetailData != null && !isFinishing) {
                if (mBareActDetailData?.getSecContent() != null) {
                    this@ChapterDetailActivity.setData(mBareActDetailData?.getSecContent())
                    // Saved spans are fetched only after the text is shown, since their indexes
                    // refer to the rendered text.
                    getSavedData()
                }
            }
        }

    }

    protected fun btnPreviousClick() {
        // getData reloads from the same intent bundle and shows the section at the new position.
        position--
        getData(false)
        setBtnVisibility()
    }

    protected fun btnNextClick() {
        position++
        getData(false)
        setBtnVisibility()
    }

    private fun setBtnVisibility() {
        // Next hides on the last section, or with no list as for a searched section, and Previous
        // on the first; size comes from the list read in getData.
        if (position + 1 >= size) binding.btnNext.visibility =
            View.INVISIBLE else binding.btnNext.visibility = View.VISIBLE
        if (position == 0) binding.btnPrevious.visibility =
            View.INVISIBLE else binding.btnPrevious.visibility = View.VISIBLE
    }


    fun highlightButtonClick() {
        var selectionStart = 0
        var selectionEnd: Int = binding.tvActsDetails.text.length
        if (binding.tvActsDetails.isFocused()) {
            val min = 0
            val start = binding.tvActsDetails.getSelectionStart()
            val end = binding.tvActsDetails.getSelectionEnd()
            selectionStart = Math.max(min, Math.min(start, end))
            selectionEnd = Math.max(min, Math.max(start, end))
        }


        // Same selection rules as notes(): without focus the whole text is highlighted, and an
        // empty range shows a toast instead.
        if (binding.tvActsDetails.text.subSequence(selectionStart, selectionEnd)
                .toString().length > 0
        ) {
            var selectTextModel = RequestBuilderSaveActDetail.HighlightIndex()
            selectTextModel.setStartIndex(selectionStart)
            selectTextModel.setEndIndex(selectionEnd)
            hightlightText(selectTextModel)
            saveActDetail()
        } else {
            val toastMsg = resources.getString(R.string.please_select_text_to_highlight)
            toast(toastMsg)
        }
    }

    fun hightlightText(selectTextModel: RequestBuilderSaveActDetail.HighlightIndex) {
        val start = selectTextModel.getStartIndex()!!
        val end = selectTextModel.getEndIndex()!!
        if (end <= binding.tvActsDetails.text.toString().length && end > start) {
            val WordtoSpan: Spannable =
                SpannableString(binding.tvActsDetails.text)
            WordtoSpan.setSpan(
                BackgroundColorSpan(resources.getColor(R.color.colorYellow)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvActsDetails.text = WordtoSpan
            // Only ranges that pass the bounds check are recorded, so an out-of-range entry
            // disappears from the list and from the next save.
            listHightlightText.add(selectTextModel)
        }
    }

    fun saveActDetail() {
        var saveActDetail = RequestBuilderSaveActDetail()
        saveActDetail.setUserId(SharedPreferences.getString(this, Constants.LOGIN_USER_ID))
        saveActDetail.setActId(actId)
        saveActDetail.setActName(actName)
        saveActDetail.setChapterId(chapterID)
        saveActDetail.setChapterName(chapterName)
        saveActDetail.setSectionId(serialno)
        saveActDetail.setSectionName(sectionHeading)
        // The full lists are sent on every save, so the server copy is replaced with the current
        // state; the reply goes to onSaveActDetailSuccess.
        saveActDetail.setHighlightIndex(listHightlightText)
        saveActDetail.setNote(listHightlightNotesText)
        presenter.saveActDetail(saveActDetail)
    }

    fun dialogTextDisplay(header: String,text: String) {
        isOpenAlready = true
        val alert: AlertDialog.Builder = AlertDialog.Builder(this@ChapterDetailActivity)
        alert.setTitle(header)
        alert.setMessage(text)
        // Not cancelable, so the only way to close the dialog is the Close button, which is also
        // the only place isOpenAlready is cleared.
        alert.setCancelable(false)
        alert.setPositiveButton("Close", DialogInterface.OnClickListener { dialog, whichButton ->
            isOpenAlready = false
        })
        alert.show()
    }
}
