/*
 * Shows a theme detail page: initData loads a background image with Glide from the URL and size
 * arguments, and initView wires click handlers on the loading, animation, background and title
 * views. The base class calls the overridden hooks. Three boolean flags pair each show with its
 * hide, so a view is only hidden or stopped if this fragment started it. Both setting-animation
 * flags drive the same settingAnimView, and while either is set, showMessage shows no loading tip.
 */
package com.eltaria.callmodule.fakepage.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ToastUtils
import com.eltaria.callmodule.databinding.FragmentFakeWebThemeDetailBinding

import unnamed.CommonUtils
import unnamed.FakeThemeClickListener
import unnamed.FakeThemeDetailClickListener
import com.bumptech.glide.Glide
import unnamed.StringDecoder
import unnamed.ThemeDetailClickListener
import unnamed.TrackedClickListener3 as TrackedClickListener

class FakeWebThemeDetailFragment : BaseFakeVideoDetailFragment<ViewBinding>() {

    /**
     * True only between a tip shown by showMessage and the hide in onLoadStart.
     */
    private var playerActive = false
    /**
     * Set by onItemSelected and cleared by hideLoading; the Alt flag below is the same pair for
     * showTitle and onRetry. Both share one view, so stopping for one also stops the other's
     * animation. For example, after onItemSelected then showTitle, hideLoading stops the view, but
     * the Alt flag stays true and keeps blocking showMessage until onRetry.
     */
    private var settingAnimActive = false
    private var settingAnimActiveAlt = false
    private val imageUrl by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(StringDecoder.decode(""), "")
    }
    /**
     * Bundle.getInt returns 0 when the key is missing, and that 0 then reaches the Glide override
     * size, as does the height below.
     */
    private val width by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(StringDecoder.decode(""))
    }
    private val height by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt(StringDecoder.decode(""))
    }

    companion object {

        val defaultCode = 0

    }

    override fun getBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return FragmentFakeWebThemeDetailBinding.inflate(inflater)
    }

    override fun onItemSelected(item: String) {
        settingAnimActive = true
        (binding as FragmentFakeWebThemeDetailBinding).settingAnimView.startSettingAnim(StringDecoder.decode(""))
    }

    override fun initData() {
        // Width and height pass through CommonUtils.dp2px before Glide uses them as the requested
        // size for the background image.
        Glide.with(this).load(imageUrl).override(CommonUtils.dp2px(width), CommonUtils.dp2px(height)).into((binding as FragmentFakeWebThemeDetailBinding).imageBackground)
    }

    override fun initView() {
        (binding as FragmentFakeWebThemeDetailBinding).loadingView.setOnClickListener(TrackedClickListener.instance)
        (binding as FragmentFakeWebThemeDetailBinding).settingAnimView.setOnClickListener(ThemeDetailClickListener.INSTANCE)
        (binding as FragmentFakeWebThemeDetailBinding).imageBackground.setOnClickListener(FakeThemeClickListener(this))
        (binding as FragmentFakeWebThemeDetailBinding).textTitle.setOnClickListener(FakeThemeDetailClickListener(this))
    }

    override fun getVideoContainer(): ViewGroup {
        return (binding as FragmentFakeWebThemeDetailBinding).frameContainer
    }

    override fun showMessage(message: String) {
        // A tip is shown only while no setting animation runs, so it never overlaps either
        // animation.
        if (!settingAnimActive && !settingAnimActiveAlt) {
            playerActive = true
            (binding as FragmentFakeWebThemeDetailBinding).loadingView.showTip(message)
        }
    }

    override fun showTitle(title: String) {
        settingAnimActiveAlt = true
        (binding as FragmentFakeWebThemeDetailBinding).settingAnimView.startSettingAnim(StringDecoder.decode(""))
    }

    /**
     * Hides only a tip this fragment showed; once the flag is cleared, further calls do nothing.
     */
    override fun onLoadStart() {
        if (playerActive) {
            playerActive = false
            (binding as FragmentFakeWebThemeDetailBinding).loadingView.hide()
        }
    }

    /**
     * Stops the animation only if onItemSelected started it, and clears the flag so that a second
     * call does nothing.
     */
    override fun hideLoading() {
        if (settingAnimActive) {
            settingAnimActive = false
            (binding as FragmentFakeWebThemeDetailBinding).settingAnimView.stopSettingAnim()
        }
    }

    override fun showContent() {
        ToastUtils.showLong(StringDecoder.decode(""))
    }

    /**
     * The same guard as hideLoading, but for the animation started by showTitle.
     */
    override fun onRetry() {
        if (settingAnimActiveAlt) {
            settingAnimActiveAlt = false
            (binding as FragmentFakeWebThemeDetailBinding).settingAnimView.stopSettingAnim()
        }
    }

    override fun getCoverImageView(): ImageView {
        return (binding as FragmentFakeWebThemeDetailBinding).imageCover
    }
}
