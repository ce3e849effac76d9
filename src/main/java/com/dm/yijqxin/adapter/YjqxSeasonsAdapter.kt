/*
 * Lists season names and highlights the row whose text equals the stored selection.
 * setSelectedSeason redraws every row, because both the old and the new highlighted row change.
 */
package com.dm.yijqxin.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dm.yijqxin.R

class YjqxSeasonsAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.f29ifd) {

    private var selectedSeason: String = ""

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tv_title).run {
            text = item
            isSelected = selectedSeason == item
        }
    }

    fun setSelectedSeason(season: String) {
        this.selectedSeason = season
        notifyDataSetChanged()
    }
}
