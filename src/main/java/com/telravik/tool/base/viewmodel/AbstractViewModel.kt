/*
 * Base type for view models; it adds no members to ViewModel.
 */
package com.telravik.tool.base.viewmodel

import androidx.lifecycle.ViewModel

abstract class AbstractViewModel : ViewModel()
