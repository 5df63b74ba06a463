/*
 * Fills an ExpandableListView in offline mode with chapters as groups and their sections as
 * children. A group comes from _listDataHeader by position, and its children come from
 * _listDataChild under the same position used as a map key, so the map needs an entry for every
 * header index. Both row kinds reuse convertView when it is given and alternate their background
 * colour by position parity. Group headings are drawn as spannable text, with everything from the
 * first line break onward coloured red.
 */
package app.selvebex.adapter

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

import app.selvebex.R
import app.selvebex.models.ChapterListModel
import app.selvebex.models.SectionListModel

import java.util.ArrayList
import java.util.HashMap

/**
 * @Adapter for section list in offline mode
 */

class ExpandableListAdapter(private val _context: Context,
        var _listDataHeader: ArrayList<ChapterListModel>? = null,
        var _listDataChild: HashMap<Int, ArrayList<SectionListModel>>? = null) : BaseExpandableListAdapter() {


    override fun getChild(groupPosition: Int, childPosititon: Int): SectionListModel {

        // Throws if the map is null or has no entry for this group position.
        return this._listDataChild!![groupPosition]!![childPosititon]
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Positions serve as ids; hasStableIds returns false, so they are not relied on across
        // data changes.
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int,
            isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        // The cast throws if the section heading is null.
        val childText = getChild(groupPosition, childPosition).heading as String
        var convertViewInternal: View? = convertView
        if (convertViewInternal == null) {
            val infalInflater =
                    this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated without a parent, so the item layout's root layout params are not applied.
            convertViewInternal = infalInflater.inflate(R.layout.item_offline_section_list_child, null)
        }

        // Parity restarts in each group: child 0 gets the background colour, child 1 gets white,
        // child 2 the background colour again.
        if (childPosition.rem(2) == 1) {
            convertViewInternal!!.setBackgroundColor(convertViewInternal.resources.getColor(R.color.colorWhite))
        } else {
            convertViewInternal!!.setBackgroundColor(convertViewInternal.resources.getColor(R.color.colorBackground))
        }

        // The TextView is looked up on every bind because no view holder is kept.
        val txtListChild = convertViewInternal.findViewById<TextView>(R.id.tvChild)
        txtListChild.text = childText

        return convertViewInternal
    }


    override fun getChildrenCount(groupPosition: Int): Int {
        // Throws like getChild when the map or the group's entry is missing.
        return this._listDataChild!![groupPosition]!!.size
    }


    override fun getGroup(groupPosition: Int): ChapterListModel? {
        // Returns null if the header list is null, but getGroupView's String cast then throws.
        return this._listDataHeader?.get(groupPosition)
    }

    override fun getGroupCount(): Int {
        return this._listDataHeader!!.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }


    override fun getGroupView(groupPosition: Int, isExpanded: Boolean,
            convertView: View?, parent: ViewGroup): View {
        val headerTitle = getGroup(groupPosition)?.heading as String
        var convertViewInternal: View? = convertView
        if (convertViewInternal == null) {
            val infalInflater =
                    this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertViewInternal = infalInflater.inflate(R.layout.item_offline_section_list_group, null)
        }

        if (groupPosition.rem(2) == 1) {
            convertViewInternal!!.setBackgroundColor(convertViewInternal.resources.getColor(R.color.colorWhite))
        } else {
            convertViewInternal!!.setBackgroundColor(convertViewInternal.resources.getColor(R.color.colorBackground))
        }
        val lblListHeader = convertViewInternal.findViewById<TextView>(R.id.tvParent)
        val sb = SpannableStringBuilder()
        val title = SpannableString(headerTitle)
        // Worked example: "Chapter 1\nRepealed" gives index 9 and length 18, so the red span
        // covers the newline and "Repealed".
        val index = headerTitle.indexOf("\n")
        val length: Int = headerTitle.length
        // text from the line break onwards is shown in red
        if (index >= 0) {
            title.setSpan(ForegroundColorSpan(convertViewInternal.resources.getColor(R.color.colorRed)), index,
                    length, 0)
        }




        sb.append(title)

        // The SPANNABLE buffer type keeps the colour span in the displayed text.
        lblListHeader.setText(sb, TextView.BufferType.SPANNABLE)
        return convertViewInternal
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Every child is selectable, so child click listeners receive each tap.
        return true
    }

}
