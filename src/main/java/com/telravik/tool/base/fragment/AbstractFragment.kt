package com.telravik.tool.base.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.permissionx.guolindev.PermissionX

/** Fragment base: fills the @Autowired fields, inflates the binding in onCreateView, runs initView() and initData() in onViewCreated. */
abstract class AbstractFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    abstract fun getBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    abstract fun initView()

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /** Runs [validCallback] once the app may read the user's photos, asking for that first when needed. */
    fun checkStoragePermission(context: Context, validCallback: () -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            validCallback()
        } else {
            PermissionX.init(this).permissions(permission).request { allGranted, _, _ -> if (allGranted) validCallback() }
        }
    }

    /** Asks for photo access (its dialogs go through [manager]) and runs [granted] once it is given. */
    fun requestPermissionPhoto(manager: FragmentManager, granted: () -> Unit) = checkStoragePermission(requireContext(), granted)
}
