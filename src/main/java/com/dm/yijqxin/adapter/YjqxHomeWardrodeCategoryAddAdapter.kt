/*
 * Shows a list of wardrobe categories followed by one trailing add cell, and reports taps through
 * a single listener. The add cell sits at index categories.size. getItemViewType and
 * onBindViewHolder both test for that index, and onCreateViewHolder uses the view type to pick the
 * layout and holder. Category cells decide whether they are selected by comparing image fields
 * with the stored selection, so setCategories and setSelectedCategory each redraw every row. A
 * category tap passes the entity and 0; the add cell passes null and 1.
 */
package com.dm.yijqxin.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dm.yijqxin.R
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryAddEntity

class YjqxHomeWardrodeCategoryAddAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var categories: List<YjqxWardrobeCategoryAddEntity> = emptyList()
    private var selectedCategory: YjqxWardrobeCategoryAddEntity? = null
    private var itemClickListener: ((YjqxWardrobeCategoryAddEntity?,Int) -> Unit)? = null
    private val TYPE_ADD = 1
    private val TYPE_ITEM = 0

    override fun getItemCount(): Int {
        // With three categories the count is 4: positions 0 to 2 are categories and 3 is the add
        // cell. An empty list shows nothing, not even the add cell.
        return if (categories.size > 0)  categories.size+1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position ==categories.size) TYPE_ADD else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This test matches getItemViewType, so each cast matches the holder type created for this
        // position.
        if (categories.size==position ) {
            (holder as AddViewHolder).bind("")
        }  else {
            val item = categories[position]
            (holder as CategoryViewHolder).bindItem(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view  = if (viewType == TYPE_ADD) {
            LayoutInflater.from(parent.context).inflate(R.layout.rxhowt, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.cb0sawn6p, parent, false)
        }
        return   if (viewType == TYPE_ADD) AddViewHolder(view) else CategoryViewHolder(view)
    }

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(title: String) {
            itemView.setOnClickListener {
                itemClickListener?.invoke(null,1)
            }
        }
    }



    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val icon = itemView.findViewById<ImageView>(R.id.iv_ic)
        private val selectedIcon = itemView.findViewById<ImageView>(R.id.iv_selected)
        private val container = itemView.findViewById<ConstraintLayout>(R.id.v_bg)
        fun bindItem(category: YjqxWardrobeCategoryAddEntity) {
            // A non-empty imageUrl is loaded through Glide with a center crop. Otherwise any
            // pending Glide request is cleared before addImage is set as a URI, so an older load
            // cannot land in a reused view.
            if (category.imageUrl.isNotEmpty()==true) {
                Glide.with(icon).load(category.imageUrl).apply(RequestOptions.centerCropTransform()).into(icon)
            }else {
                Glide.with(icon).clear(icon)
                icon.setImageURI(Uri.parse(category.addImage))
            }
            // Both marks are reset first because holders are reused, and a recycled view could
            // otherwise keep an earlier selection.
            selectedIcon.visibility = View.GONE
            container.isSelected = false
            if (selectedCategory!=null) {
                // Matching uses imageUrl when it is set, or else addImage. Empty values never
                // count as a match, so entries with both fields empty are never marked.
                if (category.imageUrl.isNotEmpty()==true && category.imageUrl == selectedCategory?.imageUrl) {
                    selectedIcon.visibility = View.VISIBLE
                    container.isSelected = true
                }else if (category.addImage.isNotEmpty() ==true && category.addImage == selectedCategory?.addImage) {
                    selectedIcon.visibility = View.VISIBLE
                    container.isSelected = true
                }
            }
            itemView.setOnClickListener {
                itemClickListener?.invoke(category,0)
            }
        }
    }
    /**
     * The given list is stored as it is and every row is redrawn.
     */
    fun setCategories(categories: List<YjqxWardrobeCategoryAddEntity>) {
        this.categories = categories
        notifyDataSetChanged()
    }
    fun setSelectedCategory(category: YjqxWardrobeCategoryAddEntity) {
        this.selectedCategory = category
        notifyDataSetChanged()
    }
    /**
     * Passing null removes the listener, after which taps on either cell type do nothing.
     */
    fun setItemClickListener(listener: ((category: YjqxWardrobeCategoryAddEntity?,position: Int) -> Unit)?) {
        this.itemClickListener = listener
    }
}
