/*
 * Reports Int.MAX_VALUE positions whenever there are images, and binding maps each position back
 * onto the list. The list is fixed at construction, so the count never changes after that.
 */
package com.dm.yijqxin.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dm.yijqxin.R

/**
 * Endless banner: every position shows images[position % images.size], so the pager can start
 * in the middle (Int.MAX_VALUE / 2) and scroll either way. A tap hands the image's index to
 * onItemClick.
 */
class YjqxHomeBannerAdapter(
    private val images: List<Int>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<YjqxHomeBannerAdapter.BannerViewHolder>() {

    /**
     * An empty list reports 0 items, so onBindViewHolder never reaches its modulo by zero.
     */
    override fun getItemCount(): Int = if (images.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_banner, parent, false) as ImageView
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // With 4 images, the middle position 1073741823 gives index 3. With 3 images, position 5
        // gives index 2.
        val index = position % images.size
        holder.image.setImageResource(images[index])
        holder.image.setOnClickListener { onItemClick(index) }
    }

    class BannerViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
