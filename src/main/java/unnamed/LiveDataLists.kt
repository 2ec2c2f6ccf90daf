package unnamed

import androidx.lifecycle.MutableLiveData

/** Posts an empty list: the page shows its empty state. */
fun <T> MutableLiveData<List<T>>.postEmptyList() = postValue(ArrayList())
