/*
 * Binding adapters that layouts attach through custom bind: attributes to set fonts, load images
 * with Glide, render HTML, reformat date strings and fill a FlexboxLayout with coloured category
 * or tag chips. The two list adapters clear the layout and hand each item to createChips, which
 * builds a styled TextView whose click starts CategoryPostListActivity with a path and a title.
 * The adapters sit in a companion object and are marked JvmStatic so the generated binding code
 * can call them statically; none of them keep state between calls.
 */
package com.symetec.binding

import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import app.selvebex.R
import app.selvebex.models.PostDetailModel
import app.selvebex.ui.activity.CategoryPostListActivity
import app.selvebex.utils.Constants
import app.selvebex.utils.StringUtility

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

import java.text.ParseException
import java.text.SimpleDateFormat

class DataBindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter("bind:font")
        fun setFont(textView: TextView, fontId: Int)  {
            textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), fontId))
        }

        @JvmStatic
        @BindingAdapter("bind:url", "bind:placeholder")
        fun imageLoaderWithPlaceHolder(imageView: ImageView, imageUrl: String?, drawable: Drawable) {
            // An invalid URL starts no load; any earlier load into the view is dropped and the
            // placeholder shown.
            if (StringUtility.validateUrl(imageUrl)) {
                Glide.with(imageView.context).load(imageUrl).placeholder(drawable).into(imageView)
            } else {
                Glide.with(imageView.context).clear(imageView)
                imageView.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        @BindingAdapter("bind:htmlText")
        fun setHtmlText(textView: TextView, htmlText: String?) {
            htmlText?.let { textView.setText(Html.fromHtml(it)) }
        }

        @JvmStatic
        @BindingAdapter("bind:flexboxCategoryItems")
        fun setCategoryItems(flexboxlayout: FlexboxLayout, flexboxItems: List<PostDetailModel.Category?>?) {
            val blackColor = flexboxlayout.context.resources.getColor(R.color.colorBlack)
            val redColor = flexboxlayout.context.resources.getColor(R.color.colorRed)

            // A null list leaves the current chips in place. A non-null list replaces them,
            // colouring even indexes red and odd ones black, so the first chip is red.
            flexboxItems?.let {
                flexboxlayout.removeAllViews()
                for (i in 0 until it.size) {
                    val chipColor = if (i % 2 == 0) redColor else blackColor
                    createChips(flexboxlayout, it[i], null, chipColor)
                }
            }
        }

        /**
         * The category wins when both items are given. If the category is null, the tag and its
         * title must be non-null, and a null title on the chosen item throws at the !! operator.
         */
        fun createChips(flexboxlayout: FlexboxLayout, categoryItem: PostDetailModel.Category?, tagItem: PostDetailModel.Tag?, chipColor: Int) {
            (if (categoryItem != null) categoryItem.title!! else tagItem!!.title!!).let {
                val view = TextView(flexboxlayout.context)
                view.text = it
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                view.gravity = Gravity.CENTER
                view.setTextColor(flexboxlayout.context.resources.getColor(R.color.colorWhite))
                val shape = GradientDrawable()
                shape.cornerRadius = 5f
                shape.setColor(chipColor)
                view.background = shape
                // Padding, margins and corner radius are raw pixel values, so unlike the sp text
                // size they are not scaled for screen density.
                view.setPadding(15, 5, 15, 5)
                view.layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val flexboxLayoutParams = view.layoutParams as FlexboxLayout.LayoutParams
                flexboxLayoutParams.setMargins(0, 10, 10, 10)
                view.layoutParams = flexboxLayoutParams
                setFont(view, R.font.montserrat_semi_bold)
                view.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val intent = Intent(flexboxlayout.context, CategoryPostListActivity::class.java)
                        // putExtra returns the Intent, so this let is never null and the tag
                        // branch runs only when no category was passed. A category with slug news
                        // sends posts/news, and a tag sends tags/ plus its slug.
                        categoryItem?.let {
                            intent.putExtra(Constants.INTENT_DATA, ("posts/"+categoryItem.slug))
                            intent.putExtra(Constants.INTENT_DATA_2, categoryItem.title)
                        }?:let {
                            intent.putExtra(Constants.INTENT_DATA, ("tags/"+tagItem?.slug))
                            intent.putExtra(Constants.INTENT_DATA_2, tagItem?.title)
                        }
                        flexboxlayout.context.startActivity(intent)
                    }

                })
                flexboxlayout.addView(view)
            }
        }

        @JvmStatic
        @BindingAdapter("bind:flexboxTagsItems")
        fun setTagsItems(flexboxlayout: FlexboxLayout, flexboxItems: List<PostDetailModel.Tag?>?) {
            val blackColor = flexboxlayout.context.resources.getColor(R.color.colorBlack)
            val redColor = flexboxlayout.context.resources.getColor(R.color.colorRed)

            // Uses the same clear-and-alternate rule as for categories, but passes each tag as the
            // second item so createChips takes the tag branch.
            flexboxItems?.let {
                flexboxlayout.removeAllViews()
                for (i in 0 until it.size) {
                    val chipColor = if (i % 2 == 0) redColor else blackColor
                    createChips(flexboxlayout, null, it[i], chipColor)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("bind:dateTime", "bind:input_format", "bind:output_format")
        fun setDate(view: TextView, dateTime: String?, inputFormat: String?, outputFormat: String) {
            dateTime?.let {
                try {
                    // Both formatters use the default locale and time zone, so the value is only
                    // rewritten in the new pattern unless the input pattern itself reads a zone.
                    // For example, 14:30 with HH:mm and hh:mm a gives 02:30 PM in an English
                    // locale.
                    val serverLocalTime = SimpleDateFormat(inputFormat).parse(it)
                    val deviceLocalTime = SimpleDateFormat(outputFormat).format(serverLocalTime)
                    view.text = deviceLocalTime
                } catch (e: ParseException) {
                    e.printStackTrace()
                    view.text = ""
                }
            }?:let {
                view.text = ""
            }
        }
    }
}
