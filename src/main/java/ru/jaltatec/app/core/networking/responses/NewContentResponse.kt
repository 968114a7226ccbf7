/*
 * Lists the ids of new marks, notifications and posts, and the event keys of new chats; Gson fills
 * each property from its annotated JSON key, so "notifications" lands in newAdsIdList.
 */
package ru.jaltatec.app.core.networking.responses

import com.google.gson.annotations.SerializedName

class NewContentResponse(
    @SerializedName("marks") val newMarksIdList: List<Long>? = null,
    @SerializedName("notifications") val newAdsIdList: List<Long>? = null,
    @SerializedName("posts") val newPostsIdList: List<Long>? = null,
    @SerializedName("chats") val newChatsEventKeyList: List<String>? = null
): BaseResponse()
