/*
 * Drives a call screen: it builds its binding by hand, shows the contact name or number for
 * CallRouteManager's secondaryNumber along with its area, and mounts InCallMenuFragment in the
 * in-call container. After that it reacts to StringValueHolder events delivered on the main
 * thread. EventDispatcher registration happens in onCreate and is undone in onDestroy, so events
 * reach it only between those two calls. The event code selects what changes: the card number, the
 * call time, which child fragment is visible in the container, or the shown number.
 */
package com.eltaria.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.FragmentDialBinding
import com.eltaria.callmodule.simple.base.SimpleFragment
import com.eltaria.callmodule.util.SystemUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallRouteManager
import unnamed.EventDispatcher
import unnamed.PermissionListChecker
import unnamed.StringDecoder
import unnamed.StringValueHolder

class DialFragment : SimpleFragment<FragmentDialBinding>() {

    /**
     * Sets this.binding and returns only when all six views are found; any other path ends in the
     * exception at the bottom.
     */
    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        val view = layoutInflater.inflate(R.layout.fragment_dial, container, false)
        // 逐个查找子视图，缺失时抛出带资源名的异常
        var id = R.id.inCallActionIv
        val inCallActionIv = view.findViewById<ImageView>(id)
        if (inCallActionIv != null) {
            id = R.id.inCallCardNoTv
            val inCallCardNoTv = view.findViewById<TextView>(id)
            if (inCallCardNoTv != null) {
                id = R.id.inCallContainer
                val inCallContainer = view.findViewById<FrameLayout>(id)
                if (inCallContainer != null) {
                    id = R.id.inCallPhoneNumberTv
                    val inCallPhoneNumberTv = view.findViewById<TextView>(id)
                    if (inCallPhoneNumberTv != null) {
                        id = R.id.inCallTimeTv
                        val inCallTimeTv = view.findViewById<TextView>(id)
                        if (inCallTimeTv != null) {
                            id = R.id.tv_phone_area
                            val tvPhoneArea = view.findViewById<TextView>(id)
                            if (tvPhoneArea != null) {
                                // The cast requires the layout root to be a LinearLayout; any
                                // other root fails here with ClassCastException instead of the
                                // NullPointerException below.
                                val binding = FragmentDialBinding(view as LinearLayout, inCallActionIv, inCallCardNoTv,
                                        inCallContainer, inCallPhoneNumberTv, inCallTimeTv, tvPhoneArea)
                                this.binding = binding
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, so id still holds that view's id. For
        // example, if inCallTimeTv is absent, id is R.id.inCallTimeTv and its resource name ends
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("") + resourceName)
    }

    @SuppressLint("")
    override fun initView() {
        // commitAllowingStateLoss lets the replace run even after state is saved, at the cost that
        // the change can be lost if the fragment is restored.
        childFragmentManager.beginTransaction().replace(R.id.inCallContainer, InCallMenuFragment(), StringDecoder.decode("")).commitAllowingStateLoss()
        val number = CallRouteManager.instance.secondaryNumber
        // When no contact name is found for the number, the raw number is shown instead.
        binding.phoneNumberView.text = SystemUtil.getContactNameByNumber(number, requireActivity()) ?: number

        // The area lookup runs only for a non-empty number and only when every permission in
        // permissionListThree is granted; otherwise the area view keeps its layout visibility.
        if (!number.isNullOrEmpty() && PermissionListChecker.checkAllGranted(PermissionListChecker.permissionListThree, requireContext())) {
            // The area view is made visible only when province or city is non-empty.
            SystemUtil.queryPhoneNumberInfo(requireContext(), number) { phoneInfo ->
                if (phoneInfo != null && (!phoneInfo.province.isNullOrEmpty() || !phoneInfo.city.isNullOrEmpty())) {
                    binding.phoneAreaView.visibility = View.VISIBLE
                    binding.phoneAreaView.text = phoneInfo.province + " " + phoneInfo.city
                }
            }
        }
        binding.hangUpButton.setOnClickListener {
            CallRouteManager.instance.hangUp()
        }
    }


    @SuppressLint("")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(complexEvent: StringValueHolder) {
        when (complexEvent.code) {
            21 -> {  //展示卡号
                binding.cardNumberView.text = complexEvent.value
            }
            7 -> {
                binding.timeView.visibility = View.VISIBLE
                // value must parse as an Int, or toInt throws NumberFormatException. The text
                // shown is one more than the value, so "59" displays "60".
                binding.timeView.text = (complexEvent.value.toInt() + 1).toString()
            }
            5 -> {
                // On the first event the KeyboardFragment is added under the decoded tag; later
                // events only swap visibility between fragments found by tag. Each !! requires its
                // looked-up fragment to exist when the transaction is built. The hide lookup runs
                // before the commit, so it cannot find the fragment added in this same
                // transaction.
                if (childFragmentManager.findFragmentByTag(StringDecoder.decode("")) == null) {
                    childFragmentManager.beginTransaction().add(R.id.inCallContainer, KeyboardFragment(), StringDecoder.decode("")).hide(childFragmentManager.findFragmentByTag(StringDecoder.decode(""))!!).commitAllowingStateLoss()
                } else {
                    childFragmentManager.beginTransaction().hide(childFragmentManager.findFragmentByTag(StringDecoder.decode(""))!!).show(childFragmentManager.findFragmentByTag(StringDecoder.decode(""))!!).commitAllowingStateLoss()
                }
            }
            4 -> {
                // Nothing happens when no fragment is found under this tag; otherwise it is hidden
                // and the other looked-up fragment, which must exist, is shown.
                childFragmentManager.findFragmentByTag(StringDecoder.decode(""))?.let {
                    childFragmentManager.beginTransaction().hide(it).show(childFragmentManager.findFragmentByTag(StringDecoder.decode(""))!!).commitAllowingStateLoss()
                }
            }
            8 -> {
                // activity is checked for null first, so the requireActivity calls after it cannot
                // throw for a detached fragment. The update is skipped when the activity is
                // finishing or destroyed.
                if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
                    return
                }
                binding.phoneNumberView.text = SystemUtil.getContactNameByNumber(complexEvent.value, requireActivity()) ?: complexEvent.value
                // Unlike initView, this path does no permission check before querying the area.
                if (!complexEvent.value.isNullOrEmpty()) {
                    SystemUtil.queryPhoneNumberInfo(requireActivity(), complexEvent.value) { phoneInfo ->
                        if (phoneInfo != null && (!phoneInfo.province.isNullOrEmpty() || !phoneInfo.city.isNullOrEmpty())) {
                            binding.phoneAreaView.visibility = View.VISIBLE
                            binding.phoneAreaView.text = phoneInfo.province + " " + phoneInfo.city
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister in onDestroy; registering twice without it
        // would make EventBus throw.
        EventDispatcher.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventDispatcher.getDefault().unregister(this)
    }

}
