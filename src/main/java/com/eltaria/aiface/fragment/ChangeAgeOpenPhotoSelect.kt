/*
 * Opens the photo album for the change-age fragment under the stored request code.
 */
package com.eltaria.aiface.fragment

import unnamed.PhotoPicker

class ChangeAgeOpenPhotoSelect(private val fragment: ChangeAgeFragment, private val requestCode: Int) : () -> Unit {
    override fun invoke() {
        PhotoPicker.openAlbum(fragment, fragment.requireContext(), requestCode)
    }
}
