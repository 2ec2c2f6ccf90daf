/*
 * Inflates the in-call menu layout that DialFragment places in its in-call container, and binds
 * its single RecyclerView. initView sets nothing up.
 */
package com.eltaria.callmodule.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.FragmentIncallMenuBinding
import com.eltaria.callmodule.simple.base.SimpleFragment
import unnamed.StringDecoder

class InCallMenuFragment : SimpleFragment<FragmentIncallMenuBinding>() {

    /**
     * Looks up the one RecyclerView; if it is absent, the exception message ends with its resource
     * name. The layout root must be a FrameLayout for the cast below.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val view = layoutInflater.inflate(R.layout.fragment_incall_menu, container, false)
        val id = R.id.incallMenuRv
        val incallMenuRv = view.findViewById<RecyclerView>(id)
        if (incallMenuRv == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException(StringDecoder.decode("") + resourceName)
        }
        val binding = FragmentIncallMenuBinding(view as FrameLayout, incallMenuRv)
        this.binding = binding
    }

    override fun initView() {

    }

}
