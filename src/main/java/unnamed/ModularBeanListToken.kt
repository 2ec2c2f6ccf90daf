/*
 * Keeps the generic type List<ModularBean> so that Gson can deserialize JSON into a list of beans.
 */
package unnamed

import com.telravik.toolmodularui.bean.ModularBean
import com.google.gson.reflect.TypeToken

class ModularBeanListToken : TypeToken<List<ModularBean>>()
