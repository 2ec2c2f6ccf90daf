/*
 * fastjson type token that keeps the full HashMap<String, String> type at run time, so JSON can be
 * parsed into a string map.
 */
package unnamed;

import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;

public class HashMapTypeReference extends TypeReference<HashMap<String, String>> { }
