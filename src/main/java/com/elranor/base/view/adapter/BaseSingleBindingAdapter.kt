/*
 * Base for single-layout list adapters that bind each row through data binding. Every new view
 * holder gets a binding attached to its item view. Each convert call looks that binding up, passes
 * it with the header-adjusted position to the subclass, then flushes pending bindings. The class
 * also holds a CompositeDisposable and an optional EventBus registration, which onCreate starts
 * and onDestroy releases.
 */
package com.elranor.base.view.adapter

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.BaseAnimation
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

abstract class BaseSingleBindingAdapter<T, Binding : ViewDataBinding>
    (layoutRes: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutRes, data),
    IAdapterLifecycle {
    val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCreate(owner: LifecycleOwner) {
        registEventBus()
    }

    override fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    /**
     * Clears subscriptions but leaves the container usable. It unregisters from EventBus only if
     * needEventBus still returns true.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        clearDisposable()
        unregistEventBus()
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // When needRecycler returns false, each holder is marked non-recyclable, so RecyclerView
        // creates fresh holders instead of reusing them.
        if (!needRecycler()) {
            viewHolder.setIsRecyclable(false)
        }
        // Attaching the binding here is what lets DataBindingUtil.getBinding find it in convert. A
        // layout not set up for data binding yields no binding, and convert then receives null.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // Runs before every holder is created, giving subclasses a hook each time.
        onContextCreate()
        return super.createBaseViewHolder(view)
    }

    init {
        animationEnable = needAnimation()
        if (needAnimation()) {
            if (setAnimation() == null) {
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            } else {
                adapterAnimation = setAnimation()
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val binding: Binding? = DataBindingUtil.getBinding(holder.itemView)
        // The position excludes header rows: with one header, the first data row at layoutPosition
        // 1 is passed as 0.
        this.convert(holder, binding, item, holder.layoutPosition - headerLayoutCount)
        // Flushes bindings right away so the row shows its new values in this frame rather than
        // after the next scheduled binding pass.
        binding?.executePendingBindings()
    }


    override fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val binding: Binding? = DataBindingUtil.getBinding(holder.itemView)
        this.convert(holder, binding, item, holder.layoutPosition - headerLayoutCount, payloads)
        binding?.executePendingBindings()
    }

    protected abstract fun convert(holder: BaseViewHolder, binding: Binding?, item: T, position: Int)

    open fun convert(holder: BaseViewHolder, binding: Binding?, item: T, position: Int, payloads: List<Any>) {

    }

    open fun addDisposable(mDisposable: Disposable) {
        this.mCompositeDisposable.add(mDisposable)
    }

    open fun clearDisposable() {
        this.mCompositeDisposable.clear()
    }


    /**
     * When isFirst is true, the list is replaced and everything is redrawn. Otherwise rows are
     * appended and only the new range is announced.
     */
    open fun addAll(datas: List<T>?, isFirst: Boolean) {
        if (isFirst) {
            this.data.clear()
            this.data.addAll(datas ?: mutableListOf())
            notifyDataSetChanged()
        } else {
            this.data.addAll(datas ?: mutableListOf())
            // The start index counts headers. With 10 items, 1 header and 5 appended, size becomes
            // 15 and the range starts at 15 - 5 + 1 = 11 for 5 items. A null list adds nothing and
            // notifies an empty range.
            notifyItemRangeInserted(data.size - (datas?.size ?: 0) + headerLayoutCount, datas?.size ?: 0)
        }
    }

    protected open fun setAnimation(): BaseAnimation? {
        return null
    }

    protected open fun onContextCreate() {

    }

    protected open fun needEventBus(): Boolean {
        return false
    }

    protected open fun registEventBus() {
        if (needEventBus()) {
            // The isRegistered check stops repeated onCreate calls from registering twice, which
            // EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    protected open fun unregistEventBus() {
        if (needEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    protected open fun needAnimation(): Boolean {
        return true
    }

    protected open fun needRecycler(): Boolean {
        return true
    }
}
