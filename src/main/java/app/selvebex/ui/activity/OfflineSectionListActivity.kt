/*
 * Shows an act's chapters as expandable groups and loads each chapter's sections from the local
 * database when its group is expanded. init reads the act from the launching intent's bundle,
 * binds the adapter to the shared listParent and listChild collections and starts a background
 * chapter load. That load reorders the chapters and seeds an empty child list for each group index
 * before the adapter is notified. Expanding a group starts a second task that replaces that
 * group's child list, and tapping a section, or expanding a chapter that has no sections, opens
 * ChapterDetailActivity with the same set of bundle keys.
 */
package app.selvebex.ui.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import app.selvebex.R
import app.selvebex.adapter.ExpandableListAdapter
import app.selvebex.database.SelveBexDatabase
import app.selvebex.databinding.ActivityOfflineSectionListBinding
import app.selvebex.models.BareActsOfflineModel
import app.selvebex.models.ChapterListModel
import app.selvebex.models.SectionListModel
import app.selvebex.utils.Constants

class OfflineSectionListActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: ActivityOfflineSectionListBinding
    lateinit var adapter: ExpandableListAdapter
    /**
     * The adapter holds these same instances, so later additions show up once notifyDataSetChanged
     * is called.
     */
    var listParent: ArrayList<ChapterListModel> = ArrayList()
    /**
     * Keyed by group position, so keys must follow the final order of listParent rather than the
     * database order.
     */
    var listChild = HashMap<Int,ArrayList<SectionListModel>>()
    var ActId : String? = ""
    var actName : String? = ""
    lateinit var intentBundle: BareActsOfflineModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_offline_section_list
        )

        init()
    }

    fun init(){
        if(intent.getBundleExtra(Constants.INTENT_BUNDLE)!=null){
            // Reads the INTENT_DATA entry of the INTENT_BUNDLE extra and casts it to
            // BareActsOfflineModel, which supplies the act code and name used below.
            intentBundle = intent.getBundleExtra(Constants.INTENT_BUNDLE)!!.get(Constants.INTENT_DATA) as BareActsOfflineModel
            binding.header.findViewById<TextView>(R.id.tvHeaderTitle).text = intentBundle.actname
            binding.header.findViewById<AppCompatImageView>(R.id.ivSearch).visibility =(View.VISIBLE)
        }
        adapter = ExpandableListAdapter(this,listParent,listChild)
        binding.expandListView.setAdapter(adapter)
        binding.expandListView.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener{
            override fun onGroupExpand(groupPosition: Int) {
                // Each expansion, including expanding the same group again, runs a fresh query for
                // the chapter number of the group at that position.
                getSectionListAsync(
                    listParent.get(groupPosition).chapterNumber,groupPosition
                ).execute()
            }

        });
        binding.expandListView.setOnChildClickListener(object : ExpandableListView.OnChildClickListener{
            override fun onChildClick(
                parent: ExpandableListView?,
                v: View?,
                groupPosition: Int,
                childPosition: Int,
                id: Long
            ): Boolean {
                // Passes the whole section list of the tapped group together with the child
                // position, so the detail screen receives every section of the chapter plus the
                // one chosen.
                val i = Intent(this@OfflineSectionListActivity, ChapterDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Chapter", listParent[groupPosition].chapterNumber)
                bundle.putString("ActId", ActId)
                bundle.putInt("position", childPosition)
                bundle.putSerializable(
                    "section_list",
                    listChild.get(groupPosition)
                )
                bundle.putString("actName", actName)
                bundle.putString("chapterName", listParent.get(groupPosition).heading)
                i.putExtra("Bundle", bundle)
                startActivity(i)
                // Returning false means the click is not reported as handled.
                return false
            }

        })
        // Assigned after the listeners are registered; the listeners read ActId and actName only
        // when they fire, so they see these values.
        ActId=intentBundle.actCode
        actName = intentBundle.actname
        if(ActId!=null) {
            getChapterListAsync().execute()
        }
    }

    /**
     * Opens the database on the UI thread in onPreExecute, queries in doInBackground and closes
     * the database in onPostExecute.
     */
    private inner class getChapterListAsync : AsyncTask<Void, Void, Void>() {
        lateinit var chapterList :  ArrayList<ChapterListModel>
        var mSelveBexDatabase: SelveBexDatabase? = null
        override fun onPreExecute() {
            super.onPreExecute()
            mSelveBexDatabase = SelveBexDatabase.getInstance()
            mSelveBexDatabase!!.openDatabase()
        }

        override fun doInBackground(vararg params: Void?): Void? {

            chapterList  = mSelveBexDatabase!!.getChapterList(ActId)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // The database opened in onPreExecute is closed whether or not the results are used.
            mSelveBexDatabase!!.closeDatabase()
            // Results are dropped if the activity is finishing.
            if (!isFinishing) {
                if (chapterList != null) {
                    // Reordering happens before addAll, so the listChild keys seeded inside
                    // alterChapterList line up with the group positions the adapter will show.
                    alterChapterList(chapterList)
                    listParent.addAll(chapterList!!)
                    adapter.notifyDataSetChanged()

                }

            }
        }
    }

    // Moves "Bare Acts" chapters (and, for CPC1908, the first chapter) to the end,
    // then prepares an empty child list for every chapter.
    private fun alterChapterList(chapterList: ArrayList<ChapterListModel>) {
        // The loop walks a copy, so moving one chapter to the end does not skip the next one.
        for (chapterListModel in ArrayList(chapterList)) {
            if (chapterListModel.chapterNumber
                    .equals("Bare Acts")
            ) {
                chapterList.remove(chapterListModel)
                chapterList.add(chapterListModel)
            }
        }
        // For CPC1908 the current first chapter is rebuilt as a new model with the same number,
        // heading and selection, then moved to the end. For example, [Bare Acts, 1, 2] first
        // becomes [1, 2, Bare Acts], then [2, Bare Acts, 1].
        if (ActId.equals("CPC1908", ignoreCase = true)) {
            val newChapter = ChapterListModel()
            newChapter.chapterNumber = chapterList[0].chapterNumber
            newChapter.heading = chapterList[0].heading
            newChapter.isSelected = chapterList[0].isSelected
            chapterList.removeAt(0)
            chapterList.add(newChapter)


        }
        // Three chapters give the keys 0, 1 and 2, each holding an empty list until its group is
        // expanded.
        for (idx in chapterList.indices) {
            listChild[idx] = ArrayList<SectionListModel>()
        }
    }

    /**
     * Captures the chapter number and group position at expansion time, so the result is stored
     * under the group that was expanded.
     */
    private inner class getSectionListAsync(chapter_no: String?, groupPosition: Int) :
        AsyncTask<Void, Void, Void>() {
        var mSelveBexDatabase: SelveBexDatabase? = null
        var sectionList :  ArrayList<SectionListModel> = ArrayList()
        var chapterNo: String? = chapter_no
        var parentPosition: Int = groupPosition

        override fun onPreExecute() {
            super.onPreExecute()
            mSelveBexDatabase = SelveBexDatabase.getInstance()
            mSelveBexDatabase!!.openDatabase()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            // Replaces the empty default list with the query result for this chapter number.
            sectionList  = mSelveBexDatabase!!.getSectionList(chapterNo)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (sectionList != null) {
                // Overwrites the empty placeholder seeded by alterChapterList for this group.
                listChild[parentPosition] = sectionList
                mSelveBexDatabase!!.closeDatabase()
                adapter.notifyDataSetChanged()

            }

            // A chapter without sections opens its detail page directly
            if (sectionList.size == 0) {
                // Builds a one-entry list from the chapter's own number and heading, so the detail
                // screen gets the same bundle shape as a section tap, with position 0.
                val tmpList: ArrayList<SectionListModel> = ArrayList()
                val sectionListModel = SectionListModel()
                sectionListModel.section_Number = listParent[parentPosition].chapterNumber
                sectionListModel.chapterHeading = ""
                sectionListModel.heading = listParent[parentPosition].heading
                tmpList.add(sectionListModel)
                val i = Intent(this@OfflineSectionListActivity, ChapterDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Chapter", listParent[parentPosition].chapterNumber)
                bundle.putString("ActId", ActId)
                bundle.putInt("position", 0)
                bundle.putSerializable("section_list", tmpList)
                bundle.putString("actName", actName)
                bundle.putString("chapterName", listParent[parentPosition].heading)
                i.putExtra("Bundle", bundle)
                startActivity(i)
            }
        }
    }

    /**
     * The search icon opens SearchResultsActivity with no extras, and the back icon uses the
     * default back handling.
     */
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.ivSearch -> {
                startActivity(Intent(this, SearchResultsActivity::class.java))
            }
            R.id.ivBack -> {
                onBackPressed()
            }
        }

    }
}
