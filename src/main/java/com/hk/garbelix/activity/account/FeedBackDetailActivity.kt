/*
 * Pages through feedback pictures in a ViewPager2 and lets the user remove them. The pics list
 * feeds both PicAdapter and the title counter. initView fills that list from the intent and wires
 * the pager, initData jumps to the first page to show and writes the counter, and deleteCurrent
 * shrinks the list. The result is set inside the finish override, so every call to finish hands
 * back whatever list is left.
 */
package com.hk.garbelix.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.hk.garbelix.R
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.bean.FeedBackPicBean
import com.hk.garbelix.databinding.ActivityFeedBackDetailBinding
import com.hk.garbelix.util.Constant
import com.hk.garbelix.viewmodel.EmptyAppViewModel

/**
 * The feedback pictures one per page, from the one tapped (TEMP_BEAN). "Delete" drops the shown
 * picture; the list that is left goes back to FeedBackActivity under FEED_BACK_PIC.
 */
class FeedBackDetailActivity : BaseAppActivity<EmptyAppViewModel, ActivityFeedBackDetailBinding>() {

    /**
     * This is the list PicAdapter reads. After each change to it the adapter must be notified
     * before the pager is used again.
     */
    private val pics = ArrayList<FeedBackPicBean>()

    override fun layoutId(): Int = R.layout.activity_feed_back_detail

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves pics empty, so the pager has no pages and the title stays blank.
        intent.getParcelableArrayListExtra<FeedBackPicBean>("FEED_BACK_PIC")?.let { pics.addAll(it) }
        mTitleBar.rightTextVisible.set(true)
        mTitleBar.rightTextString.set(getString(R.string.account_delete))
        mTitleBar.setOnRightTexteViewListener { deleteCurrent() }
        mDatabind.vpContent.adapter = PicAdapter()
        mDatabind.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the counter in step with swipes.
            override fun onPageSelected(position: Int) = showPosition()
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        // ViewPager2 clamps this index into the page range. Passing false jumps without animation.
        mDatabind.vpContent.setCurrentItem(intent.getIntExtra(Constant.TEMP_BEAN, 0), false)
        // This call is needed because selecting the page already shown, such as index 0 at start,
        // fires no onPageSelected.
        showPosition()
    }

    override fun createObserver() {
    }

    private fun showPosition() {
        // currentItem is 0-based. The third of five pictures therefore shows "3/5".
        mTitleBar.title.set(if (pics.isEmpty()) "" else "${mDatabind.vpContent.currentItem + 1}/${pics.size}")
    }

    private fun deleteCurrent() {
        if (pics.isEmpty()) return
        // Removes the picture on screen. showPosition below then recounts from the pager's
        // position and the new size.
        pics.removeAt(mDatabind.vpContent.currentItem)
        mDatabind.vpContent.adapter?.notifyDataSetChanged()
        // When the last picture goes, the screen closes and finish returns an empty list.
        if (pics.isEmpty()) finish() else showPosition()
    }

    override fun finish() {
        // RESULT_OK is sent even when nothing was deleted; the caller then gets its list back
        // unchanged.
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra("FEED_BACK_PIC", pics))
        super.finish()
    }

    private inner class PicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a bare full-size ImageView. The holder needs no fields because
            // onBindViewHolder casts itemView back to ImageView.
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Glide is tied to the activity, so its loads follow the activity's lifecycle.
            Glide.with(this@FeedBackDetailActivity).load(pics[position].picUrl).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = pics.size
    }
}
