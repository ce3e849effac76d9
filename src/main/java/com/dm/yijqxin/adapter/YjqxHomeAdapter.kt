/*
 * setItems replaces the whole list and redraws every row, with no diffing. Each bind sets the
 * name, starts a Glide load of img into the icon, and sets a click listener that captures that
 * row's item. A recycled view therefore always reports the category it is currently showing.
 */
package com.dm.yijqxin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dm.yijqxin.R
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryEntity

/**
 * The home tab's clothing categories: icon and name; a tap hands the category to onItemClick.
 */
class YjqxHomeAdapter(private val onItemClick: (YjqxWardrobeCategoryEntity) -> Unit) :
    RecyclerView.Adapter<YjqxHomeAdapter.CategoryViewHolder>() {

    private var items: List<YjqxWardrobeCategoryEntity> = emptyList()

    fun setItems(items: List<YjqxWardrobeCategoryEntity>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.name
        // Glide.with(view) ties the load to the view's host, and into cancels any earlier load
        // still pending on this recycled view.
        Glide.with(holder.icon).load(item.img).into(holder.icon)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_ic)
        val title: TextView = itemView.findViewById(R.id.tv_title)
    }
}
