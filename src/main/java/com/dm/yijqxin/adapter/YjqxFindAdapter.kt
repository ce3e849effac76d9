/*
 * BaseQuickAdapter inflates item_find for every row, and convert sets the cover image from the
 * item, which must be a valid drawable id.
 */
package com.dm.yijqxin.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dm.yijqxin.R

/**
 * The find tab's grid: each item is the drawable id of a video cover.
 */
class YjqxFindAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_find) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_cover, item)
    }
}
