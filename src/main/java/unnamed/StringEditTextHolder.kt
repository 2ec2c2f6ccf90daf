/*
 * Specializes ViewHolderBase for a String value held in an EditText.
 */
package unnamed

import android.widget.EditText

class StringEditTextHolder : ViewHolderBase<String, EditText>()
