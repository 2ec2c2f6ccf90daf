/*
 * Fixes ViewHolderBase's type arguments to String and EditText and adds no members.
 */
package unnamed

import android.widget.EditText

class EditTextCache : ViewHolderBase<String, EditText>() {
}
