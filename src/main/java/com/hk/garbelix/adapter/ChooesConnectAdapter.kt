/*
 * List adapter for ConnectType rows. getView inflates item_select_connect_type only when no
 * recycled view is given. It caches the three child views in a VH stored as the view's tag, then
 * fills the icon, name and description from the item. The description is visible only when
 * showSupTitle is true.
 */
package com.hk.garbelix.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.hk.garbelix.R
import com.hk.garbelix.bean.ConnectType

class ChooesConnectAdapter(activity: Activity, list: MutableList<ConnectType>)
    : NewBaseAdapter<ConnectType>(activity,list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val h: VH
        val view: View
        // On the recycled path, convertView's tag must be a VH set here, or the cast below throws.
        if (convertView == null) {
            h = VH()
            // attachToRoot is false, so the parent supplies layout params without the view being
            // added; the list adds it itself.
            view = LayoutInflater.from(actiivty).inflate(R.layout.item_select_connect_type, parent,false)
            with(h) {
                iv = view.findViewById<View>(R.id.iv_icon) as ImageView
                type = view.findViewById<View>(R.id.tv_connect_type) as TextView
                description = view.findViewById<View>(R.id.tv_connect_type_description) as TextView
            }
            view.tag = h
        } else {
            h = convertView.tag as VH
            view = convertView
        }

        with(h) {
            iv?.setImageResource(getItem(position).iconRid)
            type?.setText(getItem(position).typeName)
            description?.setText(getItem(position).typeDescription)
            // Visibility is set in both branches because a recycled row may still carry the
            // previous item's state.
            if(getItem(position).showSupTitle){
                description?.visibility = View.VISIBLE
            }else{
                description?.visibility = View.GONE
            }
        }
        return view
    }

    private class VH {
        var iv: ImageView? = null
        var type: TextView? = null
        var description: TextView? = null
    }
}
