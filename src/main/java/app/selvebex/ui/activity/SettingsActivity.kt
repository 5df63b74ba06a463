/*
 * Settings screen with a reorderable tab list and a notification switch. The tabs come from the
 * JSON list stored under TABS_LIST and are shown through RecyclerViewArrayAdapter, with an
 * ItemTouchHelper that lets rows be dragged; the adapter calls tabPositionChange after each saved
 * move. The switch sends 1 or 0 to SettingsPresenter together with the stored user id, and the
 * local USER_NOTIFICATION_STATUS changes only when the presenter reports success.
 */
package app.selvebex.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper

import app.selvebex.R
import app.selvebex.adapter.RecyclerViewArrayAdapter
import app.selvebex.api.JsonObjectResponse
import app.selvebex.callbacks.ItemMoveCallback
import app.selvebex.databinding.ActivitySettingsBinding
import app.selvebex.interfaces.ISettingsInterface
import app.selvebex.interfaces.OnItemClickListener
import app.selvebex.models.RequestBuilderAuth
import app.selvebex.models.RequestBuilderSettings
import app.selvebex.models.TabsModel
import app.selvebex.presenters.SettingsPresenter
import app.selvebex.utils.Constants
import app.selvebex.utils.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import retrofit2.Response

class SettingsActivity : BaseActivity(), ISettingsInterface, OnItemClickListener<TabsModel> {

    lateinit var binding: ActivitySettingsBinding
    lateinit var presenter: SettingsPresenter
    lateinit var adapter: RecyclerViewArrayAdapter<TabsModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        presenter = SettingsPresenter()
        presenter.view = this
        // The header is an included layout, so its title is looked up by id; the safe call skips
        // the write if the view is absent.
        binding.include.findViewById<TextView>(R.id.tvHeaderTitle)?.text = getString(R.string.settings)

        // The TypeToken keeps the element type, which a plain class argument would lose to
        // erasure, so each entry becomes a TabsModel.
        val tabs: ArrayList<TabsModel> = Gson().fromJson<ArrayList<TabsModel>>(SharedPreferences.getString(this, Constants.TABS_LIST), object : TypeToken<ArrayList<TabsModel>>() {}.type)
        adapter = RecyclerViewArrayAdapter(tabs, this)
        adapter.setActivity(this)
        binding.rView.adapter = adapter
        // Dragging works through ItemMoveCallback, which moves rows in the adapter.
        ItemTouchHelper(ItemMoveCallback(adapter)).attachToRecyclerView(binding.rView)

        // Only a stored 1 shows the switch on; any other value shows it off. The state is set
        // before the listener is attached, so this initial set sends no request.
        binding.switchNotification.isChecked = SharedPreferences.getInt(this, Constants.USER_NOTIFICATION_STATUS) == 1
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            val settings = RequestBuilderSettings()
            settings.userId = SharedPreferences.getString(this, Constants.LOGIN_USER_ID)
            settings.notificationStatus = if (isChecked) 1 else 0
            // The user id is read from preferences at toggle time; it is the value stored at
            // login.
            presenter.updateNotificationStatus(settings)
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            // Only the back arrow is handled; clicks from any other view id do nothing.
            R.id.ivBack -> finish()
        }
    }

    // Called by the adapter after each saved drag step
    fun tabPositionChange() {
        // The result is set, not returned: it takes effect when this screen finishes, telling a
        // caller that started it for a result that the tab order changed.
        setResult(RESULT_OK)
    }

    override fun onUpdateNotificationSuccess(response: Response<JsonObjectResponse<RequestBuilderAuth>>) {
        // The switch is read again here, so the stored value follows what the switch shows when
        // the reply arrives.
        SharedPreferences.putInt(this, Constants.USER_NOTIFICATION_STATUS, if (binding.switchNotification.isChecked) 1 else 0)
    }

    override fun onItemClick(view: View, item: TabsModel) {
        // tab rows have no click action
    }
}
