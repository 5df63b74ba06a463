/*
 * Lets the user search every section loaded from the local SelveBex database. onCreate installs a
 * text watcher and starts getSectionListAsync, which opens the database and reads all sections off
 * the main thread. It then builds the RecyclerViewArrayAdapter, closes the database and re-applies
 * any text already typed. Until that adapter exists, typing is ignored. Each later keystroke
 * filters the adapter, clearing the field applies an empty filter, and tapping a result opens
 * ChapterDetailActivity for that section.
 */
package app.selvebex.ui.activity

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.database.SelveBexDatabase
import app.selvebex.databinding.ActivitySearchResultsBinding
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.SectionListModel

class SearchResultsActivity : BaseActivity(), OnItemClickListener<SectionListModel> {

    lateinit var adapter: RecyclerViewArrayAdapter<SectionListModel>

    lateinit var binding: ActivitySearchResultsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_results)
        binding.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The adapter is only assigned in onPostExecute, which filters by what was typed
                // before the load finished.
                if (!this@SearchResultsActivity::adapter.isInitialized) return
                if (s.toString().length > 0) {
                    adapter.getFilter().filter(s)
                } else {
                    resetRecords()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        getSectionListAsync().execute()
    }

    /**
     * Passes the section number under the key ActId and the heading under actName, inside a bundle
     * stored as the Search extra.
     */
    override fun onItemClick(view: View, item: SectionListModel) {
        val intent = Intent(this, ChapterDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("ActId", item.section_Number)
        bundle.putString("actName", item.heading)
        intent.putExtra("Search", bundle)
        startActivity(intent)
    }

    /**
     * Called when the search text becomes empty; it relies on the adapter already being
     * initialized, which the watcher checks before calling it.
     */
    fun resetRecords() {
        adapter.filter.filter("")
    }

    private inner class getSectionListAsync : AsyncTask<Void?, Void?, Void?>() {
        var mSelveBexDatabase: SelveBexDatabase? = null
        var sectionList: ArrayList<SectionListModel> = ArrayList()

        override fun onPreExecute() {
            super.onPreExecute()
            // The database is opened on the main thread before the background load, and it is
            // closed in onPostExecute once the list has been handed to the adapter.
            mSelveBexDatabase = SelveBexDatabase.getInstance()
            mSelveBexDatabase!!.openDatabase()
        }

        protected override fun doInBackground(vararg params: Void?): Void? {
            sectionList = mSelveBexDatabase!!.getAllSectionList()

            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (sectionList != null) {
                adapter = RecyclerViewArrayAdapter<SectionListModel>(sectionList, this@SearchResultsActivity)
                binding.recyclerView.adapter = adapter
                mSelveBexDatabase!!.closeDatabase()
                adapter.notifyDataSetChanged()
                // Catches text typed while the load was running, because the watcher returned
                // early for those keystrokes.
                if (binding.etSearch.text.isNotEmpty()) adapter.filter.filter(binding.etSearch.text)
            }
        }
    }
}
