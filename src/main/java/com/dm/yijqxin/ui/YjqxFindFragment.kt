/*
 * Shows eleven fixed cover drawables in a two-column grid. Tapping a cover opens the player route,
 * passing a video URL built from the tapped position under the key "videoUrl". onCreateView
 * creates the binding, and onInitView reads it, so the view must be inflated before onInitView
 * runs.
 */
package com.dm.yijqxin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dm.yijqxin.R
import com.dm.yijqxin.adapter.YjqxFindAdapter
import com.dm.yijqxin.databinding.FragmentFindBinding
import com.mm.pp.vv.ui.utils.BaseFragment

@Route(path = "/module_flavors/find")
class YjqxFindFragment : BaseFragment() {

    private lateinit var binding: FragmentFindBinding
    /**
     * The adapter is created lazily, on first access in setupRecyclerView, and then kept for the
     * life of this fragment instance.
     */
    private val findAdapter by lazy { YjqxFindAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFindBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInitView() {
        super.onInitView()
        setupRecyclerView()
        initExtra()
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            adapter = findAdapter
            // With a span count of 2, the eleven items fill six rows, and the last row holds one
            // cover.
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        val demoList = listOf(
            R.drawable.find_cover_1, R.drawable.find_cover_2, R.drawable.find_cover_3, R.drawable.find_cover_4,
            R.drawable.find_cover_5, R.drawable.find_cover_6, R.drawable.find_cover_7, R.drawable.find_cover_8,
            R.drawable.find_cover_9, R.drawable.find_cover_10, R.drawable.find_cover_11
        )

        // The URL depends only on the adapter position, so reordering demoList changes which video
        // each cover opens.
        findAdapter.setList(demoList)

        // 视频编号从 1 开始，与列表位置一一对应
        findAdapter.setOnItemClickListener { _, _, position ->
            val url =
                "https://cdn.video.example/1275/video/${position + 1}.mp4"

            navigator.push(
                "/module_pure/play_activity",
                mapOf("videoUrl" to url)
            )
        }
    }

    private fun initExtra() {}

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun clearCache() {
    }
}
