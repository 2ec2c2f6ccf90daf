/*
 * Holds a redirect record that ObjectBox stores with entityId as its @Id key. It overrides equals
 * and hashCode because the data-class defaults do not handle the redirectUrl array field.
 */
package com.eltaria.callmodule.data.model

import androidx.annotation.Keep
import io.objectbox.annotation.Id

@Keep
data class RedirectDto(
    @Id
    var entityId: Long = 0,
    var redirectType:Int = 0,
    var redirectUrl:Array<String>,
    val redirectId:String = "",
    val refClassifyid:String = "",
    val title:String = ""
){

    /**
     * Compares fields in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedirectDto) return false

        if (entityId != other.entityId) return false
        if (redirectType != other.redirectType) return false
        // the url array is compared by reference, not by content
        if (redirectUrl != other.redirectUrl) return false
        if (redirectId != other.redirectId) return false
        if (refClassifyid != other.refClassifyid) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = entityId.hashCode()
        result = 31 * result + redirectType
        // Hashes the array by content, so two objects that equals treats as equal share one array
        // reference and therefore one hash.
        result = 31 * result + redirectUrl.contentHashCode()
        result = 31 * result + redirectId.hashCode()
        result = 31 * result + refClassifyid.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

}
