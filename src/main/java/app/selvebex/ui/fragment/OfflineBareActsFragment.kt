/*
 * Shows the offline list of bare acts read from the local SelveBexDatabase, with a shimmer
 * placeholder until the data is ready. onViewCreated starts the shimmer and an AsyncTask that
 * opens the database on the main thread, reads the rows in the background, then closes the
 * database and, if the fragment is still visible, builds the adapter from a reordered copy of the
 * rows. The host HomeActivity's search field drives the adapter's filter. Tapping a row opens
 * OfflineSectionListActivity with the chosen model passed in a bundle.
 */
package app.selvebex.ui.fragment

import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.database.SelveBexDatabase
import app.selvebex.databinding.FragmentOfflineBareActsBinding
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.BareActsOfflineModel
import app.selvebex.ui.activity.HomeActivity
import app.selvebex.ui.activity.OfflineSectionListActivity
import app.selvebex.utils.Constants
import java.util.ArrayList

class OfflineBareActsFragment : Fragment(), OnItemClickListener<BareActsOfflineModel> {

    /**
     * Backing list given to the adapter; each load clears and refills this same instance instead
     * of replacing it.
     */
    var list = ArrayList<BareActsOfflineModel>()
    /**
     * Assigned only when a load finishes, so the search and reset paths check isInitialized before
     * they use it.
     */
    lateinit var adapter: RecyclerViewArrayAdapter<BareActsOfflineModel>
    lateinit var binding: FragmentOfflineBareActsBinding
    var mHandler: Handler = Handler()
    /**
     * Stays true until the first delayed shimmer stop runs; every later stop swaps the views at
     * once.
     */
    var isFirstTime = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offline_bare_acts, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startShimmerAnimation()
        getOfflineBareActsAsync().execute()

        (activity as HomeActivity?)?.binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Text typed before the load finishes does nothing, because the adapter does not
                // exist yet.
                if (s.toString().isNotEmpty()) {
                    if (::adapter.isInitialized)
                        adapter.filter.filter(s)
                } else {
                    resetRecords()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    fun startShimmerAnimation() {
        binding.shimmerContainer.startShimmerAnimation()
    }

    fun stopShimmerAnimation() {


        // On the first load, the swap from shimmer to list waits Constants.SHIMMER_ANIMATION
        // milliseconds on mHandler, so the placeholder stays on screen that long after the data
        // arrives.
        if (isFirstTime) {
            mHandler.postDelayed({
                isFirstTime = false
                binding.shimmerContainer.stopShimmerAnimation()
                binding.shimmerContainer.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE

            }, Constants.SHIMMER_ANIMATION)
        } else {
            binding.shimmerContainer.stopShimmerAnimation()
            binding.shimmerContainer.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * The model goes into a Bundle under Constants.INTENT_DATA, and that bundle goes into the
     * intent under Constants.INTENT_BUNDLE, so the receiving activity has to unwrap both keys.
     */
    override fun onItemClick(view: View, model: BareActsOfflineModel) {

        val intent = Intent(activity, OfflineSectionListActivity::class.java)
        val bundle = Bundle()

        bundle.putSerializable(Constants.INTENT_DATA, model)
        intent.putExtra(Constants.INTENT_BUNDLE, bundle)
        startActivity(intent)
    }

    /**
     * Clears the current query by filtering with an empty one, and does nothing before the adapter
     * exists.
     */
    fun resetRecords() {

        if (::adapter.isInitialized)
            adapter.filter.filter("")
    }

    /**
     * Declared as an inner class so its callbacks can reach the fragment's binding, list and
     * adapter.
     */
    private inner class getOfflineBareActsAsync : AsyncTask<Void, Void, Void>() {

        internal var innerList: ArrayList<BareActsOfflineModel>? = null
        internal var mSelveBexDatabase: SelveBexDatabase? = null

        override fun onPreExecute() {
            super.onPreExecute()

            // Opened on the main thread before the background read, and closed in onPostExecute.
            mSelveBexDatabase = SelveBexDatabase.getInstance()
            mSelveBexDatabase?.openDatabase()
        }

        override fun doInBackground(vararg voids: Void): Void? {
            // Only this read runs off the main thread; innerList stays null if there is no
            // database instance.
            innerList = mSelveBexDatabase?.getOfflineBareActsList()
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // The database is closed before the visibility check, so the connection is released
            // even when the result is discarded.
            mSelveBexDatabase?.closeDatabase()

            // If the fragment is no longer visible, the rows are dropped and the shimmer is left
            // running.
            if (!isVisible)
                return

            // A null result skips building the adapter but still stops the shimmer, which shows
            // the recycler view with no adapter.
            if (innerList != null) {
                list.clear()
                list.addAll(alterList(innerList!!))
                adapter = RecyclerViewArrayAdapter(list, this@OfflineBareActsFragment)
                adapter.setFragment(this@OfflineBareActsFragment)
                binding.recyclerView.adapter = adapter
            }

            stopShimmerAnimation()
        }

        /**
         * Returns a new list and leaves innerList unchanged. Rows with a null actCode are dropped,
         * and rows whose code is one of the ten pinned codes are removed. Ten new models for those
         * codes are then inserted at indices 0 to 9 in a fixed order. For example, database codes
         * 192, 300, 163, 301 become 192, 163, 160, 183, 162, 219, 164, 161, 198, 217, 300, 301.
         * Pinned entries appear even when the database lacks them, and they carry only a code and
         * a name.
         */
        private fun alterList(innerList: ArrayList<BareActsOfflineModel>): ArrayList<BareActsOfflineModel> {
            val list = ArrayList<BareActsOfflineModel>()


            for (model in innerList)
                if (model.actCode != null) {
                    // Codes are compared as exact strings, so a stored code with spaces or other
                    // extra characters would not match and would keep its database position.
                    if (!"192,163,160,183,162,219,164,161,198,217".split(",").contains(model.actCode!!)) {
                        list.add(model)
                    }
                }

            // Pinned acts shown at the top of the list
            var model = BareActsOfflineModel()
            model.actCode = "192"
            model.actname = "Indian Penal Code, 1860 (IPC)"
            list.add(0, model)

            model = BareActsOfflineModel()
            model.actCode = "163"
            model.actname = "Indian Evidence Act, 1872"
            list.add(1, model)

            model = BareActsOfflineModel()
            model.actCode = "160"
            model.actname = "Code of Civil Procedure, 1908 (CPC)"
            list.add(2, model)

            model = BareActsOfflineModel()
            model.actCode = "183"
            model.actname = "Criminal Procedure Code, 1973 (CrPC)"
            list.add(3, model)

            model = BareActsOfflineModel()
            model.actCode = "162"
            model.actname = "Indian Contract Act, 1872"
            list.add(4, model)

            model = BareActsOfflineModel()
            model.actCode = "219"
            model.actname = "Transfer of Property Act, 1882"
            list.add(5, model)

            model = BareActsOfflineModel()
            model.actCode = "164"
            model.actname = "Negotiable Instruments Act, 1881 (NI Act)"
            list.add(6, model)

            model = BareActsOfflineModel()
            model.actCode = "161"
            model.actname = "Constitution of India, 1949"
            list.add(7, model)

            model = BareActsOfflineModel()
            model.actCode = "198"
            model.actname = "Limitation Act, 1963"
            list.add(8, model)

            model = BareActsOfflineModel()
            model.actCode = "217"
            model.actname = "Protection of Women From Domestic Violence Act, 2005"
            list.add(9, model)

            return list
        }
    }
}
